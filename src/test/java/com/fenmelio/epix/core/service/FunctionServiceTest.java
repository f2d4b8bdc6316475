/*
 * Tests how FunctionService grants workflow functions to roles and answers which functions a user
 * holds. grant creates a role, stores its function items per step and assigns the role to a user
 * in a branch. describe and describeRoles flatten the answers into "code:item,item" strings, so
 * whole answers can be compared as lists. The uid constants name the function, item and step rows
 * that the tests expect to exist.
 */
package com.fenmelio.epix.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmelio.epix.core.EpixCoreTestBase;
import com.fenmelio.epix.core.dto.FunctionDTO;
import com.fenmelio.epix.core.dto.FunctionItemDTO;
import com.fenmelio.epix.core.dto.RoleDTO;
import com.fenmelio.epix.core.dto.RoleFunctionDTO;
import com.fenmelio.epix.core.dto.RoleFunctionItemDTO;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class FunctionServiceTest extends EpixCoreTestBase {

	/**
	 * CASE_VIEW, CASE_MENU and CLAIM_PRINT are passed as function uids. READ_CASE, WRITE_CASE and
	 * READ_MENU are item uids passed with them. DRAFT, REVIEW and ALL_STEPS are step uids.
	 */
	private static final Long CASE_VIEW = 6001L;
	private static final Long CASE_MENU = 6002L;
	private static final Long READ_CASE = 6101L;
	private static final Long WRITE_CASE = 6102L;
	private static final Long READ_MENU = 6103L;
	private static final Long CLAIM_PRINT = 6004L;
	private static final Long DRAFT = 5101L;
	private static final Long REVIEW = 5102L;
	private static final Long ALL_STEPS = 5103L;

	@Autowired
	private FunctionService functionService;

	@Autowired
	private RoleService roleService;

	@Autowired
	private UserService userService;

	/** a role granted the functions, held by the user in a branch */
	private Long grant(String roleName, Long userUid, Long branchUid, RoleFunctionItemDTO... steps) {
		// Each step argument is one atStep entry. A null step uid grants the function without a
		// step, as is done for the menu and print functions.
		Long roleUid = roleService.createRole(ALICE, new RoleDTO(null, roleName)).getUid();
		RoleFunctionDTO dto = new RoleFunctionDTO();
		dto.setRoleUid(roleUid);
		dto.setRfiDTOList(List.of(steps));
		// createRoleFunctionItem replaces the role's whole function list, which
		// grantsAndReplacesARolesFunctions relies on.
		functionService.createRoleFunctionItem(ALICE, dto);
		userService.assignRole(userUid, ALICE, branchUid, roleUid);
		return roleUid;
	}

	/** "code:item,item" of each function */
	private static List<String> describe(List<FunctionDTO> functions) {
		// A function without items becomes "CODE:", because joining an empty stream gives "". This
		// is how "CLAIM_PRINT:" arises.
		return functions.stream().map(f -> f.getFuncCode() + ":" + f.getFuncItemDTOList().stream()
				.map(FunctionItemDTO::getDesc).collect(Collectors.joining(","))).collect(Collectors.toList());
	}

	private static List<String> describeRoles(List<RoleFunctionDTO> roleFunctions) {
		// Flattens roles into step entries and then into functions. A function granted at two
		// entries therefore appears twice.
		return describe(roleFunctions.stream().flatMap(rf -> rf.getRfiDTOList().stream())
				.flatMap(rfi -> rfi.getFuncDTOList().stream()).collect(Collectors.toList()));
	}

	@Test
	public void listsTheFunctionsOfAWorkflow() {
		// Workflow 5001's functions and items are expected in this order.
		assertEquals(List.of("CASE_VIEW:READ,WRITE", "CASE_MENU:READ"), describe(functionService.getFunctions(5001L)));
	}

	@Test
	public void listsAFunctionWithoutItemsWithNone() {
		assertEquals(List.of("CLAIM_VIEW:READ", "CLAIM_PRINT:"), describe(functionService.getFunctions(5002L)));
		// CLAIM_PRINT is granted with no item and comes back with an empty item list.
		Long checker = grant("CHECKER", BOB, HQ, atStep(null, function(CLAIM_PRINT)));
		assertEquals(List.of("CLAIM_PRINT:"), describeRoles(List.of(functionService.getRoleFunction(checker))));
		// a function sent without an item list
		FunctionDTO print = new FunctionDTO();
		// The FunctionDTO has a uid but no item list at all, and is still expected to be stored
		// and read back as "CLAIM_PRINT:".
		print.setUid(CLAIM_PRINT);
		Long maker = grant("MAKER", BOB, HQ, atStep(null, print));
		assertEquals(List.of("CLAIM_PRINT:"), describeRoles(List.of(functionService.getRoleFunction(maker))));
	}

	@Test
	public void grantsAndReplacesARolesFunctions() {
		// A role uid that does not exist fails with the not-found key.
		assertFails("role.search.notFound", () -> functionService.getRoleFunction(999L));
		Long maker = grant("MAKER", BOB, HQ, atStep(DRAFT, function(CASE_VIEW, READ_CASE)),
				atStep(null, function(CASE_MENU, READ_MENU)));

		RoleFunctionDTO granted = functionService.getRoleFunction(maker);
		assertEquals(maker, granted.getRoleUid());
		// The first entry keeps the DRAFT step uid it was granted with.
		assertEquals(DRAFT, granted.getRfiDTOList().get(0).getStepUid());
		assertEquals(List.of("CASE_VIEW:READ", "CASE_MENU:READ"), describeRoles(List.of(granted)));

		RoleFunctionDTO replacement = new RoleFunctionDTO();
		replacement.setRoleUid(maker);
		replacement.setRfiDTOList(List.of(atStep(REVIEW, function(CASE_VIEW, WRITE_CASE))));
		// The replacement names only a REVIEW entry, so the DRAFT and menu entries are gone. An
		// empty list then removes every entry.
		functionService.createRoleFunctionItem(ALICE, replacement);
		assertEquals(List.of("CASE_VIEW:WRITE"), describeRoles(List.of(functionService.getRoleFunction(maker))));

		replacement.setRfiDTOList(List.of());
		functionService.createRoleFunctionItem(ALICE, replacement);
		assertTrue(functionService.getRoleFunction(maker).getRfiDTOList().isEmpty());
	}

	@Test
	public void listsAUsersFunctionsOnceAcrossRoles() {
		grant("MAKER", BOB, HQ, atStep(DRAFT, function(CASE_VIEW, READ_CASE)));
		grant("CHECKER", BOB, HQ, atStep(DRAFT, function(CASE_VIEW, READ_CASE)), atStep(null, function(CASE_MENU, READ_MENU)));
		grant("OTHER_BRANCH", BOB, KL, atStep(REVIEW, function(CASE_VIEW, WRITE_CASE)));

		// Functions from both HQ roles are merged, so CASE_VIEW:READ, granted by both, appears
		// once. The KL role does not count at HQ. The answer is sorted because its order is not
		// asserted.
		List<String> functions = describe(functionService.getRoleFunctions(BOB, HQ));
		functions.sort(null);
		assertEquals(List.of("CASE_MENU:READ", "CASE_VIEW:READ"), functions);
		// The "MENU" argument narrows the answer to CASE_MENU.
		assertEquals(List.of("CASE_MENU:READ"), describe(functionService.getRoleFunctions(BOB, HQ, "MENU")));
		// The per-step query keeps one entry per granting role, so CASE_VIEW:READ appears twice
		// here, unlike in the merged list.
		assertEquals(List.of("CASE_VIEW:READ", "CASE_VIEW:READ"),
				describeRoles(functionService.getRoleFunctions(BOB, HQ, DRAFT, "CASE_VIEW")));
		// The only REVIEW grant is in KL, so HQ has none.
		assertEquals(List.of(), describeRoles(functionService.getRoleFunctions(BOB, HQ, REVIEW, "CASE_VIEW")));
	}

	@Test
	public void answersEachBranchWithItsOwnFunctions() {
		grant("MAKER", BOB, HQ, atStep(DRAFT, function(CASE_VIEW, READ_CASE)));
		grant("CHECKER", BOB, KL, atStep(REVIEW, function(CASE_VIEW, WRITE_CASE)));
		assertEquals(List.of("CASE_VIEW:READ"), describe(functionService.getRoleFunctions(BOB, HQ)));
		assertEquals(List.of("CASE_VIEW:WRITE"), describe(functionService.getRoleFunctions(BOB, KL)));
	}

	@Test
	public void fallsBackToTheFunctionsOfAllSteps() {
		grant("MAKER", BOB, HQ, atStep(DRAFT, function(CASE_VIEW, READ_CASE)), atStep(ALL_STEPS, function(CASE_VIEW, WRITE_CASE)));
		// DRAFT has its own entry and gives READ. REVIEW has none, so the ALL_STEPS entry applies
		// and gives WRITE. The CLAIM workflow matches neither, so the answer is empty.
		assertEquals(List.of("CASE_VIEW:READ"),
				describeRoles(functionService.getRoleFunctions(BOB, HQ, CASE_VIEW, "KAIZEN", "DRAFT")));
		assertEquals(List.of("CASE_VIEW:WRITE"),
				describeRoles(functionService.getRoleFunctions(BOB, HQ, CASE_VIEW, "KAIZEN", "REVIEW")));
		assertEquals(List.of(), describeRoles(functionService.getRoleFunctions(BOB, HQ, CASE_VIEW, "CLAIM", "REVIEW")));
	}
}
