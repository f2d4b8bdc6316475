/*
 * Reads and writes UserJurisGroup records through UserJurisGroupDAO inside transactions on
 * "transactionManager". Duplicates are found by running a search with the incoming DTO as the
 * criteria. Create rejects any match, while update rejects only matches whose uid differs from the
 * DTO's. Create, update and delete return true when they finish, and a failure shows up as a
 * ServiceException.
 */
package com.fenmelio.epix.core.service.impl;

import com.fenmelio.epix.core.dao.UserJurisGroupDAO;
import com.fenmelio.epix.core.dto.UserJurisGroupDTO;
import com.fenmelio.epix.core.dto.UserJurisGroupListOutputDTO;
import com.fenmelio.epix.core.dto.UserJurisGroupOutputDTO;
import com.fenmelio.epix.core.model.UserJurisGroup;
import com.fenmelio.epix.core.service.BaseService;
import com.fenmelio.epix.core.service.UserJurisGroupService;
import com.fenmelio.epix.core.utils.ObjectExpressionParser;
import com.fenmelio.epix.core.utils.Page;
import com.fenmelio.epix.core.utils.Search;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class UserJurisGroupServiceImpl extends BaseService implements UserJurisGroupService {

	@Autowired
	private UserJurisGroupDAO userJurisGroupDAO;

	@Override
	public Page getUserJurisGroup(Search<UserJurisGroup> searchRequest) throws ServiceException {
		List<UserJurisGroup> userJurisGroupList = userJurisGroupDAO.getUserJurisGroup(searchRequest);
		List<UserJurisGroupListOutputDTO> userJurisGroupDTOList = ObjectExpressionParser.convertModelListToDtoList(userJurisGroupList, UserJurisGroupListOutputDTO.class);
		Page page = searchRequest.getPage();
		page.setElementList(userJurisGroupDTOList);
		// The total count is queried only when paging is requested.
		if (page.getPageRequired()) {
			page.setTotalElements(userJurisGroupDAO.getTotalRecordNumber(searchRequest));
		}
		return page;
	}

	@Override
	public UserJurisGroupOutputDTO getUserJurisGroup(Long uid) throws ServiceException {
		UserJurisGroup userJurisGroup = userJurisGroupDAO.getUserJurisGroup(uid);
		// A null result from the DAO becomes a not-found ServiceException.
		if (!ObjectUtils.anyNotNull(userJurisGroup)) {
			throw new ServiceException("userJurisGroup.search.notFound");
		}
		return ObjectExpressionParser.convertModelToDto(userJurisGroup, UserJurisGroupOutputDTO.class);
	}

	@Override
	@Transactional(value = "transactionManager", propagation = Propagation.REQUIRED)
	public Boolean createUserJurisGroup(Long loginUserUid, UserJurisGroupDTO userJurisGroupDTO) throws ServiceException {
		// The DTO itself is the search criteria; which fields count for a match is decided by the
		// DAO query.
		Search searchRequest = new Search(userJurisGroupDTO);
		List<UserJurisGroup> userJurisGroupList = userJurisGroupDAO.getUserJurisGroup(searchRequest);
		// A null or empty result means no duplicate, and the record is inserted with creation and
		// update audit fields.
		if (ObjectUtils.anyNotNull(userJurisGroupList) && userJurisGroupList.size() > 0) {
			// the userJurisGroup exists
			throw new ServiceException("userJurisGroup.duplicate");
		} else {
			UserJurisGroup userJurisGroup = ObjectExpressionParser.convertDtoToModel(userJurisGroupDTO, UserJurisGroup.class);
			setCreateUpdateByDate(userJurisGroup, loginUserUid);
			userJurisGroupDAO.createUserJurisGroup(userJurisGroup);
			return true;
		}
	}

	@Override
	@Transactional(value = "transactionManager", propagation = Propagation.REQUIRED)
	public Boolean updateUserJurisGroup(Long loginUserUid, UserJurisGroupDTO userJurisGroupDTO) throws ServiceException {
		Search searchRequest = new Search(userJurisGroupDTO);
		List<UserJurisGroup> userJurisGroupList = userJurisGroupDAO.getUserJurisGroup(searchRequest);
		if (ObjectUtils.anyNotNull(userJurisGroupList) && userJurisGroupList.size() > 0) {
			// A throw inside forEach works because ServiceException is unchecked. The first
			// foreign match aborts before any write. Example: updating uid 7 when the matches are
			// [7] passes, but [7, 9] throws at 9.
			userJurisGroupList.forEach(userJurisGroup -> {
				if (!Objects.equals(userJurisGroup.getUid(), userJurisGroupDTO.getUid())) {
					// if the uids are different, then there is other userJurisGroup exist
					throw new ServiceException("userJurisGroup.duplicate");
				}
			});
		}
		// The update goes ahead even when the search matched nothing.
		UserJurisGroup userJurisGroup = ObjectExpressionParser.convertDtoToModel(userJurisGroupDTO, UserJurisGroup.class);
		setUpdateByDate(userJurisGroup, loginUserUid);
		userJurisGroupDAO.updateUserJurisGroup(userJurisGroup);
		return true;
	}

	@Override
	@Transactional(value = "transactionManager", propagation = Propagation.REQUIRED)
	public Boolean deleteUserJurisGroup(Long loginUserUid, Long uid) throws ServiceException {
		// The delete is built from the uid plus update audit fields, and returns true without
		// checking that the row exists.
		UserJurisGroup userJurisGroup = new UserJurisGroup();
		userJurisGroup.setUid(uid);
		setUpdateByDate(userJurisGroup, loginUserUid);
		userJurisGroupDAO.deleteUserJurisGroup(userJurisGroup);
		return true;
	}

	public void setUserJurisGroupDAO(UserJurisGroupDAO userJurisGroupDAO) {
		this.userJurisGroupDAO = userJurisGroupDAO;
	}
}
