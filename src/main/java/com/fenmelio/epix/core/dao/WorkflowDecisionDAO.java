/*
 * Declares one lookup that returns the decisions for a workflow step; the whole WorkflowStep is
 * passed as the criteria object, and failures arrive as DAOException.
 */
package com.fenmelio.epix.core.dao;

import com.fenmelio.epix.core.dao.impl.DAOException;
import com.fenmelio.epix.core.model.WorkflowDecision;
import com.fenmelio.epix.core.model.WorkflowStep;

import java.util.List;

public interface WorkflowDecisionDAO{

    /**
     * get wf decisions
     *
     * @param workflowStep
     * @return List<WorkflowDecision>
     * @throws DAOException
     */
    List<WorkflowDecision> getWFDecisionsByWFCodeAndStepName(WorkflowStep workflowStep) throws DAOException;
}
