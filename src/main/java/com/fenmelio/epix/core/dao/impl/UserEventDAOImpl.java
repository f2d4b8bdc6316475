/*
 * Stores and lists user events by passing UserEventNameSpace statement ids to the inherited insert
 * and selectList helpers; insertUserEvent returns whatever the inherited insert reports.
 */
package com.fenmelio.epix.core.dao.impl;

import com.fenmelio.epix.core.dao.BaseDAO;
import com.fenmelio.epix.core.dao.UserEventDAO;
import com.fenmelio.epix.core.model.UserEvent;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository
public class UserEventDAOImpl extends BaseDAO<UserEvent> implements UserEventDAO {
    private static final Logger logger = Logger.getLogger(UserEventDAOImpl.class);

    @Override
    public Boolean insertUserEvent(UserEvent userEvent) throws DAOException {
        return insert("UserEventNameSpace.insertUserEvent", userEvent);
    }

    @Override
    public List<UserEvent> getUserEvents() throws DAOException {
        // No parameter is passed, so the mapped statement alone decides which events come back.
        return selectList("UserEventNameSpace.getUserEvents");
    }
}
