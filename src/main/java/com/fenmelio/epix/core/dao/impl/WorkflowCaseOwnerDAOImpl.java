/*
 * Adds and removes owner records for workflow cases through WorkflowCaseOwnerNameSpace statements,
 * returning the inherited helpers' Boolean results directly.
 */
package com.fenmelio.epix.core.dao.impl;

import com.fenmelio.epix.core.dao.BaseDAO;
import com.fenmelio.epix.core.dao.WorkflowCaseOwnerDAO;
import com.fenmelio.epix.core.model.WorkflowCaseOwner;

import org.springframework.stereotype.Repository;

@Repository
public class WorkflowCaseOwnerDAOImpl extends BaseDAO<WorkflowCaseOwner> implements WorkflowCaseOwnerDAO {

    @Override
    public Boolean deleteWorkflowCaseOwner(WorkflowCaseOwner wfco) throws DAOException {
        // Removal goes through the update helper with the deleteByCaseId statement, so the case id
        // on wfco chooses the rows affected.
        return update("WorkflowCaseOwnerNameSpace.deleteByCaseId", wfco);
    }


    @Override
    public Boolean insertWorkflowCaseOwner(WorkflowCaseOwner wfCaseOwner) throws DAOException {
        return insert("WorkflowCaseOwnerNameSpace.insertWorkflowCaseOwner", wfCaseOwner);
    }

}
