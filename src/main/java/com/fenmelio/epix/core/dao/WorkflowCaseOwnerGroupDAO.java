package com.fenmelio.epix.core.dao;

import com.fenmelio.epix.core.dao.impl.DAOException;
import com.fenmelio.epix.core.model.WorkflowCaseOwnerGroup;

public interface WorkflowCaseOwnerGroupDAO {

    /**
     * insert Workflow Case Owner Group
     *
     * @param ownerGroupObj
     * @return Boolean
     * @throws DAOException
     */
    Boolean insertWorkflowCaseOwnerGroup(WorkflowCaseOwnerGroup ownerGroupObj) throws DAOException;

    /**
     * Delete Workflow Case Owner Group
     *
     * @param ownerGroupObj
     * @return Boolean
     * @throws DAOException
     */
    Boolean deleteWorkflowCaseOwnerGroup(WorkflowCaseOwnerGroup ownerGroupObj) throws DAOException;
}
