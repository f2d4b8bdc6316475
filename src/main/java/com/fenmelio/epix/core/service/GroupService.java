package com.fenmelio.epix.core.service;

import com.fenmelio.epix.core.dto.BranchRoleDTO;
import com.fenmelio.epix.core.dto.GroupDTO;
import com.fenmelio.epix.core.dto.GroupRoleDTO;
import com.fenmelio.epix.core.dto.UserGroupDTO;
import com.fenmelio.epix.core.service.impl.ServiceException;
import com.fenmelio.epix.core.utils.Page;
import com.fenmelio.epix.core.utils.Search;

import java.util.List;

/**
 * Interface for the business logic of {@link Group}
 */
public interface GroupService {

    /**
     * To search for groups by group name
     * 
     * @param search search
     * @return page
     */
    Page getGroupsByGroupName(Search<GroupDTO> search) throws ServiceException;

    /**
     * To search for groups by group UId
     *
     * @param groupUid groupUid
     * @return group
     */
    GroupDTO getGroupByGroupUid(Long groupUid) throws ServiceException;

    /**
     * Create group
     * 
     * @param updateByUid
     * @param group
     * 
     * @return result
     * 
     * @throws ServiceException
     */
    GroupDTO createGroup(Long updateByUid, GroupDTO group) throws ServiceException;

    /**
     * Update the group info
     * 
     * @param updateByUid
     * @param group
     * 
     * @throws ServiceException
     */
    void updateGroup(Long updateByUid, GroupDTO group) throws ServiceException;

    /**
     * Delete the group.
     * 
     * @param updateByUid
     * @param groupUid
     */
    void deleteGroup(Long updateByUid, Long groupUid) throws ServiceException;

    /**
     * List out group(s) and their roles by user UId.
     * 
     * @param search
     * @return page
     */
    Page getGroupsByUserUid(Search<UserGroupDTO> search) throws ServiceException;

    /**
     * List out group(s) and it role members by role UId.
     * 
     * @param search
     * @return page
     */
    Page getGroupsByRoleUid(Search<GroupRoleDTO> search) throws ServiceException;

    /**
     * Role assign to group.
     * 
     * @param groupUid
     * @param updateByUid
     * @param roles
     * @return boolean
     */
    boolean assignRoles(Long groupUid, Long updateByUid, List<BranchRoleDTO> roles) throws ServiceException;
}
