package com.fenmelio.epix.core.service;

import com.fenmelio.epix.core.dto.BranchRoleDTO;
import com.fenmelio.epix.core.dto.UserDTOInput;
import com.fenmelio.epix.core.dto.UserDTOOutput;
import com.fenmelio.epix.core.dto.UserEventDTO;
import com.fenmelio.epix.core.dto.UserGroupDTO;
import com.fenmelio.epix.core.dto.UserRoleDTO;
import com.fenmelio.epix.core.model.UserEvent;
import com.fenmelio.epix.core.service.impl.ServiceException;
import com.fenmelio.epix.core.utils.Page;
import com.fenmelio.epix.core.utils.Search;

import java.util.List;

/**
 * Interface for the business logic of {@link User}
 */
public interface UserService {

    /**
     * To log in a user by userId
     * 
     * @param userId
     * @param userEvent
     * @return userDTO
     * 
     * @throws ServiceException
     */
    UserDTOOutput login(String userId, UserEvent userEvent) throws ServiceException;

    /**
     * To validate if the user has the session
     *
     * @return Boolean
     */
    public Boolean checkUserSession(UserEvent userEvent);

    /**
     * To logout by a user
     * 
     * @param userEvent
     * @return logoutResult
     * 
     * @throws ServiceException
     */
    Boolean logout(UserEvent userEvent) throws ServiceException;

    /**
     * To search the user events that currently logged in
     * 
     * @return userEventList
     */
    List<UserEventDTO> getUserEvents() throws ServiceException;

    /**
     * Get the same group members.
     * 
     * @param roleUid
     */
    List<String> getSameGroupUserNames(Long roleUid) throws ServiceException;

    /**
     * To search for users by branches
     * 
     * @param search
     * @return page
     **/
    Page getUsersByBranches(Search<UserDTOInput> search) throws ServiceException;

    /**
     * To search for a user by userUid
     * 
     * @param userUid
     * @return userDTOOutput
     * @throws ServiceException
     */
    UserDTOOutput getUserByUserUid(Long userUid) throws ServiceException;

    /**
     * List out user(s) who is in a the same group UId.
     * 
     * @param search
     * @return page
     */
    Page getUsersByGroupUid(Search<UserGroupDTO> search) throws ServiceException;

    /**
     * List out user(s) and who is in a the same role UId.
     * 
     * @param search
     * @return page
     */
    Page getUsersByRoleUid(Search<UserRoleDTO> search) throws ServiceException;

    /**
     * assign role(s) to user.
     * 
     * @param userUid
     * @param branchUid Branch UId
     * @param roles
     */
    @SuppressWarnings("JavadocReference")
    boolean assignRoles(Long userUid, Long branchUid, List<BranchRoleDTO> roles) throws ServiceException;

    /**
     * assign group(s) to User
     * 
     * @param userUid
     * @param branchUid
     * @param groups
     */
    boolean assignGroups(Long userUid, Long branchUid, List<Long> groups) throws ServiceException;

    /**
     * assign a group to User
     * 
     * @param userUid
     * @param branchUid
     * @param groupUid
     */
    boolean assignGroup(Long userUid, Long branchUid, Long groupUid) throws ServiceException;

    /**
     * Remove group from User
     * 
     * @param userUid
     * @param branchUid
     * @param groupUid
     */
    boolean deleteUserGroup(Long userUid, Long branchUid, Long groupUid) throws ServiceException;

    /**
     * Assign branches to User
     * 
     * @param userUid
     * @param updateByUid
     * @param branchUidList
     * @return boolean
     */
    boolean assignBranches(Long userUid, Long updateByUid, List<Long> branchUidList) throws ServiceException;

    /**
     * Assign a branch to User
     * 
     * @param userUid
     * @param updateByUid
     * @param branchUid
     * @return boolean
     */
    boolean assignBranch(Long userUid, Long updateByUid, Long branchUid) throws ServiceException;

    /**
     * Remove a branch from User
     * 
     * @param userUid
     * @param updateByUid
     * @param branchUid
     * @return boolean
     */
    boolean deleteUserBranch(Long userUid, Long updateByUid, Long branchUid) throws ServiceException;

    /**
     * Assign a role to user
     * 
     * @param userUid
     * @param updateByUid
     * @param branchUid
     * @param roleUid
     * @return boolean
     */
    boolean assignRole(Long userUid, Long updateByUid, Long branchUid, Long roleUid) throws ServiceException;

    /**
     * remove a Role from an user of UserRole
     * 
     * @param updateByUid
     * @param userUid
     * @param branchUid
     * @param roleUid
     * @return boolean
     */
    boolean deleteUserRole(Long updateByUid, Long userUid, Long branchUid, Long roleUid) throws ServiceException;
}
