/*
 * Looks up workflow decisions for one step. A WorkflowStep is passed as the query object, so its
 * workflow code and step name select the matching decisions through the inherited selectList
 * helper.
 */
package com.fenmelio.epix.core.dao.impl;

import com.fenmelio.epix.core.dao.BaseDAO;
import com.fenmelio.epix.core.dao.WorkflowDecisionDAO;
import com.fenmelio.epix.core.model.WorkflowDecision;
import com.fenmelio.epix.core.model.WorkflowStep;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class WorkflowDecisionDAOImpl extends BaseDAO<WorkflowDecision> implements WorkflowDecisionDAO {

    @Override
    public List<WorkflowDecision> getWFDecisionsByWFCodeAndStepName(WorkflowStep wfStep) throws DAOException {
        return selectList("WorkflowDecisionNameSpace.getDecisionByWFCodeAndStepName", wfStep);
    }


}
