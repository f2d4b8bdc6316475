/*
 * Tests user jurisdictions and jurisdiction groups. A jurisdiction ties a user, a role and a group
 * to a list of team uids. A jurisdiction group ties a user, a role and a group id. juris and
 * jurisGroup build the request DTOs. teams pages through one user's jurisdiction rows sorted by
 * team code and returns the codes. The tests expect display names for the users, group 4001 named
 * OPS, and teams 3001, 3002 and 3003 with codes T1, T2 and T3.
 */
package com.fenmelio.epix.core.service;

import static org.junit.Assert.assertEquals;

import com.fenmelio.epix.core.EpixCoreTestBase;
import com.fenmelio.epix.core.dto.RoleDTO;
import com.fenmelio.epix.core.dto.UserJurisDTO;
import com.fenmelio.epix.core.dto.UserJurisGroupDTO;
import com.fenmelio.epix.core.dto.UserJurisGroupListOutputDTO;
import com.fenmelio.epix.core.dto.UserJurisListOutputDTO;
import com.fenmelio.epix.core.dto.UserJurisOutputDTO;
import com.fenmelio.epix.core.model.UserJuris;
import com.fenmelio.epix.core.model.UserJurisGroup;
import com.fenmelio.epix.core.utils.Page;
import com.fenmelio.epix.core.utils.Search;
import com.fenmelio.epix.core.utils.Sort;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class UserJurisServiceTest extends EpixCoreTestBase {

	@Autowired
	private UserJurisService userJurisService;

	@Autowired
	private UserJurisGroupService userJurisGroupService;

	@Autowired
	private RoleService roleService;

	/**
	 * The group is always "4001". Each team uid becomes one row, as the total of 3 for BOB's two
	 * teams plus CAROL's one shows.
	 */
	private UserJurisDTO juris(Long userUid, Long roleUid, Long... teamUids) {
		UserJurisDTO dto = new UserJurisDTO();
		dto.setUserUid(userUid);
		dto.setRoleUid(roleUid);
		dto.setGroupId("4001");
		dto.setTeamUidList(List.of(teamUids));
		return dto;
	}

	private static UserJurisGroupDTO jurisGroup(Long uid, Long userUid, Long roleUid, String groupId) {
		UserJurisGroupDTO dto = new UserJurisGroupDTO();
		dto.setUid(uid);
		dto.setUserUid(userUid);
		dto.setRoleUid(roleUid);
		dto.setGroupId(groupId);
		return dto;
	}

	private List<String> teams(Long userUid) {
		UserJuris criteria = new UserJuris();
		criteria.setUserUid(userUid);
		// Sorting by team code keeps the returned codes in a fixed order.
		Page page = userJurisService.getUserJuris(new Search<>(criteria, new Page(1, 10), new Sort("{\"teamCode\":\"asc\"}")));
		return ((List<?>) page.getElementList()).stream().map(j -> ((UserJurisListOutputDTO) j).getTeamCode())
				.collect(Collectors.toList());
	}

	@Test
	public void grantsAndReplacesJurisdictions() {
		Long maker = roleService.createRole(ALICE, new RoleDTO(null, "MAKER")).getUid();
		userJurisService.createUserJuris(ALICE, juris(BOB, maker, 3001L, 3002L));
		userJurisService.createUserJuris(ALICE, juris(CAROL, maker, 3003L));
		assertEquals(List.of("T1", "T2"), teams(BOB));

		// Without a sort, the first row is expected to be CAROL's, the last one created. It comes
		// with the user, role and group names resolved.
		Page page = userJurisService.getUserJuris(new Search<>(new UserJuris(), new Page(1, 2)));
		assertEquals(Long.valueOf(3), page.getTotalElements());
		UserJurisListOutputDTO newest = (UserJurisListOutputDTO) page.getElementList().get(0);
		assertEquals("Carol Ng", newest.getUserName());
		assertEquals("MAKER", newest.getRoleName());
		assertEquals("OPS", newest.getGroupName());

		// checkUserJuris finds the uid of an existing user, role and group combination without any
		// teams, and answers -1 when there is none.
		Long uid = userJurisService.checkUserJuris(juris(BOB, maker));
		UserJurisOutputDTO found = userJurisService.getUserJuris(uid);
		assertEquals(BOB, found.getUserUid());
		assertEquals("Bob Lee", found.getUserName());

		UserJurisDTO update = juris(BOB, maker, 3003L);
		update.setUid(uid);
		// Updating BOB's jurisdiction to team 3003 leaves him with T3 only and leaves CAROL's T3
		// as it was. The old uid is no longer found, so the update replaces the rows rather than
		// editing them in place.
		userJurisService.updateUserJuris(ALICE, update);
		assertEquals(List.of("T3"), teams(BOB));
		assertEquals(List.of("T3"), teams(CAROL));
		assertFails("userJuris.search.notFound", () -> userJurisService.getUserJuris(uid));
		assertEquals(Long.valueOf(-1), userJurisService.checkUserJuris(juris(ALICE, maker)));
	}

	@Test
	public void administersJurisdictionGroupsWithoutDuplicates() {
		// Creation answers true. The same user, role and group a second time fails as a duplicate.
		assertEquals(true, userJurisGroupService.createUserJurisGroup(ALICE, jurisGroup(null, BOB, 7L, "4001")));
		userJurisGroupService.createUserJurisGroup(ALICE, jurisGroup(null, CAROL, 7L, "4001"));
		assertFails("userJurisGroup.duplicate",
				() -> userJurisGroupService.createUserJurisGroup(ALICE, jurisGroup(null, BOB, 7L, "4001")));

		UserJurisGroup byUser = new UserJurisGroup();
		byUser.setUserUid(BOB);
		// Filtering by BOB finds his one row out of two, and it carries his display name.
		Page page = userJurisGroupService.getUserJurisGroup(new Search<>(byUser, new Page(1, 10)));
		assertEquals(Long.valueOf(1), page.getTotalElements());
		UserJurisGroupListOutputDTO bobs = (UserJurisGroupListOutputDTO) page.getElementList().get(0);
		assertEquals("Bob Lee", bobs.getUserName());
		assertEquals("Bob Lee", userJurisGroupService.getUserJurisGroup(bobs.getUid()).getUserName());

		// updating a row to itself is no duplicate; to another's user, role and group is
		userJurisGroupService.updateUserJurisGroup(ALICE, jurisGroup(bobs.getUid(), BOB, 7L, "4001"));
		assertFails("userJurisGroup.duplicate",
				() -> userJurisGroupService.updateUserJurisGroup(ALICE, jurisGroup(bobs.getUid(), CAROL, 7L, "4001")));
		// Changing only the role to 8 is allowed. The role uid reads back as the string "8".
		userJurisGroupService.updateUserJurisGroup(ALICE, jurisGroup(bobs.getUid(), BOB, 8L, "4001"));
		assertEquals("8", userJurisGroupService.getUserJurisGroup(bobs.getUid()).getRoleUid());

		// After deletion, the uid is no longer found.
		userJurisGroupService.deleteUserJurisGroup(ALICE, bobs.getUid());
		assertFails("userJurisGroup.search.notFound", () -> userJurisGroupService.getUserJurisGroup(bobs.getUid()));
	}
}
