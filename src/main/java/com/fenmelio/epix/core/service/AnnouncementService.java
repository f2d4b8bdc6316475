/*
 * Contract for fetching every announcement as a list of DTOs.
 */
package com.fenmelio.epix.core.service;

import com.fenmelio.epix.core.dto.AnnouncementDTO;

import java.util.List;

public interface AnnouncementService {

	List<AnnouncementDTO> getAllAnnouncement();

}
