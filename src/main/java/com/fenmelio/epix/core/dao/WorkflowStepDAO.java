/*
 * Declares two reads that return workflow step lists, one selected by a workflow code string and
 * one by a numeric workflow uid.
 */
package com.fenmelio.epix.core.dao;

import com.fenmelio.epix.core.dao.impl.DAOException;
import com.fenmelio.epix.core.model.WorkflowStep;

import java.util.List;

public interface WorkflowStepDAO {

    /**
     * Selects steps by the code string, where the other method selects by uid.
     */
    List<WorkflowStep> getStepNamesByWFCode(String wfCode) throws DAOException;

    /**
     * get stepNames
     *
     * @param workflowUid
     * @return List<WorkflowStep>
     * @throws DAOException
     */
    List<WorkflowStep> getStepNamesByWFUid(Long workflowUid) throws DAOException;
}
