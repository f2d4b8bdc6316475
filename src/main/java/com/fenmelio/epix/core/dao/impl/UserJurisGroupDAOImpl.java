/*
 * Provides paged listing, counting, single lookup, creation, update and soft deletion of
 * UserJurisGroup records, each through one UserJurisGroupNameSpace statement on the inherited
 * BaseDAO helpers. The list and count methods take the same Search request, so a page and its
 * total come from matching criteria.
 */
package com.fenmelio.epix.core.dao.impl;

import com.fenmelio.epix.core.dao.BaseDAO;
import com.fenmelio.epix.core.dao.UserJurisGroupDAO;
import com.fenmelio.epix.core.model.UserJurisGroup;
import com.fenmelio.epix.core.utils.Search;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository
public class UserJurisGroupDAOImpl extends BaseDAO<UserJurisGroup> implements UserJurisGroupDAO {
    private static final Logger logger = Logger.getLogger(UserJurisGroupDAOImpl.class);


    @Override
    public List<UserJurisGroup> getUserJurisGroup(Search<UserJurisGroup> searchRequest) throws DAOException {
        return selectList("UserJurisGroupNameSpace.getUserJurisGroups", searchRequest);
    }

    @Override
    public Long getTotalRecordNumber(Search searchRequest) throws DAOException {
        return count("UserJurisGroupNameSpace.countUserJurisGroup", searchRequest);
    }

    @Override
    public UserJurisGroup getUserJurisGroup(Long uid) throws DAOException {
        return selectOne("UserJurisGroupNameSpace.getUserJurisGroup", uid);
    }

    @Override
    public Boolean createUserJurisGroup(UserJurisGroup userJurisGroup) throws DAOException {
        // The helper's result is ignored and true is returned, as in the update and delete methods
        // below, so failure shows only as a DAOException.
        insert("UserJurisGroupNameSpace.insertUserJurisGroup", userJurisGroup);
        return true;
    }

    @Override
    public Boolean updateUserJurisGroup(UserJurisGroup userJurisGroup) throws DAOException {
        update("UserJurisGroupNameSpace.updateUserJurisGroup", userJurisGroup);
        return true;
    }

    @Override
    public Boolean deleteUserJurisGroup(UserJurisGroup userJurisGroup) throws DAOException {
        // This uses the softDelete helper instead of a plain delete. What happens to the row is
        // defined by that helper and the mapped statement.
        softDelete("UserJurisGroupNameSpace.deleteUserJurisGroup", userJurisGroup);
        return true;
    }


}
