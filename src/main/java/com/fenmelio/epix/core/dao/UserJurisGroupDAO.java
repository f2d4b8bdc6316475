package com.fenmelio.epix.core.dao;

import com.fenmelio.epix.core.dao.impl.DAOException;
import com.fenmelio.epix.core.model.UserJurisGroup;
import com.fenmelio.epix.core.utils.Search;

import java.util.List;

public interface UserJurisGroupDAO {

    /**
     * Get user juris groups
     *
     * @param userJurisGroupSearch
     * @return List<UserJurisGroup>
     * @throws DAOException
     */
    List<UserJurisGroup> getUserJurisGroup(Search<UserJurisGroup> userJurisGroupSearch) throws DAOException;

    /**
     * get total record number of user juris group
     *
     * @param userJurisGroupSearch
     * @return Long
     * @throws DAOException
     */
    Long getTotalRecordNumber(Search userJurisGroupSearch) throws DAOException;

    /**
     * get user juris group by userJurisGroupUid
     *
     * @param userJurisGroupUid
     * @return UserJurisGroup
     * @throws DAOException
     */
    UserJurisGroup getUserJurisGroup(Long userJurisGroupUid) throws DAOException;

    /**
     * create user juris group
     *
     * @param userJurisGroup
     * @return Boolean
     * @throws DAOException
     */
    Boolean createUserJurisGroup(UserJurisGroup userJurisGroup) throws DAOException;

    /**
     * update user juris group
     *
     * @param userJurisGroup
     * @return Boolean
     * @throws DAOException
     */
    Boolean updateUserJurisGroup(UserJurisGroup userJurisGroup) throws DAOException;

    /**
     * delete user juris group
     *
     * @param userJurisGroup
     * @return Boolean
     * @throws DAOException
     */
    Boolean deleteUserJurisGroup(UserJurisGroup userJurisGroup) throws DAOException;
}
