/*
 * Mutable bean whose own state is a single roleName string; Lombok generates its getter, setter
 * and toString.
 */
package com.fenmelio.epix.core.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Role model
 */
@Getter
@Setter
@ToString(callSuper = true)
public class Role extends BaseModel{

	private static final long serialVersionUID = 2493186722435513397L;
	
	private String roleName;
}
