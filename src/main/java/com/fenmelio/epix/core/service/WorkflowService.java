package com.fenmelio.epix.core.service;

import com.fenmelio.epix.core.dto.WorkflowDTO;
import com.fenmelio.epix.core.dto.WorkflowDecisionDTO;
import com.fenmelio.epix.core.dto.WorkflowStepDTO;
import com.fenmelio.epix.core.service.impl.ServiceException;

import java.util.List;

/**
 * Interface for the business logic of {@link Workflow}
 */
public interface WorkflowService {

    /**
     * Get all workflows
     */
    List<WorkflowDTO> getWorkflows() throws ServiceException;

    /**
     * Get decisions by workflow code and step name
     */
    List<WorkflowDecisionDTO> getWFDecisionsByWFCodeAndStepName(String workflowCode, String stepName) throws ServiceException;

    /**
     * Get step names by workflow code
     */
    List<WorkflowStepDTO> getStepNamesByWFCode(String workflowCode) throws ServiceException;

    /**
     * Get step names by workflow uid
     */
    List<WorkflowStepDTO> getStepNamesByWfUid(Long wfUid) throws ServiceException;

}
