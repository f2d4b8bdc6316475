package com.fenmelio.epix.core.dao;

import com.fenmelio.epix.core.dao.impl.DAOException;
import com.fenmelio.epix.core.model.UserBranchRole;

import java.util.List;

public interface UserBranchRoleDAO {

    /**
     * Create user branch roles
     *
     * @param userBranchRoles
     * @return Boolean
     * @throws DAOException
     */
    Boolean createUserBranchRoles(List<UserBranchRole> userBranchRoles) throws DAOException;

    /**
     * get user branch roles by userUid
     *
     * @param userUid
     * @return List<UserBranchRole>
     * @throws DAOException
     */
    List<UserBranchRole> getUserBranchRolesByUserUid(Long userUid) throws DAOException;


    /**
     * Assign a role for a User.
     *
     * @param userBranchRole
     * @return boolean
     * @throws DAOException
     */
    boolean assignRole(UserBranchRole userBranchRole) throws DAOException;

    /**
     * Delete user branch roles
     *
     * @param userBranchRoles
     * @return boolean
     * @throws DAOException
     */
    boolean deleteUserBranchRoles(List<UserBranchRole> userBranchRoles) throws DAOException;

    /**
     * Delete user branch role
     *
     * @param userBranchRole
     * @return boolean
     * @throws DAOException
     */
    boolean deleteUserBranchRole(UserBranchRole userBranchRole) throws DAOException;
}
