/*
 * Manages user jurisdiction rows, each tying a user, role and group id to one team. A DTO with a
 * list of team uids becomes one row per team, all inserted in one DAO call. Update reads the
 * stored record by the DTO's uid and deletes every row sharing its user, role and group id. It
 * then inserts fresh rows built from the DTO, so the team set is replaced as a whole.
 * checkUserJuris maps a missing or non-positive match to -1.
 */
package com.fenmelio.epix.core.service.impl;

import com.fenmelio.epix.core.dao.UserJurisDAO;
import com.fenmelio.epix.core.dto.UserJurisDTO;
import com.fenmelio.epix.core.dto.UserJurisListOutputDTO;
import com.fenmelio.epix.core.dto.UserJurisOutputDTO;
import com.fenmelio.epix.core.model.UserJuris;
import com.fenmelio.epix.core.service.BaseService;
import com.fenmelio.epix.core.service.UserJurisService;
import com.fenmelio.epix.core.utils.ObjectExpressionParser;
import com.fenmelio.epix.core.utils.Page;
import com.fenmelio.epix.core.utils.Search;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class UserJurisServiceImpl extends BaseService implements UserJurisService {
	private static final Logger logger = Logger.getLogger(UserJurisServiceImpl.class);

	@Autowired
	private UserJurisDAO userJurisDAO;

	@Override
	public Page getUserJuris(Search<UserJuris> searchRequest) throws ServiceException {
		List<UserJuris> userJurisList = userJurisDAO.getUserJuris(searchRequest);
		List<UserJurisListOutputDTO> userJurisDTOList = ObjectExpressionParser.convertModelListToDtoList(userJurisList, UserJurisListOutputDTO.class);
		Page page = searchRequest.getPage();
		page.setElementList(userJurisDTOList);
		// The total count is queried only when paging is requested.
		if (page.getPageRequired()) {
			page.setTotalElements(userJurisDAO.getTotalRecordNumber(searchRequest));
		}
		return page;
	}

	@Override
	public UserJurisOutputDTO getUserJuris(Long uid) throws ServiceException {
		UserJuris userJuris = userJurisDAO.getUserJuris(uid);
		if (!ObjectUtils.anyNotNull(userJuris)) {
			throw new ServiceException("userJuris.search.notFound");
		}
		return ObjectExpressionParser.convertModelToDto(userJuris, UserJurisOutputDTO.class);
	}

	@Override
	@Transactional(value = "transactionManager", propagation = Propagation.REQUIRED)
	public Boolean createUserJuris(Long loginUserUid, UserJurisDTO userJurisDTO) throws ServiceException {
		/* the user juris is granted to teams */
		if (ObjectUtils.anyNotNull(userJurisDTO) && ObjectUtils.anyNotNull(userJurisDTO.getTeamUidList())) {
			/* convert to the jurisdiction model list */
			List<UserJuris> userJurisList = convertToUserJuris(loginUserUid, userJurisDTO);
			// An empty team list inserts nothing. A null DTO or null team list also skips the
			// insert, and true is still returned.
			if (userJurisList.size() > 0) {
				// All team rows go to the DAO in one batch.
				userJurisDAO.createUserJuris(userJurisList);
			}
		}
		return true;
	}

	@Override
	@Transactional(value = "transactionManager", propagation = Propagation.REQUIRED)
	public Boolean updateUserJuris(Long loginUserUid, UserJurisDTO userJurisDTO) throws ServiceException {
		/* delete the old juris info, create the new juris info */
		if (ObjectUtils.anyNotNull(userJurisDTO)) {
			/**
			 * load the existing userUid, roleUid and groupId from DB
			 */
			UserJuris dbUserJuris = userJurisDAO.getUserJuris(userJurisDTO.getUid());
			// The update requires the stored record to exist, since its fields decide what gets
			// deleted.
			if (!ObjectUtils.anyNotNull(dbUserJuris)) {
				throw new ServiceException("userJuris.search.notFound");
			}
			// The delete probe takes user, role and group from the stored record, not the DTO.
			// Example: stored user 3, role 2, group g, with a DTO giving role 4 and teams [10,
			// 11]. All rows for 3/2/g are removed, then rows 3/4/g/10 and 3/4/g/11 are inserted.
			UserJuris userJuris = new UserJuris();
			userJuris.setUserUid(dbUserJuris.getUserUid());
			userJuris.setRoleUid(dbUserJuris.getRoleUid());
			userJuris.setGroupId(dbUserJuris.getGroupId());
			/* delete all juris info includes team dimension of this user-role in DB */
			setUpdateByDate(userJuris, loginUserUid);
			// The delete comes first so it cannot remove the rows inserted next.
			userJurisDAO.deleteUserJuris(userJuris);

			/* the user juris is granted to teams */
			if (ObjectUtils.anyNotNull(userJurisDTO.getTeamUidList())) {
				/* convert to the juris model list */
				List<UserJuris> userJurisList = convertToUserJuris(loginUserUid, userJurisDTO);
				/* create the juris info into DB */
				if (userJurisList.size() > 0) {
					userJurisDAO.createUserJuris(userJurisList);
				}
			}
		}
		return true;
	}

	/**
	 * Each team uid gives one row with the DTO's user, role and group id and fresh audit fields. A
	 * repeated team uid gives a repeated row. A null DTO or team list gives an empty list.
	 */
	private List<UserJuris> convertToUserJuris(Long loginUserUid, UserJurisDTO userJurisDTO) {
		List<UserJuris> userJurisList = new ArrayList<>();
		if (ObjectUtils.anyNotNull(userJurisDTO) && ObjectUtils.anyNotNull(userJurisDTO.getTeamUidList())) {
			/**
			 * create userJuris list for teams
			 */
			for (Long teamUid : userJurisDTO.getTeamUidList()) {
				UserJuris userJuris = new UserJuris();
				userJuris.setUserUid(userJurisDTO.getUserUid());
				userJuris.setRoleUid(userJurisDTO.getRoleUid());
				userJuris.setGroupId(userJurisDTO.getGroupId());
				userJuris.setTeamUid(teamUid);
				setCreateUpdateByDate(userJuris, loginUserUid);
				userJurisList.add(userJuris);
			}
		}
		return userJurisList;
	}

	@Override
	/**
	 * Returns the uid of the matching UserJuris, or -1 if there is none
	 */
	public Long checkUserJuris(UserJurisDTO userJurisDTO) throws ServiceException {
		// The DTO is converted to a model and used as the lookup probe.
		Long uid = userJurisDAO.checkUserJuris(ObjectExpressionParser.convertDtoToModel(userJurisDTO, UserJuris.class));
		// A match uid of zero or less is treated like no match. Example: a DAO result of 0 returns
		// -1, while 15 returns 15.
		if (!ObjectUtils.anyNotNull(uid) || uid <= 0) {
			uid = -1L;
		}
		return uid;
	}

	/**
	 * Lets callers replace the injected DAO directly.
	 */
	public void setUserJurisDAO(UserJurisDAO userJurisDAO) {
		this.userJurisDAO = userJurisDAO;
	}
}
