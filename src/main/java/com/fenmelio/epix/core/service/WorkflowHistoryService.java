/*
 * Declares a lookup of the workflow history entries for one work item, found by process id and
 * work item id, failing with ServiceException.
 */
package com.fenmelio.epix.core.service;

import com.fenmelio.epix.core.dto.WorkflowHistoryDTO;
import com.fenmelio.epix.core.service.impl.ServiceException;

import java.util.List;

public interface WorkflowHistoryService {

	List<WorkflowHistoryDTO> getWorkflowHistoryByProcessIdAndWorkitemId(String processId, String workitemId) throws ServiceException;

}
