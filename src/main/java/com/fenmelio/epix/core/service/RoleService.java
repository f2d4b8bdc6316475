package com.fenmelio.epix.core.service;

import com.fenmelio.epix.core.dto.BranchRoleDTO;
import com.fenmelio.epix.core.dto.RoleDTO;
import com.fenmelio.epix.core.model.Role;
import com.fenmelio.epix.core.service.impl.ServiceException;
import com.fenmelio.epix.core.utils.Page;
import com.fenmelio.epix.core.utils.Search;

import java.util.List;

/**
 * Interface for the business logic of {@link Role}
 */
public interface RoleService {

    /**
     * To search for roles by role name or code or desc
     * 
     * @param search
     * @return page
     **/
    Page getRoles(Search<Role> search);

    /**
     * To get a role by role uid
     * 
     * @param roleUid
     * @return role
     * 
     * @throws ServiceException
     **/
    RoleDTO getRole(Long roleUid) throws ServiceException;

    /**
     * Create role info by user
     * 
     * @param updateByUid
     * @param role
     * 
     * @return role
     * 
     * @throws ServiceException
     */
    RoleDTO createRole(Long updateByUid, RoleDTO role) throws ServiceException;

    /**
     * Update role info by user
     * 
     * @param updateByUid
     * @param role
     * 
     * @throws ServiceException
     */
    void updateRole(Long updateByUid, RoleDTO role) throws ServiceException;

    /**
     * Delete the role.
     * 
     * @param updateByUid
     * @param roleUid
     */
    void deleteRole(Long updateByUid, Long roleUid) throws ServiceException;

    /**
     * Get role(s) by user uid
     * 
     * @param userUid userUid
     * @return roleDTOList
     */
    List<BranchRoleDTO> getRoleUidsByUserUid(Long userUid) throws ServiceException;

    /**
     * Get role(s) by group uid
     * 
     * @param groupUid groupUid
     * @return roleDTOList
     */
    List<BranchRoleDTO> getRoleUidsByGroupUid(Long groupUid) throws ServiceException;

    /**
     * Get role(s) by user uid and branch uid
     * 
     * @param userUid userUid
     * @param branchUid branchUid
     * @return roleDTOList
     */
    List<RoleDTO> getRolesByUserBranchUid(Long userUid, Long branchUid) throws ServiceException;
}
