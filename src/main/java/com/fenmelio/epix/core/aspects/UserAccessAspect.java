/*
 * Checks a user's function access before service-layer methods run. The advice reads the
 * UserAccessRight annotation on the called method, resolves the user id from the call's arguments
 * and loads that user's FunctionItem grants through UserDAO. It throws a ServiceException when no
 * grant matches the required function code, type and access type. Methods without the annotation
 * pass through untouched.
 */
package com.fenmelio.epix.core.aspects;

import com.fenmelio.epix.core.constants.MessageCodeConstants;
import com.fenmelio.epix.core.dao.UserDAO;
import com.fenmelio.epix.core.model.FunctionItem;
import com.fenmelio.epix.core.service.impl.ServiceException;
import com.fenmelio.epix.core.utils.ObjectExpressionParser;
import com.fenmelio.epix.core.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class UserAccessAspect {

    @Autowired
    private UserDAO userDAO;

    /**
     * The first wildcard matches exactly one package segment, so
     * com.fenmelio.epix.core.service.impl is intercepted but deeper subpackages of a service.impl
     * package are not.
     */
    @Before("execution(* com.fenmelio.epix.*.service.impl.*.*(..))")
    public void checkUserAccess(JoinPoint joinPoint) {

        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        UserAccessRight uarAnnotation = signature.getMethod().getAnnotation(UserAccessRight.class);

        // With a single argument allNotNull is a plain null check, so only methods carrying the
        // annotation are checked.
        if (ObjectUtils.allNotNull(uarAnnotation)) {

            // resolve the userId expression against the arguments of this call
            Object userIdObject = ObjectExpressionParser.getDynamicValue(signature.getParameterNames(),
                    joinPoint.getArgs(), uarAnnotation.userId());

            String functionCode = uarAnnotation.funcCode();
            String functionType = uarAnnotation.funcType().name();
            String accessType = uarAnnotation.accessType().name();
            // The check runs only when the resolved id is a non-blank String and all three
            // annotation values are non-blank; otherwise the call proceeds without any check.
            if (ObjectUtils.allNotNull(userIdObject)
                    && userIdObject instanceof String
                    && Utils.isAllNotBlank(String.valueOf(userIdObject), functionCode, functionType, accessType)) {

                Boolean result = checkAccessRight(String.valueOf(userIdObject),
                        functionCode, functionType, accessType);
                // A user with no matching grant, including one with no grants at all, stops the
                // service call, and handleServiceException turns this code into a 400 response.
                if (!result) {
                    throw new ServiceException(MessageCodeConstants.CASE_VIEWEDIT_BUTTON_VIEW_C);
                }
            }

        }

    }

    private Boolean checkAccessRight(final String userId, final String functionCode, final String functionType,
            final String accessType) {
        // Matching is exact on all three fields. For example, code X with SCREEN and READ passes
        // only for an item whose funcCode is X, funcType is SCREEN and desc is READ, so a WRITE
        // item for X does not satisfy READ. Null items are skipped and the first match ends the
        // scan.
        Boolean result = Boolean.FALSE;
        List<FunctionItem> accessList = getAccessList(userId);
        for (FunctionItem access : accessList) {
            if (ObjectUtils.allNotNull(access) && functionCode.equals(access.getFuncCode())
                    && functionType.equals(access.getFuncType()) && accessType.equals(access.getDesc())) {
                result = Boolean.TRUE;
                break;
            }
        }
        return result;
    }

    private List<FunctionItem> getAccessList(final String userId) {
        List<FunctionItem> accessList = new ArrayList<FunctionItem>();
        // A blank id gives an empty list without querying the DAO, which makes the check fail.
        if (StringUtils.isNotBlank(userId)) {
            accessList.addAll(userDAO.getFunctionItemsByUserId(userId));
        }
        return accessList;
    }

    /**
     * Lets the DAO be supplied directly instead of through field autowiring.
     */
    public void setUserDAO(UserDAO userDAO) {
        this.userDAO = userDAO;
    }
}
