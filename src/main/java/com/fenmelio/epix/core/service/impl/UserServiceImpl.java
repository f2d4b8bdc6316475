/*
 * Handles user login, logout and session checks, user lookups and paged user searches, and the
 * linking of users to groups, branches and branch roles. Session state lives in a cache entry
 * named "getUserByUserUid" for each user uid: login fills it through the DAO look-up,
 * checkUserSession tests it, and logout and an expired check evict it through the inherited
 * checkIfCacheExists and clearCache. Each paged search fills the Page carried inside the Search
 * request, and adds a total count when one is asked for. Each assignment method builds link models
 * stamped with the acting user's uid through setCreateUpdateByDate and hands them to a DAO inside
 * a "transactionManager" transaction.
 */
package com.fenmelio.epix.core.service.impl;

import com.fenmelio.epix.core.dao.GroupDAO;
import com.fenmelio.epix.core.dao.RoleDAO;
import com.fenmelio.epix.core.dao.UserBranchDAO;
import com.fenmelio.epix.core.dao.UserBranchRoleDAO;
import com.fenmelio.epix.core.dao.UserDAO;
import com.fenmelio.epix.core.dao.UserEventDAO;
import com.fenmelio.epix.core.dao.UserGroupDAO;
import com.fenmelio.epix.core.dto.BranchRoleDTO;
import com.fenmelio.epix.core.dto.UserDTOInput;
import com.fenmelio.epix.core.dto.UserDTOOutput;
import com.fenmelio.epix.core.dto.UserEventDTO;
import com.fenmelio.epix.core.dto.UserGroupDTO;
import com.fenmelio.epix.core.dto.UserRoleDTO;
import com.fenmelio.epix.core.model.Group;
import com.fenmelio.epix.core.model.Role;
import com.fenmelio.epix.core.model.User;
import com.fenmelio.epix.core.model.UserBranch;
import com.fenmelio.epix.core.model.UserBranchRole;
import com.fenmelio.epix.core.model.UserEvent;
import com.fenmelio.epix.core.model.UserGroup;
import com.fenmelio.epix.core.service.BaseService;
import com.fenmelio.epix.core.service.FunctionService;
import com.fenmelio.epix.core.service.UserService;
import com.fenmelio.epix.core.utils.ObjectExpressionParser;
import com.fenmelio.epix.core.utils.Page;
import com.fenmelio.epix.core.utils.Search;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class UserServiceImpl extends BaseService implements UserService {
	private static final Logger logger = Logger.getLogger(UserServiceImpl.class);

	@Autowired
	private UserDAO userDAO;

	@Autowired
	private UserEventDAO userEventDAO;

	/**
	 * Despite its name, this field holds the DAO for user-branch-role links, and assignRoles,
	 * assignRole and deleteUserRole all use it.
	 */
	@Autowired
	private UserBranchRoleDAO userRoleDAO;

	@Autowired
	private UserGroupDAO userGroupDAO;

	@Autowired
	private UserBranchDAO userBranchDAO;

	
	@Autowired
	private FunctionService funcService;
	
	@Autowired
	private RoleDAO roleDAO;
	
	@Autowired
	private GroupDAO groupDAO;

	/**
	 * Looks the user up by userId, records a LOGIN event in the same transaction and returns the
	 * user as a DTO. The event is stamped with the userId stored on the loaded User, not with the
	 * argument.
	 */
	@Override
	@Transactional
	public UserDTOOutput login(String userId, UserEvent userEvent) {
		User user = userDAO.getUserByUserId(userId);
		// With a single argument, anyNotNull is false only when that argument is null, so only an
		// unknown userId reaches the throw.
		if (!ObjectUtils.anyNotNull(user)) {
			//Service exception is thrown with a message key
			throw new ServiceException("User.ViewEdit.Button.Submit.A");
		}
		userEvent.setUserId(user.getUserId());
		userEvent.setEventType("LOGIN");
		userEventDAO.insertUserEvent(userEvent);
		// Loads the user into the cache used for session checks
		userDAO.getUserByUserUid(user.getUid());
		// The DTO is built from the model loaded above; the serialized string returned by the
		// cache-filling call is discarded.
		return ObjectExpressionParser.convertModelToDto(user, UserDTOOutput.class);
	}

	/**
	 * Returns false, and records nothing, when no cache entry exists for the login uid. Otherwise
	 * it records a LOGOUT event and evicts the entry. It never throws for a missing session.
	 */
	@Override
	public Boolean logout(UserEvent userEvent) throws ServiceException {
		Boolean exist = checkIfCacheExists("getUserByUserUid",userEvent.getLoginUserUid());
		if (exist) {
			// The DAO returns the user as a serialized string, which deserialize turns back into a
			// User to supply its userId.
			User user = deserialize(userDAO.getUserByUserUid(userEvent.getLoginUserUid()), User.class);
			userEvent.setUserId(user.getUserId());
			userEvent.setEventType("LOGOUT");
			userEventDAO.insertUserEvent(userEvent);
			// Evicting the entry ends the session, so a later checkUserSession for this uid
			// returns false.
			clearCache("getUserByUserUid",userEvent.getLoginUserUid());
			return true;

		  }
		return false;

	}

	/**
	 * True only while the cache entry exists. On a miss it records an event and returns false. The
	 * event type is not set here, so it keeps whatever value the caller gave it.
	 */
	@Override
	public Boolean checkUserSession(UserEvent userEvent) {
		Boolean exist = checkIfCacheExists("getUserByUserUid",userEvent.getLoginUserUid());
		if (!exist) {
			logger.info("+++++++#### User session expired.");
			// The entry is absent, so this look-up is needed to recover the userId for the event
			// record.
			User user = deserialize(userDAO.getUserByUserUid(userEvent.getLoginUserUid()), User.class);
			userEvent.setUserId(user.getUserId());
			// Only this path stamps the event date itself; login and logout keep whatever date the
			// caller set.
			userEvent.setEventDate(new Date());
			userEventDAO.insertUserEvent(userEvent);
			// the look-up above cached the user again: the session stays expired
			clearCache("getUserByUserUid",userEvent.getLoginUserUid());
			return false;
		}else{
			logger.info("+++++++#### User session is valid in cache.");
			return true;
		}

	}

	@Override
	public List<UserEventDTO> getUserEvents() throws ServiceException {
		List<UserEvent> userEventList = userEventDAO.getUserEvents();
		return ObjectExpressionParser.convertModelListToDtoList(userEventList, UserEventDTO.class);
	}

	@Override
	public List<String> getSameGroupUserNames(Long userUid) throws ServiceException {
		return userDAO.getSameGroupUserNames(userUid);
	}

	/**
	 * The DAO yields the user as a serialized string, and null means no such user. A found string
	 * is deserialized into a User and then converted to a DTO. This goes through the same DAO
	 * method that the comments in login and checkUserSession describe as caching the user.
	 */
	@Override
	public UserDTOOutput getUserByUserUid(Long userUid) throws ServiceException {
		String userString = userDAO.getUserByUserUid(userUid);
		if (!ObjectUtils.anyNotNull(userString)) {
			//Service exception is thrown with a message key
			throw new ServiceException("User.ViewEdit.Button.Submit.A");
		}
		return ObjectExpressionParser.convertModelToDto(deserialize(userString, User.class), UserDTOOutput.class);
	}


	/**
	 * Mutates and returns the Page instance held by the request, so the caller's Search sees the
	 * same element list and count. The key "UsersByBranches" selects which count query
	 * getTotalRecordNumber runs for the same criteria.
	 */
	@Override
	public Page getUsersByBranches(Search<UserDTOInput> searchRequest) throws ServiceException {
			Page page = searchRequest.getPage();
			logger.info("inside UserService #1");
			page.setElementList(
					ObjectExpressionParser.convertModelListToDtoList(userDAO.getUsersByBranches(searchRequest), UserDTOOutput.class));
			logger.info("inside UserService #2");	
			//If required to calculate total number of records(total pages will be calculated based on it) 
			if(page.getPageRequired()){
				page.setTotalElements(userDAO.getTotalRecordNumber("UsersByBranches",searchRequest));				
			}
			logger.info("inside UserService #3");																						
			return page;
	}
	
	/**
	 * A null request, null criteria, a null groupUid or an unknown group all end in the same
	 * "Group.ViewEdit.Button.Submit.A" exception, before any user query runs.
	 */
	@Override
	public Page getUsersByGroupUid(Search<UserGroupDTO> searchRequest) throws ServiceException {
		//Check if the Group with given Group Uid exists, before placing query for further actions
		Group group = null;
		if (ObjectUtils.anyNotNull(searchRequest) && ObjectUtils.anyNotNull(searchRequest.getSearchCriteria())) {
			UserGroupDTO userGroupDTO = searchRequest.getSearchCriteria();
			if(ObjectUtils.anyNotNull(userGroupDTO) && ObjectUtils.anyNotNull(userGroupDTO.getGroupUid()))
				group = groupDAO.getGroupByGroupUid(userGroupDTO.getGroupUid());
		} 
		
		if (!ObjectUtils.anyNotNull(group)) {
			//Service exception is thrown with a message key
			throw new ServiceException("Group.ViewEdit.Button.Submit.A");
		}
		// Reaching this line implies searchRequest is non-null, because a null request leaves
		// group null and throws above.
		Page page = searchRequest.getPage();
		page.setElementList(
					ObjectExpressionParser.convertModelListToDtoList(userDAO.getUsersByGroupUid(searchRequest), UserDTOOutput.class));
		//If required to calculate total number of records(total pages will be calculated based on it) 
		if(page.getPageRequired()){
				page.setTotalElements(userDAO.getTotalRecordNumber("UsersByGroupUid",searchRequest));				
		}
		return page;
	}
	
	/**
	 * Same flow as getUsersByGroupUid, keyed on the role: every missing input or unknown role
	 * throws "role.search.notFound" before any user query runs.
	 */
	@Override
	public Page getUsersByRoleUid(Search<UserRoleDTO> searchRequest) throws ServiceException {
			//Check if the Role with given Role Uid exists, before placing query for further actions
			Role role = null;
			if (ObjectUtils.anyNotNull(searchRequest) && ObjectUtils.anyNotNull(searchRequest.getSearchCriteria())) {
				UserRoleDTO userRoleDTO = searchRequest.getSearchCriteria();
				if(ObjectUtils.anyNotNull(userRoleDTO) && ObjectUtils.anyNotNull(userRoleDTO.getRoleUid()))
					role = roleDAO.getRole(userRoleDTO.getRoleUid());
			} 
			
			if (!ObjectUtils.anyNotNull(role)) {
				//Service exception is thrown with a message key
				throw new ServiceException("role.search.notFound");
			}
			Page page = searchRequest.getPage();
			page.setElementList(
					ObjectExpressionParser.convertModelListToDtoList(userDAO.getUsersByRoleUid(searchRequest), UserDTOOutput.class));
			//If required to calculate total number of records(total pages will be calculated based on it) 
			if(page.getPageRequired()){
				page.setTotalElements(userDAO.getTotalRecordNumber("UsersByRoleUid",searchRequest));				
			}																											
			return page;
	}

	/**
	 * Expands each branch entry into one link row per role, or into a single branch-only row when
	 * its role list is null. For example, branch A with roles [1,2] and branch B with a null list
	 * give three rows: (u,A,1), (u,A,2) and (u,B). A non-null but empty role list contributes no
	 * row. A null list skips all DAO work. Returns true whenever no exception is thrown.
	 */
	@Override
	@Transactional(value = "transactionManager", propagation = Propagation.REQUIRED)
	public boolean assignRoles(Long userUid, Long loginUserUid, List<BranchRoleDTO> branchRoleDTOList) throws ServiceException {
			
				// First delete all existing user-roles, then create all user-roles
			 List<UserBranchRole> ubrList = new ArrayList<UserBranchRole>();
			 if(ObjectUtils.anyNotNull(branchRoleDTOList)) {				 
					 branchRoleDTOList.forEach(brDTO -> {
						 if(ObjectUtils.anyNotNull(brDTO.getRoleDTOList())) {					 
						 brDTO.getRoleDTOList().forEach(roleDTO -> {
							 UserBranchRole ubr = new UserBranchRole(userUid, brDTO.getBranchUid(), roleDTO.getUid());
							 setCreateUpdateByDate(ubr, loginUserUid);
							ubrList.add(ubr);
						 });
						} else {
							UserBranchRole ubr = new UserBranchRole(userUid, brDTO.getBranchUid());
							setCreateUpdateByDate(ubr, loginUserUid);
							ubrList.add(ubr);
						}
		        	});
				 
					// First delete all existing user-roles
				      if (ObjectUtils.anyNotNull(ubrList)) {
				    	  // The delete runs before the create, and both run within the same
				    	  // transaction as the rest of this method.
				    	  userRoleDAO.deleteUserBranchRoles(ubrList);
						  userRoleDAO.createUserBranchRoles(ubrList);
				    }
			 }
					return true;

	}

	/**
	 * Builds one live link (deleteFlag 'N') per group uid. A null list still calls the DAO, with
	 * an empty list. The result is whatever userGroupDAO.assignGroups reports.
	 */
	@Override
	@Transactional(value = "transactionManager", propagation = Propagation.REQUIRED)
	public boolean assignGroups(Long userUid, Long loginUserUid, List<Long> groupUids) throws ServiceException {
						List<UserGroup> userGroupList = new ArrayList<UserGroup>();
                        if (ObjectUtils.anyNotNull(groupUids)) {
                                for (Long groupUid : groupUids) {
                                		UserGroup userGroup = new UserGroup();
                                		userGroup.setUserUid(userUid);
                                		userGroup.setGroupUid(groupUid);
                                		setCreateUpdateByDate(userGroup, loginUserUid);
                                		userGroup.setDeleteFlag('N');
                                		userGroupList.add(userGroup);
                                        }
                        		}
				    	  return userGroupDAO.assignGroups(userUid, userGroupList);
	}

	/**
	 * Adds one user-group link. The return is always true if no exception is thrown; the DAO
	 * result is not consulted.
	 */
	@Override
	@Transactional(value = "transactionManager", propagation = Propagation.REQUIRED)
	public boolean assignGroup(Long userUid, Long loginUserUid, Long groupUid) throws ServiceException {
			UserGroup userGroup = new UserGroup();
			userGroup.setUserUid(userUid);
			userGroup.setGroupUid(groupUid);
			setCreateUpdateByDate(userGroup, loginUserUid);
			userGroup.setDeleteFlag('N');
			userGroupDAO.assignGroup(userGroup);
			return true;
	}


	/**
	 * Builds only the user/group key plus the acting user's stamp; deleteFlag is left unset.
	 * userGroupDAO.deleteUserGroup performs the removal.
	 */
	@Override
	@Transactional(value = "transactionManager", propagation = Propagation.REQUIRED)
	public boolean deleteUserGroup(Long userUid, Long loginUserUid, Long groupUid) throws ServiceException {
		
		   UserGroup userGroup = new UserGroup();
           userGroup.setUserUid(userUid);
           userGroup.setGroupUid(groupUid);
           setCreateUpdateByDate(userGroup, loginUserUid);
           userGroupDAO.deleteUserGroup(userGroup);
           return true;
   }

	/**
	 * Same pattern as assignGroups: one live link per branch uid, an empty list when branchUids is
	 * null, and the DAO's boolean passed back.
	 */
	@Override
	@Transactional(value = "transactionManager", propagation = Propagation.REQUIRED)
	public boolean assignBranches(Long userUid, Long loginUserUid, List<Long> branchUids) throws ServiceException {
			List<UserBranch> userBranchList = new ArrayList<UserBranch>();
            if (ObjectUtils.anyNotNull(branchUids)) {
                    for (Long branchUid : branchUids) {
                    			UserBranch userBranch = new UserBranch();
                    		    userBranch.setUserUid(userUid);
                    		    userBranch.setBranchUid(branchUid);
                    		    setCreateUpdateByDate(userBranch, loginUserUid);
                    		    userBranch.setDeleteFlag('N');
	                    		userBranchList.add(userBranch);
                            }
            		}
    	  return userBranchDAO.assignBranches(userUid, userBranchList);
	}

	/**
	 * Adds a single live user-branch link and reports true once the DAO call returns without
	 * throwing.
	 */
	@Override
	@Transactional(value = "transactionManager", propagation = Propagation.REQUIRED)
	public boolean assignBranch(Long userUid, Long loginUserUid, Long branchUid) throws ServiceException {
			UserBranch userBranch = new UserBranch();
            userBranch.setUserUid(userUid);
            userBranch.setBranchUid(branchUid);
            setCreateUpdateByDate(userBranch, loginUserUid);
            userBranch.setDeleteFlag('N');
    		userBranchDAO.assignBranch(userBranch);
            return true;
       }

	/**
	 * Builds the user/branch key with the acting user's stamp, leaves deleteFlag unset, and passes
	 * it to the DAO for removal.
	 */
	@Override
	@Transactional(value = "transactionManager", propagation = Propagation.REQUIRED)
	public boolean deleteUserBranch(Long userUid, Long loginUserUid, Long branchUid) throws ServiceException {
		
		   UserBranch userBranch = new UserBranch();
		   userBranch.setUserUid(userUid);
		   userBranch.setBranchUid(branchUid);
		   setCreateUpdateByDate(userBranch, loginUserUid);
           userBranchDAO.deleteUserBranch(userBranch);
           return true;
   }

	/**
	 * Adds one live link for a single (branch, role) pair. Unlike assignRoles, it deletes nothing
	 * first.
	 */
	@Override
	@Transactional(value = "transactionManager", propagation = Propagation.REQUIRED)
	public boolean assignRole(Long userUid, Long loginUserUid, Long branchUid, Long roleUid) throws ServiceException {
			UserBranchRole userRole = new UserBranchRole();
            userRole.setUserUid(userUid);
            userRole.setRoleUid(roleUid);
            userRole.setBranchUid(branchUid);
            setCreateUpdateByDate(userRole, loginUserUid);
            userRole.setDeleteFlag('N');
            userRoleDAO.assignRole(userRole);
            return true;
    }

	/**
	 * Removes a single (user, branch, role) link, identified by the three uids and stamped with
	 * loginUserUid.
	 */
	@Override
	@Transactional(value = "transactionManager", propagation = Propagation.REQUIRED)
	public boolean deleteUserRole(Long userUid, Long loginUserUid, Long branchUid, Long roleUid) throws ServiceException {
			UserBranchRole userRole = new UserBranchRole();
			userRole.setUserUid(userUid);
			userRole.setRoleUid(roleUid);
			userRole.setBranchUid(branchUid);
			setCreateUpdateByDate(userRole, loginUserUid);
            userRoleDAO.deleteUserBranchRole(userRole);
            return true;
    }

	/**
	 * Only setUserDAO is part of the service interface. The other setters replace autowired
	 * collaborators the same way.
	 */
	@Override
	public void setUserDAO(UserDAO userDAO) {
		this.userDAO = userDAO;
	}

	public void setUserEventDAO(UserEventDAO userEventDAO) {
		this.userEventDAO = userEventDAO;
	}

	public void setUserRoleDAO(UserBranchRoleDAO userRoleDAO) {
		this.userRoleDAO = userRoleDAO;
	}

	public void setUserGroupDAO(UserGroupDAO userGroupDAO) {
		this.userGroupDAO = userGroupDAO;
	}

	public void setUserBranchDAO(UserBranchDAO userBranchDAO) {
		this.userBranchDAO = userBranchDAO;
	}

	public void setFuncService(FunctionService funcService) {
		this.funcService = funcService;
	}

	public void setRoleDAO(RoleDAO roleDAO) {
		this.roleDAO = roleDAO;
	}

	public void setGroupDAO(GroupDAO groupDAO) {
		this.groupDAO = groupDAO;
	}

}
