package com.fenmelio.epix.core.dao;

import com.fenmelio.epix.core.dao.impl.DAOException;
import com.fenmelio.epix.core.model.UserEvent;

import java.util.List;

public interface UserEventDAO {

    /**
     * insert user event
     *
     * @param userEvent
     * @return Boolean
     * @throws DAOException
     */
    Boolean insertUserEvent(UserEvent userEvent) throws DAOException;

    /**
     * Get all user events
     *
     * @return List<UserEvent>
     * @throws DAOException
     */
    List<UserEvent> getUserEvents() throws DAOException;


}
