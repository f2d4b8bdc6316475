/*
 * Manages role records through RoleNameSpace mapped statements, delegating every call to BaseDAO
 * helpers. Searches and their totals take the same Search wrapper. Creation returns the uid held
 * by the role after the insert, deletion goes through softDelete, and the two check methods turn a
 * count into a Boolean.
 */
package com.fenmelio.epix.core.dao.impl;

import com.fenmelio.epix.core.dao.BaseDAO;
import com.fenmelio.epix.core.dao.RoleDAO;
import com.fenmelio.epix.core.model.Role;
import com.fenmelio.epix.core.model.UserBranchRole;
import com.fenmelio.epix.core.utils.Search;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository
public class RoleDAOImpl extends BaseDAO<Role> implements RoleDAO {
	private static final Logger logger = Logger.getLogger(RoleDAOImpl.class);

	@Override
	public List<Role> getRoles(final Search<Role> searchRequest) throws DAOException {
		return this.selectList("RoleNameSpace.getRoles", searchRequest);
	}

	@Override
	public Role getRole(final Long uid) throws DAOException {
		return this.selectOne("RoleNameSpace.getRole", uid);
	}

	@Override
	public Long createRole(final Role role) throws DAOException {
		insert("RoleNameSpace.insertRole", role);
		// The uid is read back from the role after the insert, so it reflects whatever the insert
		// left on the object.
		return role.getUid();
	}

	@Override
	public void updateRole(final Role role) throws DAOException {
		update("RoleNameSpace.updateRole", role);
	}

	@Override
	public void deleteRole(final Role role) throws DAOException {
		// Uses the softDelete helper with the whole role as the parameter.
		softDelete("RoleNameSpace.deleteRole", role);
	}

	@Override
	public Long getTotalRecordNumber(final Search<Role> searchRequest) throws DAOException {
		return this.count("RoleNameSpace.countRole", searchRequest);
	}

	@Override
	public Boolean checkRoleName(String roleName) throws DAOException {
		Long cnt = this.count("RoleNameSpace.checkRoleName", roleName);

		// A null or zero count means the name is not taken, and the method returns false; any
		// positive count returns true.
		if (ObjectUtils.anyNotNull(cnt) && cnt > 0) {
			return true;
		}
		return false;
	}
	
	@Override
	public Boolean checkIfRoleIsInUse(Long uid) throws DAOException {
		Long cnt = this.count("RoleNameSpace.checkIfRoleIsInUse", uid);
		logger.debug("Check if the same role name existed. " + cnt);
		// The count is unboxed here, so it must not be null; any count above zero marks the role
		// as in use.
		if (cnt > 0) {
			return true;
		}
		return false;
	}

	@Override
	public List<Role> getRolesByUserBranchUid(UserBranchRole userBranchRole) throws DAOException {
		return this.selectList("RoleNameSpace.getRolesByUserBranchUid", userBranchRole);
	}
}
