/*
 * Read-only lookups of workflows, their steps and the decisions available at a step, each
 * converting DAO models into DTOs through ObjectExpressionParser. Only the decision lookup guards
 * its inputs; the others pass arguments straight to the DAO.
 */
package com.fenmelio.epix.core.service.impl;

import com.fenmelio.epix.core.dao.WorkflowDAO;
import com.fenmelio.epix.core.dao.WorkflowDecisionDAO;
import com.fenmelio.epix.core.dao.WorkflowStepDAO;
import com.fenmelio.epix.core.dto.WorkflowDTO;
import com.fenmelio.epix.core.dto.WorkflowDecisionDTO;
import com.fenmelio.epix.core.dto.WorkflowStepDTO;
import com.fenmelio.epix.core.model.Workflow;
import com.fenmelio.epix.core.model.WorkflowDecision;
import com.fenmelio.epix.core.model.WorkflowStep;
import com.fenmelio.epix.core.service.BaseService;
import com.fenmelio.epix.core.service.WorkflowService;
import com.fenmelio.epix.core.utils.ObjectExpressionParser;
import com.fenmelio.epix.core.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WorkflowServiceImpl extends BaseService implements WorkflowService {

	@Autowired
	private WorkflowDAO workflowDAO;

	@Autowired
	private WorkflowStepDAO wfsDao;

	@Autowired
	private WorkflowDecisionDAO wfdDao;

	@Override
	public List<WorkflowDTO> getWorkflows() throws ServiceException {
		List<Workflow> wfDescList = workflowDAO.getWorkflows();
		return ObjectExpressionParser.convertModelListToDtoList(wfDescList, WorkflowDTO.class);
	}

	/**
	 * Queries only when Utils.isAllNotBlank accepts both wfCode and stepName; otherwise it returns
	 * an empty list and never calls the DAO.
	 */
	@Override
	public List<WorkflowDecisionDTO> getWFDecisionsByWFCodeAndStepName(String wfCode, String stepName)
			throws ServiceException {
		List<WorkflowDecisionDTO> wfdoList = new ArrayList<WorkflowDecisionDTO>();
		if (Utils.isAllNotBlank(wfCode, stepName)) {
			WorkflowStep wfStep = new WorkflowStep();
			wfStep.setWorkflowCode(wfCode);
			wfStep.setStepName(stepName);
			// The criteria also carry the current time, so the DAO receives the moment of the call
			// along with the code and step name.
			wfStep.setCurrentDate(new Date());
			List<WorkflowDecision> wfdList = wfdDao.getWFDecisionsByWFCodeAndStepName(wfStep);
			wfdoList = ObjectExpressionParser.convertModelListToDtoList(wfdList, WorkflowDecisionDTO.class);
		}
		return wfdoList;
	}

	/**
	 * wfCode goes to the DAO unchecked, unlike getWFDecisionsByWFCodeAndStepName.
	 */
	@Override
	public List<WorkflowStepDTO> getStepNamesByWFCode(String wfCode) throws ServiceException {
		return ObjectExpressionParser.convertModelListToDtoList(wfsDao.getStepNamesByWFCode(wfCode), WorkflowStepDTO.class);
	}

	@Override
	public List<WorkflowStepDTO> getStepNamesByWfUid(Long wfUid) throws ServiceException {
		List<WorkflowStepDTO> wfStepDTOList = ObjectExpressionParser.convertModelListToDtoList(wfsDao.getStepNamesByWFUid(wfUid), WorkflowStepDTO.class);
		// Every returned DTO gets the requested wfUid, overwriting whatever the conversion put in
		// that field.
		wfStepDTOList.forEach(item -> item.setWfUid(wfUid));
		return wfStepDTOList;
	}

	/**
	 * These setters replace the autowired DAOs.
	 */
	public void setWorkflowDAO(WorkflowDAO workflowDAO) {
		this.workflowDAO = workflowDAO;
	}

	public void setWfsDao(WorkflowStepDAO wfsDao) {
		this.wfsDao = wfsDao;
	}

	public void setWfdDao(WorkflowDecisionDAO wfdDao) {
		this.wfdDao = wfdDao;
	}

}
