/*
 * A Spring service with two methods, only one of which carries UserAccessRight. That gives the
 * access aspect one guarded call and one unguarded call.
 */
package com.fenmelio.epix.sample.service.impl;

import com.fenmelio.epix.core.aspects.UserAccessRight;
import com.fenmelio.epix.core.aspects.UserAccessRight.AccessType;
import com.fenmelio.epix.core.aspects.UserAccessRight.FunctionType;

import org.springframework.stereotype.Service;

/**
 * A caller's service implementation, in a service.impl package that UserAccessAspect watches.
 */
@Service
public class SampleCaseServiceImpl {

	/**
	 * Asks for WRITE access to the CASE_VIEW screen function, with the user named by the editCase
	 * argument userId.
	 */
	@UserAccessRight(userId = "#userId", funcCode = "CASE_VIEW", funcType = FunctionType.SCREEN, accessType = AccessType.WRITE)
	public String editCase(String userId, String caseId) {
		return caseId + " edited by " + userId;
	}

	/**
	 * Has no UserAccessRight annotation.
	 */
	public String listCases(String userId) {
		return "cases of " + userId;
	}
}
