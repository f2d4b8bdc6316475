/*
 * Declares a read of workflow records that takes no argument and reports failure through
 * DAOException.
 */
package com.fenmelio.epix.core.dao;

import com.fenmelio.epix.core.dao.impl.DAOException;
import com.fenmelio.epix.core.model.Workflow;

import java.util.List;

public interface WorkflowDAO {

    List<Workflow> getWorkflows() throws DAOException;
}
