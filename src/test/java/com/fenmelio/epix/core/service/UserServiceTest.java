/*
 * Runs UserService against the database set up by EpixCoreTestBase. It covers login, session
 * checks, logout and the event log they leave, and user lookup together with the create_by name
 * stored on a new role. It also covers paged searches for users by branch, group and role. Finally
 * it checks which assign calls replace a user's branches, groups or roles and which add or remove
 * only one. Each test makes its own assignments as ALICE and reads them back through UserService,
 * RoleService or GroupService.
 */
package com.fenmelio.epix.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenmelio.epix.core.EpixCoreTestBase;
import com.fenmelio.epix.core.dto.BranchRoleDTO;
import com.fenmelio.epix.core.dto.GroupDTO;
import com.fenmelio.epix.core.dto.RoleDTO;
import com.fenmelio.epix.core.dto.UserDTOInput;
import com.fenmelio.epix.core.dto.UserDTOOutput;
import com.fenmelio.epix.core.dto.UserEventDTO;
import com.fenmelio.epix.core.dto.UserGroupDTO;
import com.fenmelio.epix.core.dto.UserRoleDTO;
import com.fenmelio.epix.core.model.UserEvent;
import com.fenmelio.epix.core.utils.Page;
import com.fenmelio.epix.core.utils.Search;
import com.fenmelio.epix.core.utils.Sort;
import com.fenmelio.epix.core.utils.Utils;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;

public class UserServiceTest extends EpixCoreTestBase {

	@Autowired
	private UserService userService;

	@Autowired
	private RoleService roleService;

	@Autowired
	private GroupService groupService;

	@Autowired
	private BranchService branchService;

	/**
	 * Sorts by userName ascending, so the name lists asserted below come back in a fixed order.
	 */
	private static final Sort BY_NAME = new Sort("{\"userName\":\"asc\"}");

	/**
	 * The page's element list is untyped, so each element is cast to UserDTOOutput and its name is
	 * kept in page order.
	 */
	private static List<String> userNames(Page page) {
		return ((List<?>) page.getElementList()).stream().map(u -> ((UserDTOOutput) u).getUserName())
				.collect(Collectors.toList());
	}

	private UserEvent requestEvent(Long loginUserUid) {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setRemoteAddr("10.0.0.7");
		UserEvent event = Utils.getRequestInfo(request);
		event.setLoginUserUid(loginUserUid);
		return event;
	}

	/**
	 * Creates the role as ALICE and returns its new uid; the create_by check relies on ALICE's
	 * display name.
	 */
	private Long role(String name) {
		return roleService.createRole(ALICE, new RoleDTO(null, name)).getUid();
	}

	private List<String> rolesOf(Long userUid, Long branchUid) {
		return roleService.getRolesByUserBranchUid(userUid, branchUid).stream().map(RoleDTO::getRoleName)
				.collect(Collectors.toList());
	}

	@Test
	public void logsInChecksAndLogsOut() {
		// A user id that is not known fails with this message key instead of returning null.
		assertFails("User.ViewEdit.Button.Submit.A", () -> userService.login("nobody", requestEvent(null)));

		UserDTOOutput alice = userService.login("alice", requestEvent(null));
		assertEquals("Alice Tan", alice.getUserName());
		// The session check is true only for the uid that logged in; BOB never did.
		assertTrue(userService.checkUserSession(requestEvent(ALICE)));
		assertFalse(userService.checkUserSession(requestEvent(BOB)));

		assertTrue(userService.logout(requestEvent(ALICE)));
		// The session already ended, so a second logout reports false.
		assertFalse(userService.logout(requestEvent(ALICE)));
		assertFalse(userService.checkUserSession(requestEvent(ALICE)));
		// the expired check does not log the user back in
		assertFalse(userService.checkUserSession(requestEvent(ALICE)));

		// Five events are read back, and LOGIN, which was recorded before LOGOUT, sits at the
		// higher index (4 against 2).
		List<UserEventDTO> events = userService.getUserEvents();
		assertEquals(5, events.size());
		UserEventDTO logout = events.get(2);
		assertEquals("LOGOUT", logout.getEventType());
		assertEquals("alice", logout.getUserId());
		assertEquals("LOGIN", events.get(4).getEventType());
		assertEquals("10.0.0.7", events.get(4).getUserIP());
	}

