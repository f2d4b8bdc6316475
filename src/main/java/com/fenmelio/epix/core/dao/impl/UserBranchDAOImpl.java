/*
 * Links users to branches. assignBranches replaces a user's whole branch set in one batch session:
 * it deletes by user uid and then inserts each given link. The single-link methods go through
 * BaseDAO insert.
 */
package com.fenmelio.epix.core.dao.impl;

import com.fenmelio.epix.core.dao.BaseDAO;
import com.fenmelio.epix.core.dao.UserBranchDAO;
import com.fenmelio.epix.core.model.UserBranch;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.ibatis.session.ExecutorType;
import org.apache.ibatis.session.SqlSession;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository
public class UserBranchDAOImpl extends BaseDAO<UserBranch> implements UserBranchDAO {
	private static final Logger logger = Logger.getLogger(UserBranchDAOImpl.class);

	@Override
	public boolean assignBranches(Long userUid, List<UserBranch> userBranches) throws DAOException {
		return save("UserBranchNameSpace.deleteUserBranches", userUid, "UserBranchNameSpace.createUserBranch", userBranches);
	}

	/**
	 * The delete is queued before the inserts in the same batch, so the flush runs it first and
	 * the inserts rebuild the set; a null list leaves the user with no branches.
	 */
	private Boolean save(final String deleteStatement, Long userUid, final String insertStatement, List<UserBranch> userBranches) throws DAOException {
		SqlSession session = openSqlSession(ExecutorType.BATCH);
		try {
			session.delete(deleteStatement, userUid);
			if (ObjectUtils.anyNotNull(userBranches)) {
				for (UserBranch userBranch : userBranches) {
					session.insert(insertStatement, userBranch);
				}
			}
			session.flushStatements();
			return true;
		} catch (Exception e) {
			// Any failure is logged and rethrown as DAOException, and the finally block closes the
			// session in either case.
			logger.error(e);
			throw new DAOException();
		} finally {
			closeSqlSession(session);
		}
	}

	@Override
	public boolean assignBranch(UserBranch userBranch) throws DAOException {
		this.insert("UserBranchNameSpace.createUserBranch", userBranch);
		// Returns true whenever insert returns without throwing; the helper's own result is not
		// passed on.
		return true;
	}

	@Override
	public boolean deleteUserBranch(UserBranch userBranch) throws DAOException {

		this.insert("UserBranchNameSpace.deleteUserBranch", userBranch);
		return true;
	}
}
