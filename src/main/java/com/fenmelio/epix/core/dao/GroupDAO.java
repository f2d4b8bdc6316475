package com.fenmelio.epix.core.dao;

import com.fenmelio.epix.core.dao.impl.DAOException;
import com.fenmelio.epix.core.dto.GroupDTO;
import com.fenmelio.epix.core.dto.GroupRoleDTO;
import com.fenmelio.epix.core.dto.UserGroupDTO;
import com.fenmelio.epix.core.model.Group;
import com.fenmelio.epix.core.utils.Search;

import java.util.List;

public interface GroupDAO {

    /**
     * Get groups by group name
     *
     * @param searchGroup
     * @return List<Group>
     * @throws DAOException
     */
    List<Group> getGroupsByGroupName(Search<GroupDTO> searchGroup) throws DAOException;

    /**
     * Get Group by group uid
     *
     * @param groupUid
     * @return Group
     * @throws DAOException
     */
    Group getGroupByGroupUid(Long groupUid) throws DAOException;

    /**
     * get group by user uid
     *
     * @param searchUserGroup
     * @return List<Group>
     * @throws DAOException
     */
    List<Group> getGroupsByUserUid(Search<UserGroupDTO> searchUserGroup) throws DAOException;

    /**
     * get group by role uid
     *
     * @param searchGroupRole
     * @return List<Group>
     * @throws DAOException
     */
    List<Group> getGroupsByRoleUid(Search<GroupRoleDTO> searchGroupRole) throws DAOException;

    /**
     * Get Total Record number
     *
     * @param keyName
     * @param searchGroup
     * @return Long
     * @throws DAOException
     */
    Long getTotalRecordNumber(String keyName, Search searchGroup) throws DAOException;

    /**
     * Create group
     *
     * @param group
     * @return Long
     * @throws DAOException
     */
    Long createGroup(Group group) throws DAOException;

    /**
     * Update group
     *
     * @param group
     * @return Boolean
     * @throws DAOException
     */
    Boolean updateGroup(Group group) throws DAOException;

    /**
     * Delete group
     *
     * @param group
     * @return Boolean
     * @throws DAOException
     */
    Boolean deleteGroup(Group group) throws DAOException;

    /**
     * check group name
     *
     * @param groupName
     * @return Boolean
     * @throws DAOException
     */
    Boolean checkGroupName(String groupName) throws DAOException;

    /**
     * check if group is in use
     *
     * @param groupUid
     * @return Boolean
     * @throws DAOException
     */
    Boolean checkIfGroupIsInUse(Long groupUid) throws DAOException;
}
