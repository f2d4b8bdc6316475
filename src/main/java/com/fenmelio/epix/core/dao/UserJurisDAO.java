package com.fenmelio.epix.core.dao;

import com.fenmelio.epix.core.dao.impl.DAOException;
import com.fenmelio.epix.core.model.UserJuris;
import com.fenmelio.epix.core.utils.Search;

import java.util.List;

public interface UserJurisDAO {

    /**
     * Get user juris
     *
     * @param userJurisSearch
     * @return List<UserJuris>
     * @throws DAOException
     */
    List<UserJuris> getUserJuris(Search<UserJuris> userJurisSearch) throws DAOException;

    /**
     * get total record number of user juris
     *
     * @param userJurisSearch
     * @return Long
     * @throws DAOException
     */
    Long getTotalRecordNumber(Search userJurisSearch) throws DAOException;

    /**
     * check user juris
     *
     * @param userJuris
     * @return Long
     * @throws DAOException
     */
    Long checkUserJuris(UserJuris userJuris) throws DAOException;

    /**
     * get user juris by userJurisUid
     *
     * @param userJurisUid
     * @return UserJuris
     * @throws DAOException
     */
    UserJuris getUserJuris(Long userJurisUid) throws DAOException;

    /**
     * create user juris
     *
     * @param userJurisList
     * @return Boolean
     * @throws DAOException
     */
    Boolean createUserJuris(List<UserJuris> userJurisList) throws DAOException;

    /**
     * delete user juris
     *
     * @param userJuris
     * @return Boolean
     * @throws DAOException
     */
    Boolean deleteUserJuris(UserJuris userJuris) throws DAOException;
}
