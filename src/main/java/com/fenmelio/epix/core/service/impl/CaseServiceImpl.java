/*
 * Keeps the local workflow case, its history and the case status in step with decisions made in an
 * external workflow engine, and manages per-workitem locks. submitDecision sends a decision to the
 * engine and marks the matching case pending. updateWorkflowCase applies a step change, writes a
 * history row and updates the case status inside one transaction. The lock, unlock and lock-check
 * methods all find a case by process id plus workitem id. Access checks match cases against a
 * user's numeric uid.
 */
package com.fenmelio.epix.core.service.impl;

import com.fenmelio.epix.core.constants.Constants;
import com.fenmelio.epix.core.dao.CaseDAO;
import com.fenmelio.epix.core.dao.SysConfigDAO;
import com.fenmelio.epix.core.dao.UserDAO;
import com.fenmelio.epix.core.dao.WorkflowCaseDAO;
import com.fenmelio.epix.core.dao.WorkflowCaseOwnerDAO;
import com.fenmelio.epix.core.dao.WorkflowCaseOwnerGroupDAO;
import com.fenmelio.epix.core.dao.WorkflowHistoryDAO;
import com.fenmelio.epix.core.dto.WorkFlowCaseDTO;
import com.fenmelio.epix.core.dto.WorkflowCaseInputDTO;
import com.fenmelio.epix.core.dto.WorkflowStepDTO;
import com.fenmelio.epix.core.dto.WorkitemCaseOutputDTO;
import com.fenmelio.epix.core.model.Case;
import com.fenmelio.epix.core.model.User;
import com.fenmelio.epix.core.model.WorkflowCase;
import com.fenmelio.epix.core.model.WorkflowHistory;
import com.fenmelio.epix.core.service.BaseService;
import com.fenmelio.epix.core.service.CaseService;
import com.fenmelio.epix.core.utils.Utils;
import com.fenmelio.service.WorkitemAttributeService;

