package com.fenmelio.epix.core.dao;

import com.fenmelio.epix.core.dao.impl.DAOException;
import com.fenmelio.epix.core.model.WorkflowCaseOwner;

public interface WorkflowCaseOwnerDAO {

    /**
     * Delete workflow case owner
     *
     * @param ownerObj
     * @return Boolean
     * @throws DAOException
     */
    Boolean deleteWorkflowCaseOwner(WorkflowCaseOwner ownerObj) throws DAOException;

    /**
     * insert workflow case owner
     *
     * @param ownerObj
     * @return Boolean
     * @throws DAOException
     */
    Boolean insertWorkflowCaseOwner(WorkflowCaseOwner ownerObj) throws DAOException;

}
