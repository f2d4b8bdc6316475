/*
 * Appends workflow history entries and lists them for a process, using WorkflowHistoryNameSpace
 * statements on the inherited insert and selectList helpers.
 */
package com.fenmelio.epix.core.dao.impl;

import com.fenmelio.epix.core.dao.BaseDAO;
import com.fenmelio.epix.core.dao.WorkflowHistoryDAO;
import com.fenmelio.epix.core.model.WorkflowHistory;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository
public class WorkflowHistoryDAOImpl extends BaseDAO<WorkflowHistory> implements WorkflowHistoryDAO {
    private static final Logger logger = Logger.getLogger(WorkflowHistoryDAOImpl.class);

    @Override
    public Boolean insertWorkflowHistory(WorkflowHistory wfHistory) throws DAOException {
        return insert("WorkflowHistoryNameSpace.insertWorkflowHistory", wfHistory);
    }

    @Override
    public List<WorkflowHistory> getWorkflowHistoryByProcessIdAndWorkitemId(WorkflowHistory wfHistory) throws DAOException {
        // A WorkflowHistory is used as the query object; its process id and workitem id pick the
        // entries, and many rows can match.
        return selectList("WorkflowHistoryNameSpace.getWorkflowHistoryByProcessIdAndWorkitemId", wfHistory);
    }


}
