/*
 * Marks a service method for UserAccessAspect, naming the user-id expression and the function
 * code, type and access level that the user must hold.
 */
package com.fenmelio.epix.core.aspects;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface UserAccessRight {

    String userId(); // expression resolved against the method arguments

    String funcCode();

    FunctionType funcType();

    AccessType accessType();

    enum FunctionType {
        MENU,
        SCREEN,
        SECTION
    }

    /**
     * Names are compared exactly, so READ and WRITE are separate grants.
     */
    enum AccessType {
        HIDDEN,
        READ,
        WRITE
    }

}
