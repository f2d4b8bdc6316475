package com.fenmelio.epix.core.dao;

import com.fenmelio.epix.core.dao.impl.DAOException;
import com.fenmelio.epix.core.model.GroupBranchRole;

import java.util.List;

public interface GroupBranchRoleDAO {
    /**
     * Create group branch roles
     *
     * @param groupBranchRoles
     * @return Boolean
     * @throws DAOException
     */
    Boolean createGroupBranchRoles(List<GroupBranchRole> groupBranchRoles) throws DAOException;

    /**
     * Delete group branch roles
     *
     * @param groupBranchRoles
     * @return Boolean
     * @throws DAOException
     */
    Boolean deleteGroupBranchRoles(List<GroupBranchRole> groupBranchRoles) throws DAOException;

    /**
     * Get roleUids by group uid
     *
     * @param groupUid
     * @return List<GroupBranchRole>
     * @throws DAOException
     */
    List<GroupBranchRole> getRoleUidsByGroupUid(Long groupUid) throws DAOException;


}