	@Test
	public void looksUpUsersAndNamesTheAuthorOfAChange() {
		assertEquals("bob", userService.getUserByUserUid(BOB).getUserId());
		// An unknown uid fails with the same key as an unknown login.
		assertFails("User.ViewEdit.Button.Submit.A", () -> userService.getUserByUserUid(999L));

		userService.assignGroups(ALICE, ALICE, List.of(4001L));
		userService.assignGroups(BOB, ALICE, List.of(4001L));
		// The names include BOB himself and come back in name order; a user in no group gets an
		// empty list, not an error.
		assertEquals(List.of("Alice Tan", "Bob Lee"), userService.getSameGroupUserNames(BOB));
		assertEquals(List.of(), userService.getSameGroupUserNames(CAROL));

		Long byAlice = role("MAKER");
		// Uid 999 is no user, so its uid text is stored as the author.
		roleService.createRole(999L, new RoleDTO(null, "CHECKER"));
		assertEquals("Alice Tan", jdbc.queryForObject("SELECT create_by FROM role WHERE uid = ?", String.class, byAlice));
		// an unknown author is named by its uid
		assertEquals("999", jdbc.queryForObject("SELECT create_by FROM role WHERE role_name = 'CHECKER'", String.class));
	}

	@Test
	public void searchesUsersByBranchGroupAndRole() {
		userService.assignBranches(ALICE, ALICE, List.of(HQ, KL));
		userService.assignBranches(BOB, ALICE, List.of(HQ));
		userService.assignBranches(CAROL, ALICE, List.of(KL));
		UserDTOInput branches = new UserDTOInput();
		branches.setBranchUidList(List.of(HQ));
		// Page 1 of size 1: HQ holds Alice and Bob, and sorted by name only Alice fits on the
		// page, while the total still counts both.
		Page page = userService.getUsersByBranches(new Search<>(branches, new Page(1, 1), BY_NAME));
		assertEquals(List.of("Alice Tan"), userNames(page));
		assertEquals(Long.valueOf(2), page.getTotalElements());
		// Criteria with no branch list return all three users.
		assertEquals(3, userService.getUsersByBranches(new Search<>(new UserDTOInput(), new Page(1, 10))).getElementList().size());

		UserGroupDTO ops = new UserGroupDTO();
		ops.setGroupUid(4001L);
		userService.assignGroup(CAROL, ALICE, 4001L);
		page = userService.getUsersByGroupUid(new Search<>(ops, new Page(1, 10)));
		// Only Carol is found, so group 4001 has no other member in this test.
		assertEquals(List.of("Carol Ng"), userNames(page));
		assertEquals(Long.valueOf(1), page.getTotalElements());
		UserGroupDTO unknownGroup = new UserGroupDTO();
		unknownGroup.setGroupUid(999L);
		assertFails("Group.ViewEdit.Button.Submit.A",
				() -> userService.getUsersByGroupUid(new Search<>(unknownGroup, new Page(1, 10))));

		UserRoleDTO maker = new UserRoleDTO();
		maker.setRoleUid(role("MAKER"));
		// A role search spans branches: Bob holds MAKER in HQ and Carol in KL.
		userService.assignRole(BOB, ALICE, HQ, maker.getRoleUid());
		userService.assignRole(CAROL, ALICE, KL, maker.getRoleUid());
		page = userService.getUsersByRoleUid(new Search<>(maker, new Page(1, 10), BY_NAME));
		assertEquals(List.of("Bob Lee", "Carol Ng"), userNames(page));
		assertEquals(Long.valueOf(2), page.getTotalElements());
		UserRoleDTO unknownRole = new UserRoleDTO();
		unknownRole.setRoleUid(999L);
		assertFails("role.search.notFound", () -> userService.getUsersByRoleUid(new Search<>(unknownRole, new Page(1, 10))));
	}

