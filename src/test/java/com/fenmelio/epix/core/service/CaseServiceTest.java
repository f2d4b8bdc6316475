/*
 * Tests case workflow handling in CaseService against rows that each test seeds through the DAOs.
 * openCase inserts a case and its workflow case at step DRAFT with status "N", plus optional owner
 * and owner-group rows. progress and workitem build the request DTOs that move or lock that
 * workitem, always addressing process "P-" plus the case id and workitem "1". The tests then check
 * step and status changes, history rows, locking, and access through ownership or group
 * membership. They also check the to-do, team and watch lists that CaseDAO reads back.
 */
package com.fenmelio.epix.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenmelio.epix.core.EpixCoreTestBase;
import com.fenmelio.epix.core.constants.Constants;
import com.fenmelio.epix.core.dao.CaseDAO;
import com.fenmelio.epix.core.dao.WorkflowCaseDAO;
import com.fenmelio.epix.core.dao.WorkflowCaseOwnerDAO;
import com.fenmelio.epix.core.dao.WorkflowCaseOwnerGroupDAO;
import com.fenmelio.epix.core.dto.WorkFlowCaseDTO;
import com.fenmelio.epix.core.dto.WorkflowCaseInputDTO;
import com.fenmelio.epix.core.dto.WorkflowHistoryDTO;
import com.fenmelio.epix.core.dto.WorkflowStepDTO;
import com.fenmelio.epix.core.dto.WorkitemCaseOutputDTO;
import com.fenmelio.epix.core.model.Case;
import com.fenmelio.epix.core.model.WorkflowCase;
import com.fenmelio.epix.core.model.WorkflowCaseOwner;
import com.fenmelio.epix.core.model.WorkflowCaseOwnerGroup;
import com.fenmelio.epix.core.utils.Utils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class CaseServiceTest extends EpixCoreTestBase {

	@Autowired
	private CaseService caseService;

	@Autowired
	private WorkflowHistoryService workflowHistoryService;

	@Autowired
	private UserService userService;

	@Autowired
	private CaseDAO caseDAO;

	@Autowired
	private WorkflowCaseDAO workflowCaseDAO;

	@Autowired
	private WorkflowCaseOwnerDAO ownerDAO;

	@Autowired
	private WorkflowCaseOwnerGroupDAO ownerGroupDAO;

	/** a case with its workitem (process P-caseId, workitem 1) at DRAFT, owned by the user and the group */
	private void openCase(String caseId, String createBy, String owner, String ownerGroup) {
		Case caze = new Case();
		caze.setCaseId(caseId);
		caze.setCaseStatus("NEW");
		// The creator set here is read back by getCasesByCreatedByAndCreatedDate. The date-range
		// checks at the end of keepsCaseRecordsAndToDoLists rely on the creation time being the
		// moment of the call.
		Utils.setCreateUpdateByDate(caze, createBy);
		caseDAO.insertCase(caze);
		WorkflowCase workflowCase = new WorkflowCase();
		workflowCase.setCaseId(caseId);
		workflowCase.setProcessId("P-" + caseId);
		// The process and workitem ids must match what progress and workitem send, or the service
		// calls find no workitem.
		workflowCase.setWorkItemId("1");
		workflowCase.setStepName("DRAFT");
		workflowCase.setStepStatus("N");
		workflowCaseDAO.createWorkflowCase(workflowCase);
		// A null owner or group skips that row. This lets a case be reachable only through a group
		// (C-2 in keepsCaseRecordsAndToDoLists) or only through a user.
		if (owner != null) {
			WorkflowCaseOwner caseOwner = new WorkflowCaseOwner();
			caseOwner.setCaseId(caseId);
			caseOwner.setCurrentOwner(owner);
			ownerDAO.insertWorkflowCaseOwner(caseOwner);
		}
		if (ownerGroup != null) {
			WorkflowCaseOwnerGroup caseOwnerGroup = new WorkflowCaseOwnerGroup();
			caseOwnerGroup.setCaseId(caseId);
			caseOwnerGroup.setCurrentOwnerGroup(ownerGroup);
			ownerGroupDAO.insertWorkflowCaseOwnerGroup(caseOwnerGroup);
		}
	}

	/**
	 * Builds a move from DRAFT to toStep with decision SUBMIT. The case status becomes "IN_" plus
	 * the step, so moving to REVIEW stores "IN_REVIEW", which the tests read back from the case
	 * row. An endFlag of "Y" is used for the final move of C-3 to DONE, which drops it from every
	 * list.
	 */
	private static WorkFlowCaseDTO progress(String caseId, String userId, String toStep, String endFlag) {
		WorkFlowCaseDTO dto = new WorkFlowCaseDTO();
		dto.setCaseId(caseId);
		dto.setProcessId("P-" + caseId);
		dto.setWorkitemId("1");
		dto.setUserId(userId);
		dto.setStepName(toStep);
		dto.setFromStep("DRAFT");
		dto.setToStep(toStep);
		dto.setDecisionCode("SUBMIT");
		dto.setEndFlag(endFlag);
		dto.setCaseStatus("IN_" + toStep);
		return dto;
	}

	/**
	 * An override of "Y" takes the lock even while another user holds it. "N" respects an existing
	 * lock, as locksAWorkitemForOneUserUnlessOverridden shows.
	 */
	private static WorkflowCaseInputDTO workitem(String caseId, String userId, String override) {
		WorkflowCaseInputDTO dto = new WorkflowCaseInputDTO();
		dto.setProcessId("P-" + caseId);
		dto.setWorkitemId("1");
		dto.setUserId(userId);
		dto.setOverride(override);
		return dto;
	}

	/**
	 * Order is kept, so the list assertions also check the order in which the DAO returns the
	 * cases.
	 */
	private static List<String> caseIds(List<Case> cases) {
		return cases.stream().map(Case::getCaseId).collect(Collectors.toList());
	}

	/**
	 * A mutable HashMap is used so that keepsCaseRecordsAndToDoLists can add date bounds to the
	 * same criteria afterwards.
	 */
	private static Map<String, Object> criteria(String key, Object value) {
		Map<String, Object> map = new HashMap<>();
		map.put(key, value);
		return map;
	}

	@Test
	public void movesAWorkflowCaseOnAndRecordsItsHistory() {
		openCase("C-1", "alice", "alice", null);
		assertTrue(caseService.updateWorkflowCase(progress("C-1", "bob", "REVIEW", "N")));

		WorkflowCase moved = workflowCaseDAO.getWorkflowCaseByCaseId("C-1");
		assertEquals("REVIEW", moved.getStepName());
		assertEquals("N", moved.getStepStatus());
		assertEquals("IN_REVIEW", caseDAO.getCase("C-1").getCaseStatus());

		// History is keyed by process and workitem. The single row records who moved the case,
		// with which decision, and to which step. An empty workitem id is expected to find
		// nothing.
		List<WorkflowHistoryDTO> history = workflowHistoryService.getWorkflowHistoryByProcessIdAndWorkitemId("P-C-1", "1");
		assertEquals(1, history.size());
		assertEquals("bob", history.get(0).getUserId());
		assertEquals("SUBMIT", history.get(0).getDecision());
		assertEquals("REVIEW", history.get(0).getToStep());
		assertTrue(workflowHistoryService.getWorkflowHistoryByProcessIdAndWorkitemId("P-C-1", "").isEmpty());
	}

	@Test
	public void leavesASubmittedDecisionPendingUntilTheEngineMovesTheCase() {
		openCase("C-1", "alice", "alice", null);
		WorkflowStepDTO decision = new WorkflowStepDTO();
		decision.setProcessId("P-C-1");
		decision.setWorkitemId("1");
		decision.setUserId("alice");
		decision.setDecisionCode("SUBMIT");
		decision.setDecisionDesc("Ready for review");
		assertTrue(caseService.submitDecision(decision));
		// submitDecision only marks the workitem pending ("P") and leaves the step alone. The
		// later updateWorkflowCase moves it to REVIEW and sets the status back to "N".
		assertEquals("P", workflowCaseDAO.getWorkflowCaseByCaseId("C-1").getStepStatus());

		caseService.updateWorkflowCase(progress("C-1", "alice", "REVIEW", "N"));
		WorkflowCase moved = workflowCaseDAO.getWorkflowCaseByCaseId("C-1");
		assertEquals("N", moved.getStepStatus());
		assertEquals("REVIEW", moved.getStepName());

		// A process with no workitem makes submitDecision report false rather than throw.
		decision.setProcessId("P-UNKNOWN");
		assertFalse(caseService.submitDecision(decision));
	}

	@Test
	public void locksAWorkitemForOneUserUnlessOverridden() {
		openCase("C-1", "alice", "alice", null);
		// The first lock succeeds and reports the holder's display name, which comes from the user
		// data of the test base.
		WorkitemCaseOutputDTO lock = caseService.lockWorkflowCase(workitem("C-1", "alice", "N"));
		assertEquals("Y", lock.getLockStatus());
		assertEquals("Alice Tan", lock.getLockedByName());
		assertTrue(caseService.checkLockStatus("alice", "P-C-1", "1"));

		// Without override, a second user is refused and told the holder's id.
		WorkitemCaseOutputDTO refused = caseService.lockWorkflowCase(workitem("C-1", "bob", "N"));
		assertEquals("N", refused.getLockStatus());
		assertEquals("alice", refused.getLockedById());
		assertFalse(caseService.checkLockStatus("bob", "P-C-1", "1"));

		// With override "Y", bob takes the lock from alice and now passes checkLockStatus.
		assertEquals("Y", caseService.lockWorkflowCase(workitem("C-1", "bob", "Y")).getLockStatus());
		assertTrue(caseService.checkLockStatus("bob", "P-C-1", "1"));

		// After bob unlocks, nobody holds the workitem, so carol locks it without override.
		assertTrue(caseService.unlockWorkflowCase(workitem("C-1", "bob", "N")));
		assertFalse(caseService.checkLockStatus("bob", "P-C-1", "1"));
		assertEquals("Y", caseService.lockWorkflowCase(workitem("C-1", "carol", "N")).getLockStatus());
	}

	@Test
	public void letsOnlyOwnersAndTheirGroupsSeeACase() {
		openCase("C-1", "alice", "alice", "4001");
		// Puts BOB into group 4001, the case's owner group, so he reaches C-1 through the group.
		// CAROL is neither owner nor member.
		userService.assignGroup(BOB, ALICE, 4001L);

		// checkCaseByCaseIdAndUserId takes a user uid, and checkCaseAccessRight takes a login
		// name. Both expect ownership or membership in the owner group. A case with no such rows,
		// or a user who does not exist, gives false.
		assertTrue(caseService.checkCaseByCaseIdAndUserId(ALICE, "C-1"));
		assertTrue(caseService.checkCaseByCaseIdAndUserId(BOB, "C-1"));
		assertFalse(caseService.checkCaseByCaseIdAndUserId(CAROL, "C-1"));
		assertFalse(caseService.checkCaseByCaseIdAndUserId(ALICE, "C-2"));

		assertTrue(caseService.checkCaseAccessRight("alice", "C-1"));
		assertTrue(caseService.checkCaseAccessRight("bob", "C-1"));
		assertFalse(caseService.checkCaseAccessRight("carol", "C-1"));
		assertFalse(caseService.checkCaseAccessRight("nobody", "C-1"));
	}

	@Test
	public void keepsCaseRecordsAndToDoLists() {
		openCase("C-1", "alice", "alice", null);
		openCase("C-2", "alice", null, "4001");
		openCase("C-3", "bob", "alice", null);
		userService.assignGroup(BOB, ALICE, 4001L);
		assertEquals("P-C-2", workflowCaseDAO.getWorkflowCaseByCaseId("C-2").getProcessId());
		assertEquals("alice", caseDAO.getCase("C-2").getCreateBy());

		// C-3 ends: it leaves every list
		caseService.updateWorkflowCase(progress("C-3", "bob", "DONE", "Y"));
		// C-2 moves to REVIEW but stays open, so it stays in the lists.
		caseService.updateWorkflowCase(progress("C-2", "bob", "REVIEW", "N"));
		// alice's own to-do list holds only C-1: C-3 has ended, and C-2 has no owner row, only a
		// group.
		assertEquals(List.of("C-1"), caseIds(caseDAO.getMyTODOList(criteria(Constants.USER_ID, "alice"))));
		// bob sees C-2 on his team to-do list through group 4001. alice is not in that group, so
		// her team list is empty.
		assertEquals(List.of("C-2"), caseIds(caseDAO.getMyTeamTODOList(criteria(Constants.USER_ID, "bob"))));
		assertEquals(List.of(), caseIds(caseDAO.getMyTeamTODOList(criteria(Constants.USER_ID, "alice"))));
		// bob's watch list is expected to hold C-2, the open case he last moved, and not C-3,
		// which he ended.
		assertEquals(List.of("C-2"), caseIds(caseDAO.getMyWatchList(criteria(Constants.USER_ID, "bob"))));

		// The owner row is deleted by case id alone, which empties alice's to-do list. Deleting
		// C-2's group row the same way empties bob's team list.
		WorkflowCaseOwner owners = new WorkflowCaseOwner();
		owners.setCaseId("C-1");
		assertTrue(ownerDAO.deleteWorkflowCaseOwner(owners));
		assertEquals(List.of(), caseIds(caseDAO.getMyTODOList(criteria(Constants.USER_ID, "alice"))));
		WorkflowCaseOwnerGroup groups = new WorkflowCaseOwnerGroup();
		groups.setCaseId("C-2");
		assertTrue(ownerGroupDAO.deleteWorkflowCaseOwnerGroup(groups));
		assertEquals(List.of(), caseIds(caseDAO.getMyTeamTODOList(criteria(Constants.USER_ID, "bob"))));

		Map<String, Object> byCreator = criteria(Constants.CREATE_BY, "alice");
		// alice created C-1 and C-2, in that order; bob created C-3, so it is not listed.
		assertEquals(List.of("C-1", "C-2"), caseIds(caseDAO.getCasesByCreatedByAndCreatedDate(byCreator)));
		// A from-date one minute ahead excludes the cases just created. A window of one minute on
		// either side of now includes them again.
		byCreator.put(Constants.CREATE_DATE_FROM, new Date(System.currentTimeMillis() + 60_000));
		assertEquals(List.of(), caseIds(caseDAO.getCasesByCreatedByAndCreatedDate(byCreator)));
		byCreator.put(Constants.CREATE_DATE_FROM, new Date(System.currentTimeMillis() - 60_000));
		byCreator.put(Constants.CREATE_DATE_TO, new Date(System.currentTimeMillis() + 60_000));
		assertEquals(List.of("C-1", "C-2"), caseIds(caseDAO.getCasesByCreatedByAndCreatedDate(byCreator)));
	}
}
