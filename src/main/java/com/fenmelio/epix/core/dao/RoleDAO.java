package com.fenmelio.epix.core.dao;

import com.fenmelio.epix.core.dao.impl.DAOException;
import com.fenmelio.epix.core.model.Role;
import com.fenmelio.epix.core.model.UserBranchRole;
import com.fenmelio.epix.core.utils.Search;

import java.util.List;

public interface RoleDAO {

    /**
     * Get roles
     *
     * @param roleSearch
     * @return List<Role>
     * @throws DAOException
     */
    List<Role> getRoles(Search<Role> roleSearch) throws DAOException;

    /**
     * Get total record number
     *
     * @param roleSearch
     * @return Long
     * @throws DAOException
     */
    Long getTotalRecordNumber(Search<Role> roleSearch) throws DAOException;

    /**
     * Get role by role uid
     *
     * @param roleUid
     * @return Role
     * @throws DAOException
     */
    Role getRole(Long roleUid) throws DAOException;

    /**
     * Create new role
     *
     * @param role
     * @return Long
     * @throws DAOException
     */
    Long createRole(Role role) throws DAOException;

    /**
     * Update the role
     *
     * @param role
     * @throws DAOException
     */
    void updateRole(Role role) throws DAOException;

    /**
     * Delete the role
     *
     * @param role
     * @throws DAOException
     */
    void deleteRole(Role role) throws DAOException;

    /**
     * Check Role Name
     *
     * @param roleName
     * @return Boolean
     * @throws DAOException
     */
    Boolean checkRoleName(String roleName) throws DAOException;

    /**
     * Check If Role Is In Use
     *
     * @param roleUid
     * @return Boolean
     * @throws DAOException
     */
    Boolean checkIfRoleIsInUse(Long roleUid) throws DAOException;

    /**
     * get roles by user uid and branch uid
     *
     * @param userBranchRole
     * @return list<Role>
     * @throws DAOException
     */
    List<Role> getRolesByUserBranchUid(UserBranchRole userBranchRole) throws DAOException;
}
