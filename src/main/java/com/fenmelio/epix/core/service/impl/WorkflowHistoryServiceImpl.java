/*
 * Fetches the workflow history entries for one process and work item and returns them as DTOs.
 */
package com.fenmelio.epix.core.service.impl;

import com.fenmelio.epix.core.dao.WorkflowHistoryDAO;
import com.fenmelio.epix.core.dto.WorkflowHistoryDTO;
import com.fenmelio.epix.core.model.WorkflowHistory;
import com.fenmelio.epix.core.service.WorkflowHistoryService;
import com.fenmelio.epix.core.utils.ObjectExpressionParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WorkflowHistoryServiceImpl implements WorkflowHistoryService {
	@Autowired
	private WorkflowHistoryDAO workflowHistoryDAO;

	/**
	 * Both ids must be non-blank; otherwise the empty list is returned and the DAO is never
	 * queried. For example, ("P1", " ") returns an empty list.
	 */
	@Override
	public List<WorkflowHistoryDTO> getWorkflowHistoryByProcessIdAndWorkitemId(String processId, String workitemId)
			throws ServiceException {
		List<WorkflowHistoryDTO> wfhoList = new ArrayList<WorkflowHistoryDTO>();
		if (StringUtils.isNotBlank(processId) && StringUtils.isNotBlank(workitemId)) {
			WorkflowHistory wfHistory = new WorkflowHistory();
			wfHistory.setProcessId(processId);
			wfHistory.setWorkItemId(workitemId);
			// The ids travel to the DAO inside a WorkflowHistory model used as the query criteria.
			List<WorkflowHistory> wfHistoryList = workflowHistoryDAO.getWorkflowHistoryByProcessIdAndWorkitemId(wfHistory);
			wfhoList = ObjectExpressionParser.convertModelListToDtoList(wfHistoryList, WorkflowHistoryDTO.class);
		}
		return wfhoList;
	}

	public void setWorkflowHistoryDAO(WorkflowHistoryDAO workflowHistoryDAO) {
		this.workflowHistoryDAO = workflowHistoryDAO;
	}

}
