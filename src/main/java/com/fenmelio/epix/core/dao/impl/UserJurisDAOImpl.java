/*
 * Pages, counts, reads, creates and removes UserJuris records through UserJurisNameSpace
 * statements on the BaseDAO helpers. The list and count methods take the same Search request, so a
 * caller can pair a page with its total. checkUserJuris reuses count so a caller can test for an
 * existing record before creating one.
 */
package com.fenmelio.epix.core.dao.impl;

import com.fenmelio.epix.core.dao.BaseDAO;
import com.fenmelio.epix.core.dao.UserJurisDAO;
import com.fenmelio.epix.core.model.UserJuris;
import com.fenmelio.epix.core.utils.Search;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository
public class UserJurisDAOImpl extends BaseDAO<UserJuris> implements UserJurisDAO {
    private static final Logger logger = Logger.getLogger(UserJurisDAOImpl.class);

    @Override
    public List<UserJuris> getUserJuris(Search<UserJuris> searchRequest) throws DAOException {
        return selectList("UserJurisNameSpace.getUserJurisList", searchRequest);
    }

    @Override
    public Long getTotalRecordNumber(Search searchRequest) throws DAOException {
        return count("UserJurisNameSpace.countUserJuris", searchRequest);
    }

    @Override
    public UserJuris getUserJuris(Long uid) throws DAOException {
        return selectOne("UserJurisNameSpace.getUserJuris", uid);
    }

    @Override
    public Boolean createUserJuris(List<UserJuris> userJurisList) throws DAOException {
        // The whole list goes to one insert statement as a single parameter. True is returned
        // whatever the helper reports, so only a DAOException signals failure.
        insert("UserJurisNameSpace.insertUserJuris", userJurisList);
        return true;
    }

    @Override
    public Boolean deleteUserJuris(UserJuris userJuris) throws DAOException {
        // Removal runs through the update helper, and true is returned in the same way.
        update("UserJurisNameSpace.deleteUserJuris", userJuris);
        return true;
    }

    @Override
    public Long checkUserJuris(UserJuris userJuris) throws DAOException {
        return count("UserJurisNameSpace.checkUserJurisExists", userJuris);
    }
}
