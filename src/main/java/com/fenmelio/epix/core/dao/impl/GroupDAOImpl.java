/*
 * Handles group lookup, creation, update, deletion and counting through GroupNameSpace mapped
 * statements via BaseDAO helpers. Paged searches take a Search wrapper around a DTO.
 * getTotalRecordNumber supplies the matching total by building the count statement id from a
 * suffix. The two check methods turn a count into a Boolean.
 */
package com.fenmelio.epix.core.dao.impl;

import com.fenmelio.epix.core.dao.BaseDAO;
import com.fenmelio.epix.core.dao.GroupDAO;
import com.fenmelio.epix.core.dto.GroupDTO;
import com.fenmelio.epix.core.dto.GroupRoleDTO;
import com.fenmelio.epix.core.dto.UserGroupDTO;
import com.fenmelio.epix.core.model.Group;
import com.fenmelio.epix.core.utils.Search;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository
public class GroupDAOImpl extends BaseDAO<Group> implements GroupDAO {
	private static final Logger logger = Logger.getLogger(GroupDAOImpl.class);

	@Override
	public List<Group> getGroupsByGroupName(final Search<GroupDTO> searchRequest) throws DAOException {
		return this.selectList("GroupNameSpace.getGroupsByGroupName", searchRequest);
	}

	@Override
	public Group getGroupByGroupUid(final Long groupUid) throws DAOException {
		return this.selectOne("GroupNameSpace.getGroupByGroupUid", groupUid);
	}

	@Override
	public Long createGroup(final Group group) throws DAOException {
		// The return value is read from the group object after the insert, so it is whatever uid
		// the group holds once the insert has run.
		insert("GroupNameSpace.createGroup", group);
		return group.getUid();
	}

	@Override
	public Boolean updateGroup(final Group group) throws DAOException {
		return this.update("GroupNameSpace.updateGroup", group);
	}

	@Override
	public Boolean deleteGroup(final Group group) throws DAOException {
		// Deletion runs through the update helper, so the result is that helper's Boolean.
		return this.update("GroupNameSpace.deleteGroup", group);
	}

	@Override
	public List<Group> getGroupsByUserUid(final Search<UserGroupDTO> searchRequest) throws DAOException {
		return this.selectList("GroupNameSpace.getGroupsByUserUid", searchRequest);
	}

	@Override
	public List<Group> getGroupsByRoleUid(final Search<GroupRoleDTO> searchRequest) throws DAOException {
		return this.selectList("GroupNameSpace.getGroupsByRoleUid", searchRequest);
	}

	@Override
	public Long getTotalRecordNumber(String requestName, Search searchRequest) throws DAOException {
		// The statement id is built by appending requestName; for example, requestName "X" yields
		// GroupNameSpace.countX, so the suffix must name an existing count statement.
		return this.count("GroupNameSpace.count" + requestName, searchRequest);
	}

	@Override
	public Boolean checkGroupName(String groupName) throws DAOException {
		Long cnt = this.count("GroupNameSpace.checkGroupName", groupName);

		// A null count returns false, and so does zero; a count of 2 returns true.
		if (ObjectUtils.anyNotNull(cnt) && cnt > 0) {
			return true;
		}
		return false;
	}

	@Override
	public Boolean checkIfGroupIsInUse(Long uid) throws DAOException {
		Long cnt = this.count("GroupNameSpace.checkIfGroupIsInUse", uid);
		logger.debug("Check if the same group name existed. " + cnt);
		// The count is unboxed for this comparison, so it must be non-null here; zero means the
		// group is reported as unused.
		if (cnt > 0) {
			return true;
		}
		return false;
	}
}
