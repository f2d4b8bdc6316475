/*
 * Tests role administration in RoleService: create, read, rename and delete, the duplicate-name
 * and in-use checks, paging and sorting, filtering by name, and finding the roles a user holds in
 * a branch. create adds a role with ALICE as the first argument, and names reads role names out of
 * a Page. The counts in administersRoles show that each test starts with no roles.
 */
package com.fenmelio.epix.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmelio.epix.core.EpixCoreTestBase;
import com.fenmelio.epix.core.dto.RoleDTO;
import com.fenmelio.epix.core.model.Role;
import com.fenmelio.epix.core.utils.Page;
import com.fenmelio.epix.core.utils.Search;
import com.fenmelio.epix.core.utils.Sort;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class RoleServiceTest extends EpixCoreTestBase {

	@Autowired
	private RoleService roleService;

	private RoleDTO create(String name) {
		return roleService.createRole(ALICE, new RoleDTO(null, name));
	}

	/**
	 * The Page's element list is untyped, so each element is cast to RoleDTO.
	 */
	private static List<String> names(Page page) {
		return ((List<?>) page.getElementList()).stream().map(r -> ((RoleDTO) r).getRoleName())
				.collect(Collectors.toList());
	}

	@Test
	public void administersRoles() {
		RoleDTO created = create("MAKER");
		assertEquals("MAKER", roleService.getRole(created.getUid()).getRoleName());

		// Empty Role criteria match every role.
		Page page = roleService.getRoles(new Search<>(new Role(), new Page(1, 10)));
		assertEquals(List.of("MAKER"), names(page));
		assertEquals(Long.valueOf(1), page.getTotalElements());

		roleService.updateRole(ALICE, new RoleDTO(created.getUid(), "CHECKER"));
		assertEquals("CHECKER", roleService.getRole(created.getUid()).getRoleName());

		roleService.deleteRole(ALICE, created.getUid());
		assertFails("role.search.notFound", () -> roleService.getRole(created.getUid()));
		assertEquals(List.of(), names(roleService.getRoles(new Search<>(new Role(), new Page(1, 10)))));
	}

	@Test
	public void refusesATakenName() {
		create("MAKER");
		RoleDTO checker = create("CHECKER");
		// A taken name fails on create and when renaming another role to it. Keeping a role's own
		// name, and reusing the name of a deleted role, both succeed.
		assertFails("role.create.name.duplicate", () -> create("MAKER"));
		assertFails("role.create.name.duplicate",
				() -> roleService.updateRole(ALICE, new RoleDTO(checker.getUid(), "MAKER")));
		// a role may keep its own name
		roleService.updateRole(ALICE, new RoleDTO(checker.getUid(), "CHECKER"));
		// a deleted role's name is free again
		roleService.deleteRole(ALICE, checker.getUid());
		create("CHECKER");
	}

	@Test
	public void reportsAnUnknownRole() {
		assertFails("role.search.notFound", () -> roleService.getRole(999L));
	}

	@Test
	public void refusesToDeleteARoleInUse() {
		Long byUser = create("MAKER").getUid();
		Long byGroup = create("CHECKER").getUid();
		// Rows are inserted straight into user_branch_role and group_branch_role with a null
		// branch. Either kind of link makes the role count as in use.
		jdbc.update("INSERT INTO user_branch_role (user_uid, branch_uid, role_uid) VALUES (?, NULL, ?)", BOB, byUser);
		jdbc.update("INSERT INTO group_branch_role (group_uid, branch_uid, role_uid) VALUES (5, NULL, ?)", byGroup);
		assertFails("role.delete.isInUse", () -> roleService.deleteRole(ALICE, byUser));
		assertFails("role.delete.isInUse", () -> roleService.deleteRole(ALICE, byGroup));
	}

	@Test
	public void pagesSortsAndFiltersByName() {
		for (String name : new String[] { "BRAVO", "ALPHA", "DELTA", "CHARLIE_1" }) {
			create(name);
		}
		Sort byName = new Sort("{\"roleName\":\"asc\"}");
		// Sorted by name, the roles are ALPHA, BRAVO, CHARLIE_1 and DELTA. Page 2 with size 2 is
		// CHARLIE_1 and DELTA, and the total is 4.
		Page second = roleService.getRoles(new Search<>(new Role(), new Page(2, 2), byName));
		assertEquals(List.of("CHARLIE_1", "DELTA"), names(second));
		assertEquals(Long.valueOf(4), second.getTotalElements());

		// no Sort: newest first
		assertEquals(List.of("CHARLIE_1", "DELTA"), names(roleService.getRoles(new Search<>(new Role(), new Page(1, 2)))));
		// a Sort without quotes: newest first too
		assertEquals(List.of("CHARLIE_1", "DELTA"),
				names(roleService.getRoles(new Search<>(new Role(), new Page(1, 2), new Sort("roleName:asc")))));

		// "l" matches ALPHA, CHARLIE_1 and DELTA but not BRAVO, so the filter is expected to match
		// part of a name regardless of case.
		Role criteria = new Role();
		criteria.setRoleName("l");
		assertEquals(List.of("ALPHA", "CHARLIE_1", "DELTA"),
				names(roleService.getRoles(new Search<>(criteria, new Page(1, 10), byName))));

		// without a page: every role, no count
		Page all = roleService.getRoles(new Search<>(new Role(), new Page("", "")));
		// With empty page values, all four roles come back and the total is left at 0.
		assertEquals(4, all.getElementList().size());
		assertEquals(Long.valueOf(0), all.getTotalElements());

		// no user: every role, from a Search without page or sort
		assertEquals(4, roleService.getRolesByUserBranchUid(null, null).size());
	}

	@Test
	public void listsTheRolesAUserHoldsInABranch() {
		Long maker = create("MAKER").getUid();
		Long checker = create("CHECKER").getUid();
		// BOB holds MAKER in branch 7 and CHECKER in branch 8. Asking for branch 7 returns only
		// MAKER, and ALICE holds nothing there.
		jdbc.update("INSERT INTO user_branch_role (user_uid, branch_uid, role_uid) VALUES (?, 7, ?), (?, 8, ?)", BOB,
				maker, BOB, checker);
		List<RoleDTO> inBranch = roleService.getRolesByUserBranchUid(BOB, 7L);
		assertEquals(1, inBranch.size());
		assertEquals("MAKER", inBranch.get(0).getRoleName());
		assertTrue(roleService.getRolesByUserBranchUid(ALICE, 7L).isEmpty());
	}
}