import java.util.Date;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CaseServiceImpl extends BaseService implements CaseService {
	private static final Logger logger = Logger.getLogger(CaseServiceImpl.class);
	@Autowired
	private UserDAO userDAO;

	@Autowired
	private WorkflowHistoryDAO wfHistoryDAO;

	@Autowired
	private CaseDAO caseDAO;

	@Autowired
	private SysConfigDAO sysConfigDAO;

	@Autowired
	private WorkflowCaseOwnerDAO wfCaseOwnerDAO;

	@Autowired
	private WorkflowCaseDAO wfCaseDAO;

	@Autowired
	private WorkflowCaseOwnerGroupDAO wfcogDAO;

	@Override
	@Transactional(value = "transactionManager", propagation = Propagation.REQUIRED)
	public Boolean updateWorkflowCase(WorkFlowCaseDTO wfCaseUpdateInput) throws ServiceException {
		Boolean result = false;

		if (ObjectUtils.allNotNull(wfCaseUpdateInput)) {
			WorkflowCase wfCase = wfCaseDAO.getWorkflowCaseByCaseId(wfCaseUpdateInput.getCaseId());
			if (ObjectUtils.allNotNull(wfCase)) {
				wfCase.setStepName(wfCaseUpdateInput.getStepName());
				wfCase.setEndFlag(wfCaseUpdateInput.getEndFlag());
				// Step status is reset to "N" on every update, replacing the pending marker that
				// submitDecision sets.
				wfCase.setStepStatus("N");
				wfCase.setProcessId(wfCaseUpdateInput.getProcessId());

				// The case's audit fields are stamped with the fixed value "WF", while the history
				// row below uses the input's userId.
				Utils.setUpdateByDate(wfCase, "WF");
				wfCaseDAO.updateWorkflowCase(wfCase);

				// insert history
				WorkflowHistory wfCaseHistory = new WorkflowHistory();
				wfCaseHistory.setCaseId(wfCase.getCaseId());
				wfCaseHistory.setProcessId(wfCaseUpdateInput.getProcessId());
				wfCaseHistory.setWorkItemId(wfCaseUpdateInput.getWorkitemId());
				wfCaseHistory.setUserId(wfCaseUpdateInput.getUserId());
				wfCaseHistory.setDecision(wfCaseUpdateInput.getDecisionCode());
				wfCaseHistory.setDecisionDate(new Date());
				wfCaseHistory.setFromStep(wfCaseUpdateInput.getFromStep());
				wfCaseHistory.setToStep(wfCaseUpdateInput.getToStep());
				wfCaseHistory.setComments(wfCaseUpdateInput.getComments());
				Utils.setCreateUpdateByDate(wfCaseHistory, wfCaseUpdateInput.getUserId());
				wfHistoryDAO.insertWorkflowHistory(wfCaseHistory);

				// update case
				Case caze = new Case();
				caze.setCaseId(wfCase.getCaseId());
				caze.setCaseStatus(wfCaseUpdateInput.getCaseStatus());
				Utils.setUpdateByDate(caze, "WF");
				caseDAO.updateCaseStatus(caze);
				result = true;
			}
		}

		return result;
	}

	@Override
	@Transactional(value = "transactionManager", propagation = Propagation.REQUIRED)
	public Boolean submitDecision(WorkflowStepDTO decisionSubmitInput) throws ServiceException {
		// hand the decision's attribute data for the workitem to the workflow engine
		WorkitemAttributeService workflowEngine = new WorkitemAttributeService(getNewgenConfigFile(),
				decisionSubmitInput.getProcessId(), decisionSubmitInput.getWorkitemId(), decisionSubmitInput.getUserId(),
				Utils.getCaseDecisionXmlData(Constants.DEFAULT_WORKITEM_ID, decisionSubmitInput.getDecisionCode(),
						decisionSubmitInput.getDecisionDesc()));
		// Any status other than STATUS_SUCCESS, including null, returns false before the local
		// case is touched, so a rejected decision leaves no pending marker.
		if (!WorkitemAttributeService.STATUS_SUCCESS.equals(workflowEngine.callSoapWebService())) {
			return false;
		}
		// pending until the engine calls updateWorkflowCase back
		WorkflowCase wfCase = new WorkflowCase();
		wfCase.setProcessId(decisionSubmitInput.getProcessId());
		wfCase.setWorkItemId(decisionSubmitInput.getWorkitemId());
		wfCase.setStepStatus(Constants.PENDING_PROCESS);
		Utils.setUpdateByDate(wfCase, decisionSubmitInput.getUserId());
		// The method's result is whatever the DAO reports for the update matched by process id and
		// workitem id.
		return wfCaseDAO.updateWFCaseByProcessIdAndWorkitemId(wfCase);
	}

	@Override
	public Boolean checkCaseAccessRight(String userId, String caseId) throws ServiceException {
		User user = userDAO.getUserByUserId(userId);
		// An unknown userId short-circuits to null, which isNotBlank treats as no access.
		// Otherwise the case DAO matches against the user's numeric uid, not the login id.
		String cid = user == null ? null : caseDAO.checkCaseByCaseIdAndUserId(user.getUid(), caseId);
		if (StringUtils.isNotBlank(cid)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public WorkitemCaseOutputDTO lockWorkflowCase(WorkflowCaseInputDTO lockCaseInput) throws ServiceException {
		WorkitemCaseOutputDTO result = new WorkitemCaseOutputDTO();
		WorkflowCase wfCase = new WorkflowCase();
		wfCase.setProcessId(lockCaseInput.getProcessId());
		wfCase.setWorkItemId(lockCaseInput.getWorkitemId());
		Utils.setUpdateByDate(wfCase, lockCaseInput.getUserId());
		wfCase = wfCaseDAO.getWorkflowCaseByProcessIdAndWorkitemId(wfCase);

		// The lock is taken when nobody holds it or when override equals "Y" in any letter case,
		// so "y" also takes over another user's lock. A caller re-locking its own case without
		// override falls into the else branch and gets status "N".
		if ((wfCase.getLockBy() == null) || (lockCaseInput.getOverride().equalsIgnoreCase("Y"))) {
			wfCase.setLockBy(lockCaseInput.getUserId());
			wfCase.setLockDate(new Date());
			result.setLockedById(wfCase.getLockBy());

			User lockedBy = userDAO.getUserByUserId(lockCaseInput.getUserId());
			result.setLockedByName(lockedBy.getUserName());
			// "Y" or "N" mirrors the DAO's update result, while the locker's id and name set above
			// are returned even when that update fails.
			result.setLockStatus((wfCaseDAO.lockWorkflowCase(wfCase) ? "Y" : "N"));

		} else {
			// already locked by another user: report the current lock holder
			User lockedBy = userDAO.getUserByUserId(wfCase.getLockBy());
			result.setLockedByName(lockedBy.getUserName());
			result.setLockedById(lockedBy.getUserId());
			result.setLockStatus("N");

		}

		return result;
	}

	@Override
	public Boolean unlockWorkflowCase(WorkflowCaseInputDTO lockCaseInput) throws ServiceException {
		WorkflowCase wfCase = new WorkflowCase();
		wfCase.setProcessId(lockCaseInput.getProcessId());
		wfCase.setWorkItemId(lockCaseInput.getWorkitemId());
		Utils.setUpdateByDate(wfCase, lockCaseInput.getUserId());
		wfCase = wfCaseDAO.getWorkflowCaseByProcessIdAndWorkitemId(wfCase);
		// The caller's userId is used only for the audit fields, not compared with the current
		// lock holder.
		return wfCaseDAO.unlockWorkflowCase(wfCase);
	}

	@Override
	public Boolean checkLockStatus(String userId, String processId, String workitemId) throws ServiceException {

		WorkflowCase wfCase = new WorkflowCase();
		wfCase.setProcessId(processId);
		wfCase.setWorkItemId(workitemId);
		wfCase = wfCaseDAO.getWorkflowCaseByProcessIdAndWorkitemId(wfCase);
		// Returns true only when the stored holder equals userId ignoring case, so "USER1" matches
		// "user1"; an unlocked case gives false.
		if (wfCase.getLockBy() != null) {
			return (wfCase.getLockBy().equalsIgnoreCase(userId));
		} else {
			return false;
		}
	}

	@Override
	public Boolean checkCaseByCaseIdAndUserId(Long userUid, String caseId) throws ServiceException {
		String caseIds = caseDAO.checkCaseByCaseIdAndUserId(userUid, caseId);
		// Takes the uid directly; any non-empty id string from the DAO grants access, while null
		// or "" does not. Unlike the isNotBlank test in checkCaseAccessRight, a string of spaces
		// counts as access here.
		if (caseIds != null && !"".equals(caseIds)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * These setters let each field-injected DAO be replaced when the service is wired by hand.
	 */
	@Override
	public void setUserDAO(UserDAO userDAO) {
		this.userDAO = userDAO;
	}

	public void setWfHistoryDAO(WorkflowHistoryDAO wfHistoryDAO) {
		this.wfHistoryDAO = wfHistoryDAO;
	}

	public void setCaseDAO(CaseDAO caseDAO) {
		this.caseDAO = caseDAO;
	}

	public void setSysConfigDAO(SysConfigDAO sysConfigDAO) {
		this.sysConfigDAO = sysConfigDAO;
	}

	public void setWfCaseOwnerDAO(WorkflowCaseOwnerDAO wfCaseOwnerDAO) {
		this.wfCaseOwnerDAO = wfCaseOwnerDAO;
	}

	public void setWfCaseDAO(WorkflowCaseDAO wfCaseDAO) {
		this.wfCaseDAO = wfCaseDAO;
	}

	public void setWfcogDAO(WorkflowCaseOwnerGroupDAO wfcogDAO) {
		this.wfcogDAO = wfcogDAO;
	}

}
