/*
 * Manages roles through RoleDAO, converting between Role models and RoleDTOs with
 * ObjectExpressionParser, and builds per-branch role lists for users and groups. Create, update
 * and delete run in a transaction on "transactionManager" with REQUIRED propagation. Create and
 * update pass the name through checkIfRoleNameExists before writing, and delete refuses a role the
 * DAO reports as in use. User and group branch-role rows are split by whether they carry a branch
 * uid. Rows with a branch are grouped by branch into one BranchRoleDTO each, and all rows without
 * a branch go into one last BranchRoleDTO whose branch uid is null.
 */
package com.fenmelio.epix.core.service.impl;

import com.fenmelio.epix.core.dao.GroupBranchRoleDAO;
import com.fenmelio.epix.core.dao.RoleDAO;
import com.fenmelio.epix.core.dao.UserBranchRoleDAO;
import com.fenmelio.epix.core.dto.BranchRoleDTO;
import com.fenmelio.epix.core.dto.RoleDTO;
import com.fenmelio.epix.core.model.GroupBranchRole;
import com.fenmelio.epix.core.model.Role;
import com.fenmelio.epix.core.model.UserBranchRole;
import com.fenmelio.epix.core.service.BaseService;
import com.fenmelio.epix.core.service.RoleService;
import com.fenmelio.epix.core.utils.ObjectExpressionParser;
import com.fenmelio.epix.core.utils.Page;
import com.fenmelio.epix.core.utils.Search;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class RoleServiceImpl extends BaseService implements RoleService {
	/**
	 * Used only for debug output in the name check and the group conversion.
	 */
	private static final Logger logger = Logger.getLogger(RoleServiceImpl.class);

	@Autowired
	private RoleDAO roleDAO;
	@Autowired
	private UserBranchRoleDAO userRoleDAO;
	@Autowired
	private GroupBranchRoleDAO groupRoleDAO;

	@Override
	public Page getRoles(Search<Role> searchRequest) {
		// The DAO applies the search criteria. The page object inside the same Search request is
		// then filled in and returned, so the caller's Search is changed as well.
		List<Role> roleList = roleDAO.getRoles(searchRequest);
		List<RoleDTO> roleDTOList = ObjectExpressionParser.convertModelListToDtoList(roleList, RoleDTO.class);
		Page page = searchRequest.getPage();
		page.setElementList(roleDTOList);
		// The count query runs only when the request asks for paging. Otherwise the total stays
		// whatever the Page already held.
		if (page.getPageRequired()) {
			page.setTotalElements(roleDAO.getTotalRecordNumber(searchRequest));
		}
		return page;
	}

	@Override
	public RoleDTO getRole(Long uid) throws ServiceException {
		Role role = roleDAO.getRole(uid);
		// With one argument anyNotNull is a plain null check, so a missing role becomes a
		// ServiceException instead of a null result.
		if (!ObjectUtils.anyNotNull(role)) {
			throw new ServiceException("role.search.notFound");
		}
		return ObjectExpressionParser.convertModelToDto(role, RoleDTO.class);
	}

	@Override
	@Transactional(value = "transactionManager", propagation = Propagation.REQUIRED)
	public RoleDTO createRole(Long loginUserUid, RoleDTO roleDTO) throws ServiceException {
		RoleDTO newRoleDTO = new RoleDTO();
		// A null DTO is not an error here; the caller gets back an empty RoleDTO.
		if (ObjectUtils.anyNotNull(roleDTO)) {
			// check if role name exists
			checkIfRoleNameExists(roleDTO.getRoleName());
			/* convert the DTO to model */
			Role role = ObjectExpressionParser.convertDtoToModel(roleDTO, Role.class);
			/* set the last updated date and the last updated by uid */
			setCreateUpdateByDate(role, loginUserUid);
			/* create the role and get the uid from DB */
			roleDAO.createRole(role);
			// The DAO is expected to put the generated uid on the model. The row is then read back
			// so the returned DTO shows what the database stored. Without a uid the empty DTO is
			// returned.
			if (ObjectUtils.anyNotNull(role.getUid())) {
				Role newRole = roleDAO.getRole(role.getUid());
				// Copies into the DTO created at the start rather than building a new one.
				ObjectExpressionParser.convertModelToDto(newRole, newRoleDTO);
			}
		}
		return newRoleDTO;
	}

	@Override
	@Transactional(value = "transactionManager", propagation = Propagation.REQUIRED)
	public void updateRole(Long loginUserUid, RoleDTO roleDTO) throws ServiceException {
		/* update the role in DB */
		if (ObjectUtils.anyNotNull(roleDTO)) {
			// check if role name exists, unless the role keeps its own name
			Role current = roleDAO.getRole(roleDTO.getUid());
			// The duplicate check is skipped when the name is unchanged, or a role saved under its
			// own name would collide with itself. Example: role 5 named "admin" resubmitted as
			// "admin" skips the check, but renaming it to "ops" runs it. If the stored role is
			// missing, the check always runs.
			if (current == null || !StringUtils.equals(current.getRoleName(), roleDTO.getRoleName())) {
				checkIfRoleNameExists(roleDTO.getRoleName());
			}
			/* convert the DTO to model */
			Role role = ObjectExpressionParser.convertDtoToModel(roleDTO, Role.class);
			/* set the last updated date and the last updated by uid */
			setUpdateByDate(role, loginUserUid);
			/* update the role in DB */
			roleDAO.updateRole(role);
		}
	}

	@Override
	@Transactional(value = "transactionManager", propagation = Propagation.REQUIRED)
	public void deleteRole(Long userUid, Long uid) throws ServiceException {
		/* check the role is associated by user or group */
		Boolean result = roleDAO.checkIfRoleIsInUse(uid);
		if (result) {
			/**
			* this role is associated by user or group,
			* kick the exception
			*/
			throw new ServiceException("role.delete.isInUse");
		}
		// Only the uid and the audit fields from setUpdateByDate are set; the DAO finds the row by
		// uid.
		Role role = new Role();
		role.setUid(uid);
		setUpdateByDate(role, userUid);
		roleDAO.deleteRole(role);
	}

	/**
	 * A null or blank name skips the query and passes. ServiceException is thrown here with no
	 * throws clause, so it is unchecked. Under Spring's default rules it rolls back the calling
	 * transaction.
	 */
	private void checkIfRoleNameExists(String roleName) {
		Boolean result = false;
		logger.debug("+++++++++Role name: " + roleName);
		if (StringUtils.isNotBlank(roleName)) {
			// check if role name exists
			result = roleDAO.checkRoleName(roleName);
		}
		logger.debug("+++++++++Is Role name exists: " + result);
		if (result) {
			/**
			* this role name is already in use,
			* kick the exception
			*/
			throw new ServiceException("role.create.name.duplicate");
		}

	}

	/**
	 * Produces one BranchRoleDTO per distinct branch uid, plus one with a null branch for rows
	 * that have none. It returns an empty list when the DAO returns null.
	 */
	@Override
	/**
	 * get RoleUid(s) of a user
	 * @param: user uid
	 * @return: branch role DTO of user
	 */
	public List<BranchRoleDTO> getRoleUidsByUserUid(Long userUid) throws ServiceException {
		List<UserBranchRole> ubrList = userRoleDAO.getUserBranchRolesByUserUid(userUid);
		List<BranchRoleDTO> brDTOList = convertToUserBranchRoleDTO(ubrList);
		return brDTOList;
	}

	@Override
	/**
	 * get RoleUid(s) of a group
	 * @param: group uid
	 * @return: branch role DTO of group
	 */
	public List<BranchRoleDTO> getRoleUidsByGroupUid(Long groupUid) throws ServiceException {
		// Same grouping as the user variant, applied to group branch-role rows.
		List<GroupBranchRole> gbrList = groupRoleDAO.getRoleUidsByGroupUid(groupUid);
		List<BranchRoleDTO> brDTOList = convertToGroupBranchRoleDTO(gbrList);
		return brDTOList;
	}

	@Override
	public List<RoleDTO> getRolesByUserBranchUid(Long userUid, Long branchUid) throws ServiceException {
		// With no user uid, the branch uid is ignored and every role matching an empty probe is
		// returned.
		if (ObjectUtils.anyNotNull(userUid)) {
			UserBranchRole ubr = new UserBranchRole();
			ubr.setUserUid(userUid);
			ubr.setBranchUid(branchUid);
			return ObjectExpressionParser.convertModelListToDtoList(roleDAO.getRolesByUserBranchUid(ubr), RoleDTO.class);
		} else {
			// An empty Role probe with null remaining arguments gives a search with no criteria
			// set.
			Search searchRequest = new Search(new Role(), null, null);
			List<Role> roleList = roleDAO.getRoles(searchRequest);
			List<RoleDTO> roleDTOList = ObjectExpressionParser.convertModelListToDtoList(roleList, RoleDTO.class);
			return roleDTOList;
		}
	}

	/**
	 * group the UserBranchRole list by branch uid and set to DTO
	 */
	private List<BranchRoleDTO> convertToUserBranchRoleDTO(List<UserBranchRole> userBranchRoleList) {
		List<BranchRoleDTO> brDTOList = new ArrayList<>();
		if (ObjectUtils.anyNotNull(userBranchRoleList)) {
			// partitioningBy always holds both the true and the false key, so the later
			// get(false).isEmpty() cannot hit a missing list.
			Map<Boolean, List<UserBranchRole>> ubrMap = userBranchRoleList.stream().collect(Collectors.partitioningBy(userBranchRole -> ObjectUtils.anyNotNull(userBranchRole.getBranchUid())));
			List<UserBranchRole> ubrWithBranchUidList = ubrMap.get(true);
			List<UserBranchRole> ubrWithOutBranchUidList = ubrMap.get(false);
			if (ObjectUtils.anyNotNull(ubrWithBranchUidList)) {
				// groupingBy collects into a map with no defined key order, so the order of branch
				// DTOs in the result is not fixed. Example: rows (branch 1, A), (branch 1, B),
				// (none, C) give {1:[A,B]} and then {null:[C]}.
				Map<Long, List<UserBranchRole>> ubrMapByBranchUid = ubrWithBranchUidList.stream().collect(Collectors.groupingBy(UserBranchRole::getBranchUid, Collectors.toList()));
				ubrMapByBranchUid.forEach((k, v) -> {
					brDTOList.add(loadRoleUidListForUser(k, v));
				});
			}
			if (!ubrWithOutBranchUidList.isEmpty()) {
				brDTOList.add(loadRoleUidListForUser(null, ubrWithOutBranchUidList));
			}
		}
		return brDTOList;
	}

	/**
	 * Builds a RoleDTO from each row's role uid and name. The list is attached before it is
	 * filled, so the DTO sees every entry. A null list gives a DTO with nothing set.
	 */
	private BranchRoleDTO loadRoleUidListForUser(Long branchUid, List<UserBranchRole> ubrList) {
		BranchRoleDTO branchRoleDTO = new BranchRoleDTO();
		if (ObjectUtils.allNotNull(ubrList)) {
			branchRoleDTO.setBranchUid(branchUid);
			List<RoleDTO> roleDTOList = new ArrayList<>();
			branchRoleDTO.setRoleDTOList(roleDTOList);
			ubrList.forEach(ubr -> {
				roleDTOList.add(new RoleDTO(ubr.getRoleUid(), ubr.getRoleName()));
			});
		}
		return branchRoleDTO;
	}

	/**
	 * group the GroupBranchRole list by branch uid and set to DTO
	 */
	private List<BranchRoleDTO> convertToGroupBranchRoleDTO(List<GroupBranchRole> groupBranchRoleList) {
		List<BranchRoleDTO> brDTOList = new ArrayList<>();
		if (ObjectUtils.anyNotNull(groupBranchRoleList)) {
			logger.debug("The GroupBranchRole list size: " + groupBranchRoleList.size());
			// Rows are split by whether they carry a branch uid, the same way as in
			// convertToUserBranchRoleDTO.
			Map<Boolean, List<GroupBranchRole>> gbrMap = groupBranchRoleList.stream().collect(Collectors.partitioningBy(groupBranchRole -> ObjectUtils.anyNotNull(groupBranchRole.getBranchUid())));
			List<GroupBranchRole> gbrWithBranchUidList = gbrMap.get(true);
			List<GroupBranchRole> gbrWithOutBranchUidList = gbrMap.get(false);
			if (ObjectUtils.anyNotNull(gbrWithBranchUidList)) {
				Map<Long, List<GroupBranchRole>> gbrMapByBranchUid = gbrWithBranchUidList.stream().collect(Collectors.groupingBy(GroupBranchRole::getBranchUid, Collectors.toList()));
				gbrMapByBranchUid.forEach((k, v) -> {
					brDTOList.add(loadRoleUidListForGroup(k, v));
				});
			}
			if (!gbrWithOutBranchUidList.isEmpty()) {
				brDTOList.add(loadRoleUidListForGroup(null, gbrWithOutBranchUidList));
			}
		}
		return brDTOList;
	}

	/**
	 * Mirrors loadRoleUidListForUser for group rows.
	 */
	private BranchRoleDTO loadRoleUidListForGroup(Long branchUid, List<GroupBranchRole> gbrList) {
		BranchRoleDTO branchRoleDTO = new BranchRoleDTO();
		if (ObjectUtils.allNotNull(gbrList)) {
			branchRoleDTO.setBranchUid(branchUid);
			List<RoleDTO> roleDTOList = new ArrayList<>();
			branchRoleDTO.setRoleDTOList(roleDTOList);
			gbrList.forEach(gbr -> {
				roleDTOList.add(new RoleDTO(gbr.getRoleUid(), gbr.getRoleName()));
			});
		}
		return branchRoleDTO;
	}

	/**
	 * These setters let callers replace the injected DAOs directly.
	 */
	public void setRoleDAO(RoleDAO roleDAO) {
		this.roleDAO = roleDAO;
	}

	public void setUserRoleDAO(UserBranchRoleDAO userRoleDAO) {
		this.userRoleDAO = userRoleDAO;
	}

	public void setGroupRoleDAO(GroupBranchRoleDAO groupRoleDAO) {
		this.groupRoleDAO = groupRoleDAO;
	}
}
