/*
 * Lists a workflow's steps, found either by the workflow's code or by its uid, through two
 * WorkflowStepNameSpace statements on the inherited selectList helper.
 */
package com.fenmelio.epix.core.dao.impl;

import com.fenmelio.epix.core.dao.BaseDAO;
import com.fenmelio.epix.core.dao.WorkflowStepDAO;
import com.fenmelio.epix.core.model.WorkflowStep;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class WorkflowStepDAOImpl extends BaseDAO<WorkflowStep> implements WorkflowStepDAO {

    @Override
    public List<WorkflowStep> getStepNamesByWFCode(String wfCode) throws DAOException {
        return selectList("WorkflowStepNameSpace.getStepNamesByWFCode", wfCode);
    }

    @Override
    public List<WorkflowStep> getStepNamesByWFUid(Long wfUid) throws DAOException {
        // Returns the same result type as the code lookup, but is keyed by the workflow's numeric
        // uid.
        return selectList("WorkflowStepNameSpace.getStepNamesByWFUid", wfUid);
    }

}
