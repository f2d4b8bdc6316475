/*
 * Fetches every Announcement model from the injected DAO and returns them as AnnouncementDTO
 * objects through the shared model-to-DTO converter. It does no filtering or sorting of its own.
 */
package com.fenmelio.epix.core.service.impl;

import com.fenmelio.epix.core.dao.AnnouncementDAO;
import com.fenmelio.epix.core.dto.AnnouncementDTO;
import com.fenmelio.epix.core.model.Announcement;
import com.fenmelio.epix.core.service.AnnouncementService;
import com.fenmelio.epix.core.service.BaseService;
import com.fenmelio.epix.core.utils.ObjectExpressionParser;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AnnouncementServiceImpl extends BaseService implements AnnouncementService
{
    private static final Logger logger = Logger.getLogger(AnnouncementServiceImpl.class);
    @Autowired
    private AnnouncementDAO announcementDAO;

    @Override
    public List<AnnouncementDTO> getAllAnnouncement()
    {
        // The DAO is called on every request, so each call reflects the current stored
        // announcements rather than a cached list.
        List<Announcement> announcementList = announcementDAO.getAllAnnouncement();
        List<AnnouncementDTO> announcementOutputList = ObjectExpressionParser.convertModelListToDtoList(announcementList, AnnouncementDTO.class);
        return announcementOutputList;
    }


    /**
     * Lets a caller replace the field-injected DAO when the service is wired by hand.
     */
    public void setAnnouncementDAO(AnnouncementDAO announcementDAO)
    {
        this.announcementDAO = announcementDAO;
    }

}