	@Test
	public void assignsRolesReplacingThoseOfTheBranch() {
		Long maker = role("MAKER");
		Long checker = role("CHECKER");
		Long viewer = role("VIEWER");
		userService.assignRoles(BOB, ALICE, List.of(branchRoles(HQ, maker, checker), branchRoles(KL, viewer)));
		// Roles come back in the order they were assigned.
		assertEquals(List.of("MAKER", "CHECKER"), rolesOf(BOB, HQ));

		// Only HQ is listed, so only HQ's roles are replaced; KL keeps VIEWER.
		userService.assignRoles(BOB, ALICE, List.of(branchRoles(HQ, viewer)));
		assertEquals(List.of("VIEWER"), rolesOf(BOB, HQ));
		assertEquals(List.of("VIEWER"), rolesOf(BOB, KL));
		// a branch without roles loses them all
		userService.assignRoles(BOB, ALICE, List.of(branchRoles(KL)));
		assertEquals(List.of(), rolesOf(BOB, KL));

		// assignRole adds one role without replacing the others. deleteUserRole then empties HQ,
		// so across all branches only KL's CHECKER is left.
		userService.assignRole(BOB, ALICE, KL, checker);
		userService.deleteUserRole(BOB, ALICE, HQ, viewer);
		List<BranchRoleDTO> held = roleService.getRoleUidsByUserUid(BOB);
		assertEquals(KL, held.get(0).getBranchUid());
		assertEquals(List.of("CHECKER"), held.stream().flatMap(b -> b.getRoleDTOList().stream())
				.map(RoleDTO::getRoleName).collect(Collectors.toList()));
	}

	@Test
	public void assignsGroupsAndBranches() {
		Long audit = groupService.createGroup(ALICE, group("AUDIT")).getUid();
		// assignGroups replaces the whole set, so the second call drops 4001.
		userService.assignGroups(BOB, ALICE, List.of(4001L, audit));
		userService.assignGroups(BOB, ALICE, List.of(audit));
		assertEquals(List.of("AUDIT"), groupNamesOf(BOB));
		// assignGroup adds 4001, shown as OPS, alongside AUDIT; deleteUserGroup removes AUDIT
		// alone.
		userService.assignGroup(BOB, ALICE, 4001L);
		userService.deleteUserGroup(BOB, ALICE, audit);
		assertEquals(List.of("OPS"), groupNamesOf(BOB));

		UserDTOInput kl = new UserDTOInput();
		kl.setBranchUidList(List.of(KL));
		userService.assignBranches(BOB, ALICE, List.of(HQ, KL));
		// assignBranches also replaces the whole set, so Bob leaves KL, which assignBranch adds
		// back and deleteUserBranch removes.
		userService.assignBranches(BOB, ALICE, List.of(HQ));
		assertEquals(List.of(), userNames(userService.getUsersByBranches(new Search<>(kl, new Page(1, 10)))));
		userService.assignBranch(BOB, ALICE, KL);
		assertEquals(List.of("Bob Lee"), userNames(userService.getUsersByBranches(new Search<>(kl, new Page(1, 10)))));
		userService.deleteUserBranch(BOB, ALICE, KL);
		assertEquals(List.of(), userNames(userService.getUsersByBranches(new Search<>(kl, new Page(1, 10)))));

		// Branch codes are returned in the order HQ, KL.
		assertEquals(List.of("HQ", "KL"), branchService.getBranches().stream().map(b -> b.getBranchCode())
				.collect(Collectors.toList()));
	}

	private static GroupDTO group(String name) {
		GroupDTO dto = new GroupDTO();
		dto.setGroupName(name);
		return dto;
	}

	/**
	 * Reads the user's groups through GroupService's paged search, first ten only.
	 */
	private List<String> groupNamesOf(Long userUid) {
		UserGroupDTO criteria = new UserGroupDTO();
		criteria.setUserUid(userUid);
		return ((List<?>) groupService.getGroupsByUserUid(new Search<>(criteria, new Page(1, 10))).getElementList())
				.stream().map(g -> ((GroupDTO) g).getGroupName()).collect(Collectors.toList());
	}
}
