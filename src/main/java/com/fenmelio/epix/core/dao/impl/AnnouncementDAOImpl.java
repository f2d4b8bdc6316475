/*
 * Reads every announcement row through the mapped statement
 * AnnouncementNameSpace.getAllAnnouncement, using the query helpers inherited from BaseDAO; it
 * takes no filter and keeps no state.
 */
package com.fenmelio.epix.core.dao.impl;

import com.fenmelio.epix.core.dao.AnnouncementDAO;
import com.fenmelio.epix.core.dao.BaseDAO;
import com.fenmelio.epix.core.model.Announcement;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class AnnouncementDAOImpl extends BaseDAO<Announcement> implements AnnouncementDAO {

	@Override
	public List<Announcement> getAllAnnouncement() throws DAOException {
		return this.selectList("AnnouncementNameSpace.getAllAnnouncement");
	}

}
