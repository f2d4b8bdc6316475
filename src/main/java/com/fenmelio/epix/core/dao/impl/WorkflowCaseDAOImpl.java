/*
 * Reads and writes workflow case records through WorkflowCaseNameSpace statements and returns the
 * inherited helpers' results unchanged. A case is found either by its case id or by the process id
 * and workitem id set on a WorkflowCase used as a query object. Locking and unlocking are separate
 * update statements run on the passed case.
 */
package com.fenmelio.epix.core.dao.impl;

import com.fenmelio.epix.core.dao.BaseDAO;
import com.fenmelio.epix.core.dao.WorkflowCaseDAO;
import com.fenmelio.epix.core.model.WorkflowCase;

import org.springframework.stereotype.Repository;

@Repository
public class WorkflowCaseDAOImpl extends BaseDAO<WorkflowCase> implements WorkflowCaseDAO {

    @Override
    public Boolean updateWorkflowCase(WorkflowCase wfCase) throws DAOException {
        return update("WorkflowCaseNameSpace.updateWFCase", wfCase);
    }

    @Override
    public Boolean updateWFCaseByProcessIdAndWorkitemId(WorkflowCase wfCase) throws DAOException {
        return update("WorkflowCaseNameSpace.updateWFCaseByProcessIdAndWorkitemId", wfCase);
    }

    @Override
    public Boolean lockWorkflowCase(WorkflowCase wfCase) throws DAOException {
        // Lock and unlock each pass the whole case object, so callers must set the fields the two
        // statements read before calling.
        return update("WorkflowCaseNameSpace.lockWorkflowCase", wfCase);
    }

    @Override
    public Boolean unlockWorkflowCase(WorkflowCase wfCase) throws DAOException {
        return update("WorkflowCaseNameSpace.unlockWorkflowCase", wfCase);
    }

    @Override
    public Boolean createWorkflowCase(WorkflowCase wfCase) throws DAOException {
        return insert("WorkflowCaseNameSpace.createWorkflowCase", wfCase);
    }

    @Override
    public WorkflowCase getWorkflowCaseByCaseId(String caseId) throws DAOException {
        return selectOne("WorkflowCaseNameSpace.getWorkflowCase", caseId);
    }

    @Override
    public WorkflowCase getWorkflowCaseByProcessIdAndWorkitemId(WorkflowCase wfCase) throws DAOException {
        // The passed case serves only as a parameter holder, and selectOne expects a single
        // matching row.
        return selectOne("WorkflowCaseNameSpace.getWorkflowCaseByProcessIdAndWorkitemId", wfCase);
    }
}
