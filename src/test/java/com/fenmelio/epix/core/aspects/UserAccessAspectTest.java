/*
 * Checks an aspect over SampleCaseServiceImpl: each test first creates two roles, grants each one
 * item of function 6001, and assigns them to BOB and CAROL at HQ. An annotated method then runs
 * for the user holding the granted item and raises a ServiceException for a user holding another
 * item or no grant, while a method without the annotation runs for anyone. The class adds
 * SampleCaseServiceImpl to the inherited EpixCoreConfig context.
 */
package com.fenmelio.epix.core.aspects;

import static org.junit.Assert.assertEquals;

import com.fenmelio.epix.core.EpixCoreTestBase;
import com.fenmelio.epix.core.dto.RoleDTO;
import com.fenmelio.epix.core.dto.RoleFunctionDTO;
import com.fenmelio.epix.core.service.FunctionService;
import com.fenmelio.epix.core.service.RoleService;
import com.fenmelio.epix.core.service.UserService;
import com.fenmelio.epix.sample.service.impl.SampleCaseServiceImpl;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;

@ContextConfiguration(classes = SampleCaseServiceImpl.class)
public class UserAccessAspectTest extends EpixCoreTestBase {

	@Autowired
	private SampleCaseServiceImpl sampleCaseService;

	@Autowired
	private RoleService roleService;

	@Autowired
	private FunctionService functionService;

	@Autowired
	private UserService userService;

	/** a role granting one item of CASE_VIEW (6101 READ, 6102 WRITE), held by the user */
	private void grant(String roleName, Long userUid, Long itemUid) {
		// ALICE acts as the login user for every setup call; the new role's uid ties the grant and
		// the assignment together.
		Long roleUid = roleService.createRole(ALICE, new RoleDTO(null, roleName)).getUid();
		RoleFunctionDTO roleFunction = new RoleFunctionDTO();
		roleFunction.setRoleUid(roleUid);
		// A null step uid grants the item without naming a workflow step.
		roleFunction.setRfiDTOList(List.of(atStep(null, function(6001L, itemUid))));
		functionService.createRoleFunctionItem(ALICE, roleFunction);
		userService.assignRole(userUid, ALICE, HQ, roleUid);
	}

	@Before
	public void grantWriteToBobAndReadToCarol() {
		grant("EDITOR", BOB, 6102L);
		grant("READER", CAROL, 6101L);
	}

	@Test
	public void runsAnAnnotatedCallForAUserGrantedItsAccess() {
		// Bob holds item 6102, so the call goes through and returns its result.
		assertEquals("C-1 edited by bob", sampleCaseService.editCase("bob", "C-1"));
	}

	@Test
	public void refusesAUserGrantedAnotherAccessOrNone() {
		// Carol holds only 6101 and Alice was granted nothing in setup, so both calls are refused
		// with the same message code.
		assertFails("Case.ViewEdit.Button.View", () -> sampleCaseService.editCase("carol", "C-1"));
		assertFails("Case.ViewEdit.Button.View", () -> sampleCaseService.editCase("alice", "C-1"));
	}

	@Test
	public void leavesAMethodWithoutTheAnnotationAlone() {
		// Alice holds no grant from setup, yet the call returns normally because this method
		// carries no annotation.
		assertEquals("cases of alice", sampleCaseService.listCases("alice"));
	}
}
