/*
 * Maintains group-to-branch-role links. Creation and deletion each run their whole list in one
 * MyBatis batch session: statements are queued, sent together by flushStatements, and the session
 * is closed in finally. Any failure is logged and rethrown as DAOException. The lookup by group
 * uid goes through the BaseDAO list helper.
 */
package com.fenmelio.epix.core.dao.impl;

import com.fenmelio.epix.core.dao.BaseDAO;
import com.fenmelio.epix.core.dao.GroupBranchRoleDAO;
import com.fenmelio.epix.core.model.GroupBranchRole;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.ibatis.session.ExecutorType;
import org.apache.ibatis.session.SqlSession;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository
public class GroupBranchRoleDAOImpl extends BaseDAO<GroupBranchRole> implements GroupBranchRoleDAO {
	private static final Logger logger = Logger.getLogger(GroupBranchRoleDAOImpl.class);

	@Override
	public Boolean createGroupBranchRoles(List<GroupBranchRole> gbrList) throws DAOException {
		// In BATCH mode each insert is queued and only executed at flushStatements, so a database
		// error can surface at the flush rather than at the insert call.
		SqlSession session = openSqlSession(ExecutorType.BATCH);
		try {
			// anyNotNull with a single list argument is true whenever the list itself is non-null;
			// an empty list queues nothing, yet still flushes and returns true.
			if (ObjectUtils.anyNotNull(gbrList)) {
				// Entries whose roleUid is null are skipped, so a list of three with one null
				// roleUid queues two inserts.
				gbrList.stream().filter(gbr -> ObjectUtils.anyNotNull(gbr.getRoleUid())).forEach(gbr -> {
					session.insert("GroupBranchRoleNameSpace.createGroupBranchRoles", gbr);
				});
			}
			session.flushStatements();
			return true;
		} catch (Exception e) {
			logger.error(e);
			throw new DAOException();
		} finally {
			closeSqlSession(session);
		}
	}

	@Override
	public Boolean deleteGroupBranchRoles(List<GroupBranchRole> gbrList) throws DAOException {
		SqlSession session = openSqlSession(ExecutorType.BATCH);
		try {
			if (ObjectUtils.anyNotNull(gbrList)) {
				// Unlike creation, every entry is queued for deletion, with no roleUid filter.
				gbrList.forEach(gbr -> {
					session.delete("GroupBranchRoleNameSpace.deleteGroupBranchRoles", gbr);
				});
			}
			session.flushStatements();
			return true;
		} catch (Exception e) {
			logger.error(e);
			throw new DAOException();
		} finally {
			closeSqlSession(session);
		}
	}

	@Override
	public List<GroupBranchRole> getRoleUidsByGroupUid(Long groupUid) throws DAOException {
		return this.selectList("GroupBranchRoleNameSpace.getRoleUidsByGroupUid", groupUid);
	}
}
