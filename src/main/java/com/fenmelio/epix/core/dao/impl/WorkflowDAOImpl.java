/*
 * Lists workflow definitions by running the parameterless WorkflowNameSpace.getWorkflows statement
 * through the inherited selectList helper and returning its list unchanged.
 */
package com.fenmelio.epix.core.dao.impl;

import com.fenmelio.epix.core.dao.BaseDAO;
import com.fenmelio.epix.core.dao.WorkflowDAO;
import com.fenmelio.epix.core.model.Workflow;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class WorkflowDAOImpl extends BaseDAO<Workflow> implements WorkflowDAO {


    @Override
    public List<Workflow> getWorkflows() throws DAOException {
        return selectList("WorkflowNameSpace.getWorkflows");
    }

}
