package com.fenmelio.epix.core.dao;

import com.fenmelio.epix.core.dao.impl.DAOException;
import com.fenmelio.epix.core.model.Announcement;

import java.util.List;

public interface AnnouncementDAO {

    /**
     * get all announcements List
     *
     * @return List<Announcement>
     * @throws DAOException
     */
    List<Announcement> getAllAnnouncement() throws DAOException;
}
