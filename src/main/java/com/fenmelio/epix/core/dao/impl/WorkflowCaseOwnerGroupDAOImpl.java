/*
 * Adds and removes owner-group records for workflow cases through WorkflowCaseOwnerGroupNameSpace
 * statements, passing the inherited helpers' Boolean results straight back.
 */
package com.fenmelio.epix.core.dao.impl;

import com.fenmelio.epix.core.dao.BaseDAO;
import com.fenmelio.epix.core.dao.WorkflowCaseOwnerGroupDAO;
import com.fenmelio.epix.core.model.WorkflowCaseOwnerGroup;

import org.springframework.stereotype.Repository;

@Repository
public class WorkflowCaseOwnerGroupDAOImpl extends BaseDAO<WorkflowCaseOwnerGroup> implements WorkflowCaseOwnerGroupDAO{

    @Override
    public Boolean insertWorkflowCaseOwnerGroup(WorkflowCaseOwnerGroup wfCaseOwnerGroup) throws DAOException {
        return insert("WorkflowCaseOwnerGroupNameSpace.insertWorkflowCaseOwnerGroup", wfCaseOwnerGroup);
    }

    @Override
    public Boolean deleteWorkflowCaseOwnerGroup(WorkflowCaseOwnerGroup wfcog) throws DAOException{
        // Removal runs through the update helper with the deleteByCaseId statement, so the case id
        // on wfcog selects which rows it affects.
        return update("WorkflowCaseOwnerGroupNameSpace.deleteByCaseId", wfcog);
    }
}
