/*
 * Tests group administration in GroupService: creating, renaming, searching, deleting, the name
 * and in-use checks, paging, and role assignment per branch. group builds the request DTO, and
 * groupNames reads names out of a Page. The tests expect an existing group 4001 named "OPS", which
 * counts toward totals and name collisions.
 */
package com.fenmelio.epix.core.service;

import static org.junit.Assert.assertEquals;

import com.fenmelio.epix.core.EpixCoreTestBase;
import com.fenmelio.epix.core.dto.BranchRoleDTO;
import com.fenmelio.epix.core.dto.GroupDTO;
import com.fenmelio.epix.core.dto.GroupRoleDTO;
import com.fenmelio.epix.core.dto.RoleDTO;
import com.fenmelio.epix.core.utils.Page;
import com.fenmelio.epix.core.utils.Search;
import com.fenmelio.epix.core.utils.Sort;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class GroupServiceTest extends EpixCoreTestBase {

	@Autowired
	private GroupService groupService;

	@Autowired
	private RoleService roleService;

	@Autowired
	private UserService userService;

	private static GroupDTO group(Long uid, String name) {
		GroupDTO dto = new GroupDTO();
		dto.setUid(uid);
		dto.setGroupName(name);
		return dto;
	}

	/**
	 * The Page's element list is untyped, so each element is cast to GroupDTO.
	 */
	private static List<String> groupNames(Page page) {
		return ((List<?>) page.getElementList()).stream().map(g -> ((GroupDTO) g).getGroupName())
				.collect(Collectors.toList());
	}

	@Test
	public void administersGroups() {
		GroupDTO created = groupService.createGroup(ALICE, group(null, "AUDIT"));
		assertEquals("AUDIT", groupService.getGroupByGroupUid(created.getUid()).getGroupName());

		groupService.updateGroup(ALICE, group(created.getUid(), "RISK"));
		assertEquals("RISK", groupService.getGroupByGroupUid(created.getUid()).getGroupName());

		// The lowercase "i" matches "RISK" but not "OPS", so the name search is expected to ignore
		// case.
		Page page = groupService.getGroupsByGroupName(new Search<>(group(null, "i"), new Page(1, 10)));
		assertEquals(List.of("RISK"), groupNames(page));
		assertEquals(Long.valueOf(1), page.getTotalElements());

		groupService.deleteGroup(ALICE, created.getUid());
		// Once deleted, the group is no longer found, and the lookup fails with this key.
		assertFails("Group.ViewEdit.Button.Submit.A", () -> groupService.getGroupByGroupUid(created.getUid()));
	}

	@Test
	public void refusesATakenNameAndAGroupInUse() {
		Long audit = groupService.createGroup(ALICE, group(null, "AUDIT")).getUid();
		// "OPS" already belongs to group 4001, so both creating a group with that name and
		// renaming to it fail with key E.
		assertFails("Group.ViewEdit.Button.Submit.E", () -> groupService.createGroup(ALICE, group(null, "OPS")));
		assertFails("Group.ViewEdit.Button.Submit.E", () -> groupService.updateGroup(ALICE, group(audit, "OPS")));
		// a group may keep its own name
		groupService.updateGroup(ALICE, group(audit, "AUDIT"));

		// A group that still has a member cannot be deleted (key F). Removing the member lets the
		// delete go through.
		userService.assignGroup(BOB, ALICE, audit);
		assertFails("Group.ViewEdit.Button.Submit.F", () -> groupService.deleteGroup(ALICE, audit));
		userService.deleteUserGroup(BOB, ALICE, audit);
		groupService.deleteGroup(ALICE, audit);
	}

	@Test
	public void pagesGroupsByNameUserAndRole() {
		for (String name : new String[] { "B2", "A1", "C3" }) {
			groupService.createGroup(ALICE, group(null, name));
		}
		// Sorted by name, the four groups are A1, B2, C3 and OPS. Page 2 with size 2 therefore
		// holds C3 and OPS, while the total still counts all 4.
		Page page = groupService.getGroupsByGroupName(
				new Search<>(new GroupDTO(), new Page(2, 2), new Sort("{\"groupName\":\"asc\"}")));
		assertEquals(List.of("C3", "OPS"), groupNames(page));
		assertEquals(Long.valueOf(4), page.getTotalElements());

		Long maker = roleService.createRole(ALICE, new RoleDTO(null, "MAKER")).getUid();
		// Gives group 4001 the MAKER role at HQ, so a search by MAKER's uid finds only OPS.
		groupService.assignRoles(4001L, ALICE, List.of(branchRoles(HQ, maker)));
		GroupRoleDTO byRole = new GroupRoleDTO();
		byRole.setRoleUid(maker);
		page = groupService.getGroupsByRoleUid(new Search<>(byRole, new Page(1, 10)));
		assertEquals(List.of("OPS"), groupNames(page));
		assertEquals(Long.valueOf(1), page.getTotalElements());
	}

	@Test
	public void assignsRolesReplacingThoseOfTheBranch() {
		Long maker = roleService.createRole(ALICE, new RoleDTO(null, "MAKER")).getUid();
		Long checker = roleService.createRole(ALICE, new RoleDTO(null, "CHECKER")).getUid();
		// The second call names only HQ. HQ's roles are replaced by CHECKER alone, and KL keeps
		// MAKER.
		groupService.assignRoles(4001L, ALICE, List.of(branchRoles(HQ, maker, checker), branchRoles(KL, maker)));
		groupService.assignRoles(4001L, ALICE, List.of(branchRoles(HQ, checker)));

		// Branches with empty role lists may appear in the answer, so they are filtered out before
		// counting.
		List<BranchRoleDTO> held = roleService.getRoleUidsByGroupUid(4001L).stream()
				.filter(b -> !b.getRoleDTOList().isEmpty()).collect(Collectors.toList());
		assertEquals(2, held.size());
		for (BranchRoleDTO branch : held) {
			List<String> names = branch.getRoleDTOList().stream().map(RoleDTO::getRoleName).collect(Collectors.toList());
			assertEquals(HQ.equals(branch.getBranchUid()) ? List.of("CHECKER") : List.of("MAKER"), names);
		}
	}
}
