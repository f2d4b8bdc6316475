package com.fenmelio.epix.core.service;

import com.fenmelio.epix.core.dto.WorkFlowCaseDTO;
import com.fenmelio.epix.core.dto.WorkflowCaseInputDTO;
import com.fenmelio.epix.core.dto.WorkflowStepDTO;
import com.fenmelio.epix.core.dto.WorkitemCaseOutputDTO;
import com.fenmelio.epix.core.service.impl.ServiceException;

public interface CaseService {

    Boolean updateWorkflowCase(WorkFlowCaseDTO workFlowCase) throws ServiceException;

    /**
     * This interface will submit the decision in the workitem
     *
     * @param workflowStep workflowStep
     * @return Boolean
     * @throws ServiceException
     */

    Boolean submitDecision(WorkflowStepDTO workflowStep) throws ServiceException;

    /**
     * This interface will check the user eligibility to view a particular
     * workitem
     *
     * @param caseId caseId
     * @param userId userId
     * @return Boolean
     * @throws ServiceException
     */

    Boolean checkCaseAccessRight(String caseId, String userId) throws ServiceException;

    WorkitemCaseOutputDTO lockWorkflowCase(WorkflowCaseInputDTO caseInput) throws ServiceException;

    Boolean checkLockStatus(String processId, String workItemId, String userId) throws ServiceException;

    Boolean unlockWorkflowCase(WorkflowCaseInputDTO caseInput) throws ServiceException;

    Boolean checkCaseByCaseIdAndUserId(Long workFlowId, String userId) throws ServiceException;

}
