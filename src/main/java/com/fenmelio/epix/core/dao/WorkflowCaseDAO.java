package com.fenmelio.epix.core.dao;

import com.fenmelio.epix.core.dao.impl.DAOException;
import com.fenmelio.epix.core.model.WorkflowCase;

public interface WorkflowCaseDAO {

    /**
     * update workflow case
     *
     * @param workflowCase
     * @return Boolean
     * @throws DAOException
     */
    Boolean updateWorkflowCase(WorkflowCase workflowCase) throws DAOException;

    /**
     * update wf case by processId and workitemId
     *
     * @param workflowCase
     * @return Boolean
     * @throws DAOException
     */
    Boolean updateWFCaseByProcessIdAndWorkitemId(WorkflowCase workflowCase) throws DAOException;

    /**
     * create workflow case
     *
     * @param workflowCase
     * @return Boolean
     * @throws DAOException
     */
    Boolean createWorkflowCase(WorkflowCase workflowCase) throws DAOException;

    /**
     * get workflow case by caseId
     *
     * @param caseId
     * @return workflowCase
     * @throws DAOException
     */
    WorkflowCase getWorkflowCaseByCaseId(String caseId) throws DAOException;

    /**
     * get workflow case by processId and workitemId
     *
     * @param workflowCase
     * @return workflowCase
     * @throws DAOException
     */
    WorkflowCase getWorkflowCaseByProcessIdAndWorkitemId(WorkflowCase workflowCase) throws DAOException;

    /**
     * lock workflow case
     *
     * @param workflowCase
     * @return Boolean
     * @throws DAOException
     */
    Boolean lockWorkflowCase(WorkflowCase workflowCase) throws DAOException;

    /**
     * unlock workflow case
     *
     * @param workflowCase
     * @return Boolean
     * @throws DAOException
     */
    Boolean unlockWorkflowCase(WorkflowCase workflowCase) throws DAOException;
}
