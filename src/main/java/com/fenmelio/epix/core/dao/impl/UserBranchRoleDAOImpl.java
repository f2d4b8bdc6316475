/*
 * Maintains user-branch-role links. Bulk create and bulk delete each run through one MyBatis batch
 * session, which is flushed at the end and closed in finally; failures are logged and rethrown as
 * DAOException. Single assignments, single deletes and the lookup by user uid use BaseDAO helpers.
 */
package com.fenmelio.epix.core.dao.impl;

import com.fenmelio.epix.core.dao.BaseDAO;
import com.fenmelio.epix.core.dao.UserBranchRoleDAO;
import com.fenmelio.epix.core.model.UserBranchRole;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.ibatis.session.ExecutorType;
import org.apache.ibatis.session.SqlSession;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository
public class UserBranchRoleDAOImpl extends BaseDAO<UserBranchRole> implements UserBranchRoleDAO {
	private static final Logger logger = Logger.getLogger(UserBranchRoleDAOImpl.class);

	@Override
	public Boolean createUserBranchRoles(List<UserBranchRole> ubrList) throws DAOException {
		SqlSession session = openSqlSession(ExecutorType.BATCH);
		try {
			if (ObjectUtils.anyNotNull(ubrList)) {
				// Only entries with a non-null roleUid are queued; the only check on the list is
				// that it is non-null, so an empty list still flushes and returns true.
				ubrList.stream().filter(ubr -> ObjectUtils.anyNotNull(ubr.getRoleUid())).forEach(ubr -> {
					session.insert("UserBranchRoleNameSpace.createUserBranchRole", ubr);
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
	public List<UserBranchRole> getUserBranchRolesByUserUid(Long userUid) throws DAOException {
		return this.selectList("UserBranchRoleNameSpace.getUserBranchRolesByUserUid", userUid);
	}

	@Override
	public boolean assignRole(UserBranchRole userRole) throws DAOException {
		this.insert("UserBranchRoleNameSpace.createUserBranchRole", userRole);
		// Returns true whenever insert completes without throwing.
		return true;
	}

	@Override
	public boolean deleteUserBranchRoles(List<UserBranchRole> ubrList) throws DAOException {

		SqlSession session = openSqlSession(ExecutorType.BATCH);
		try {
			if (ObjectUtils.anyNotNull(ubrList)) {
				ubrList.forEach(ubr -> {
					session.delete("UserBranchRoleNameSpace.deleteUserBranchRoles", ubr);
				});
			}
			session.flushStatements();
		} catch (Exception e) {
			logger.error(e);
			throw new DAOException();
		} finally {
			closeSqlSession(session);
		}

		// This line is reached only when the try block finishes without an exception, because the
		// catch rethrows.
		return true;
	}

	@Override
	public boolean deleteUserBranchRole(UserBranchRole ubr) throws DAOException {
		// The single-link delete runs through update and returns its Boolean, unlike the batched
		// bulk delete.
		return this.update("UserBranchRoleNameSpace.deleteUserBranchRole", ubr);
	}
}
