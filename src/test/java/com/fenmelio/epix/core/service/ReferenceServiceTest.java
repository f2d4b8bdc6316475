/*
 * Tests the read-only reference lookups: workflows and their steps, mandatory fields, decisions in
 * effect, menus, announcements and system settings. All of them are checked against rows the tests
 * expect to exist. The map helper pulls one field out of each result, so whole answers compare as
 * ordered lists.
 */
package com.fenmelio.epix.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenmelio.epix.core.EpixCoreTestBase;
import com.fenmelio.epix.core.dao.SysConfigDAO;
import com.fenmelio.epix.core.dto.AnnouncementDTO;
import com.fenmelio.epix.core.dto.FieldValidationDTO;
import com.fenmelio.epix.core.dto.MenuDTO;
import com.fenmelio.epix.core.dto.WorkflowDTO;
import com.fenmelio.epix.core.dto.WorkflowDecisionDTO;
import com.fenmelio.epix.core.dto.WorkflowStepDTO;
import com.fenmelio.epix.core.model.SysConfig;
import com.fenmelio.epix.core.utils.Utils;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class ReferenceServiceTest extends EpixCoreTestBase {

	@Autowired
	private WorkflowService workflowService;

	@Autowired
	private FieldValidationService fieldValidationService;

	@Autowired
	private MenuService menuService;

	@Autowired
	private AnnouncementService announcementService;

	@Autowired
	private SysConfigDAO sysConfigDAO;

	/**
	 * Order is kept, so each assertion also checks the order the service returns.
	 */
	private static <T> List<String> map(List<T> list, Function<T, String> field) {
		return list.stream().map(field).collect(Collectors.toList());
	}

	@Test
	public void listsWorkflowsStepsAndTheirFields() {
		assertEquals(List.of("CLAIM", "KAIZEN"), map(workflowService.getWorkflows(), WorkflowDTO::getWfCode));
		assertEquals(List.of("DRAFT", "REVIEW", "ALL"), map(workflowService.getStepNamesByWFCode("KAIZEN"), WorkflowStepDTO::getStepName));
		List<WorkflowStepDTO> claimSteps = workflowService.getStepNamesByWfUid(5002L);
		assertEquals(List.of("DRAFT"), map(claimSteps, WorkflowStepDTO::getStepName));
		assertEquals(Long.valueOf(5002), claimSteps.get(0).getWfUid());

		// For KAIZEN at step DRAFT with user alice, only TITLE is expected to be mandatory.
		assertEquals(List.of("TITLE"), map(fieldValidationService.getMandatoryFields("KAIZEN", "alice", "DRAFT"),
				FieldValidationDTO::getFieldCode));
	}

	@Test
	public void listsTheDecisionsInEffectToday() {
		// Before the updates below, only APPROVE is in effect for KAIZEN's REVIEW step.
		assertEquals(List.of("APPROVE"),
				map(workflowService.getWFDecisionsByWFCodeAndStepName("KAIZEN", "REVIEW"), WorkflowDecisionDTO::getDecisionCode));
		// One decision's end date and another's effective date are set to today, and both then
		// count as in effect. So the effective date and the end date are each included in the
		// period.
		jdbc.update("UPDATE workflow_decision SET end_date = CURRENT_DATE WHERE uid = 5202");
		jdbc.update("UPDATE workflow_decision SET effective_date = CURRENT_DATE WHERE uid = 5203");
		assertEquals(List.of("APPROVE", "REJECT", "ESCALATE"),
				map(workflowService.getWFDecisionsByWFCodeAndStepName("KAIZEN", "REVIEW"), WorkflowDecisionDTO::getDecisionCode));
		// A blank step name or a null workflow code gives an empty list rather than an error.
		assertEquals(List.of(), workflowService.getWFDecisionsByWFCodeAndStepName("KAIZEN", " "));
		assertEquals(List.of(), workflowService.getWFDecisionsByWFCodeAndStepName(null, "REVIEW"));
	}

	@Test
	public void listsMenusAnnouncementsAndSettings() {
		assertEquals(List.of("HOME", "CASES"), map(menuService.getMenuItems(), MenuDTO::getMenuCode));
		assertEquals(List.of("Maintenance on Sunday", "Welcome"),
				map(announcementService.getAllAnnouncement(), AnnouncementDTO::getContent));
		// getSysConfigByCode returns a form that Utils.deserialize turns into a SysConfig. A code
		// that does not exist gives null.
		assertEquals("10", Utils.deserialize(sysConfigDAO.getSysConfigByCode("MAX_UPLOAD_MB"), SysConfig.class).getConfigValue());
		assertNull(sysConfigDAO.getSysConfigByCode("UNKNOWN"));
	}
}
