package com.fenmelio.epix.core.dao;

import com.fenmelio.epix.core.dao.impl.DAOException;
import com.fenmelio.epix.core.model.WorkflowHistory;

import java.util.List;

public interface WorkflowHistoryDAO {

    /**
     * insert WorkflowHistory
     *
     * @param workflowHistory
     * @return Boolean
     * @throws DAOException
     */
    Boolean insertWorkflowHistory(WorkflowHistory workflowHistory) throws DAOException;

    /**
     * get WorkflowHistory by processId and workitemId
     *
     * @param workflowHistory
     * @return List<WorkflowHistory>
     * @throws DAOException
     */
    List<WorkflowHistory> getWorkflowHistoryByProcessIdAndWorkitemId(WorkflowHistory workflowHistory) throws DAOException;
}
