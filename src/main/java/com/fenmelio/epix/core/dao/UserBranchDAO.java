package com.fenmelio.epix.core.dao;

import com.fenmelio.epix.core.dao.impl.DAOException;
import com.fenmelio.epix.core.model.UserBranch;

import java.util.List;

public interface UserBranchDAO {
    /**
     * Assign branches for a User.
     *
     * @param userUid
     * @param userBranch
     * @return boolean
     * @throws DAOException
     */
    boolean assignBranches(Long userUid, List<UserBranch> userBranch) throws DAOException;

    /**
     * Assign a branch for a User.
     *
     * @param userBranch
     * @return boolean
     * @throws DAOException
     */
    boolean assignBranch(UserBranch userBranch) throws DAOException;

    /**
     * Delete user branch
     *
     * @param userBranch
     * @return boolean
     * @throws DAOException
     */
    boolean deleteUserBranch(UserBranch userBranch) throws DAOException;

}
