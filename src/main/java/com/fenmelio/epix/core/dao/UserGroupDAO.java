package com.fenmelio.epix.core.dao;

import com.fenmelio.epix.core.dao.impl.DAOException;
import com.fenmelio.epix.core.model.UserGroup;

import java.util.List;

public interface UserGroupDAO {

    /**
     * Assign groups for a User.
     *
     * @param userUid
     * @param userGroup
     * @return boolean
     * @throws DAOException
     */
    boolean assignGroups(Long userUid, List<UserGroup> userGroup) throws DAOException;

    /**
     * Assign a group for a User.
     *
     * @param userGroup
     * @return boolean
     * @throws DAOException
     */
    boolean assignGroup(UserGroup userGroup) throws DAOException;

    /**
     * Delete user group
     *
     * @param userGroup
     * @return boolean
     * @throws DAOException
     */
    boolean deleteUserGroup(UserGroup userGroup) throws DAOException;

}
