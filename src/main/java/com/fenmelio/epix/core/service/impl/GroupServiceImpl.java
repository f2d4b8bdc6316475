/*
 * Serves paged group searches and single-group reads, writes groups with audit fields and a
 * unique-name check, and replaces a group's branch/role assignments. The three search methods
 * share one pattern. Each fills the request's own Page with converted rows and, when paging is on,
 * asks the DAO for a total under a named query key. Writes run in a REQUIRED transaction, and name
 * checks throw before any write happens.
 */
package com.fenmelio.epix.core.service.impl;

import com.fenmelio.epix.core.dao.GroupBranchRoleDAO;
import com.fenmelio.epix.core.dao.GroupDAO;
import com.fenmelio.epix.core.dto.BranchRoleDTO;
import com.fenmelio.epix.core.dto.GroupDTO;
import com.fenmelio.epix.core.dto.GroupRoleDTO;
import com.fenmelio.epix.core.dto.UserGroupDTO;
import com.fenmelio.epix.core.model.Group;
import com.fenmelio.epix.core.model.GroupBranchRole;
import com.fenmelio.epix.core.service.BaseService;
import com.fenmelio.epix.core.service.GroupService;
import com.fenmelio.epix.core.utils.ObjectExpressionParser;
import com.fenmelio.epix.core.utils.Page;
import com.fenmelio.epix.core.utils.Search;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class GroupServiceImpl extends BaseService implements GroupService {
    private static final Logger logger = Logger.getLogger(GroupServiceImpl.class);
    
    @Autowired
    private GroupDAO groupDAO;
    @Autowired
    private GroupBranchRoleDAO groupRoleDAO;
    
    @Override
    public Page getGroupsByGroupName(Search<GroupDTO> searchRequest) throws ServiceException {
        // The Page comes from the request and is mutated and returned, not copied.
        Page page = searchRequest.getPage();
        page.setElementList(ObjectExpressionParser
                .convertModelListToDtoList(groupDAO.getGroupsByGroupName(searchRequest), GroupDTO.class));
        // The count query is skipped when paging is off; the key passed tells the DAO which search
        // the total belongs to.
        if (page.getPageRequired()) {
            // Get total element count
            page.setTotalElements(groupDAO.getTotalRecordNumber("GroupsByGroupName", searchRequest));
        }
        return page;
    }
    
    @Override
    public GroupDTO getGroupByGroupUid(Long groupUid) throws ServiceException {
        Group group = groupDAO.getGroupByGroupUid(groupUid);
        // A missing group throws with a message key rather than returning null.
        if (!ObjectUtils.anyNotNull(group)) {
            throw new ServiceException("Group.ViewEdit.Button.Submit.A");
        }
        return ObjectExpressionParser.convertModelToDto(group, GroupDTO.class);
    }
    
    @Override
    @Transactional(value = "transactionManager", propagation = Propagation.REQUIRED)
    public GroupDTO createGroup(Long loginUserUid, GroupDTO groupDTO) throws ServiceException {
        // Starts empty and is returned empty when the input is null or no uid is found on the
        // model after the insert.
        GroupDTO newGroupDTO = new GroupDTO();
        if (ObjectUtils.anyNotNull(groupDTO)) {
            // Throws before any write if the name is taken; a blank name skips the check entirely.
            checkIfGroupNameExists(groupDTO.getGroupName());
            Group group = ObjectExpressionParser.convertDtoToModel(groupDTO, Group.class);
            setCreateUpdateByDate(group, loginUserUid);
            // New groups always start with delete flag 'N'.
            group.setDeleteFlag('N');
            groupDAO.createGroup(group);
            // The uid is read back from the model after createGroup; when set, the stored group is
            // reloaded and copied into newGroupDTO.
            if (ObjectUtils.anyNotNull(group.getUid())) {
                Group newGroup = groupDAO.getGroupByGroupUid(group.getUid());
                ObjectExpressionParser.convertModelToDto(newGroup, newGroupDTO);
            }
        }
        return newGroupDTO;
    }
    
    @Override
    @Transactional(value = "transactionManager", propagation = Propagation.REQUIRED)
    public void updateGroup(Long loginUserUid, GroupDTO groupDTO) throws ServiceException {
        if (ObjectUtils.anyNotNull(groupDTO)) {
            Group current = groupDAO.getGroupByGroupUid(groupDTO.getUid());
            // The uniqueness check runs only when the name changes or no stored group is found, so
            // saving a group under its own name is not rejected. Example: "Ops" to "Ops" skips the
            // check; "Ops" to "Admin" runs it.
            if (current == null || !StringUtils.equals(current.getGroupName(), groupDTO.getGroupName())) {
                checkIfGroupNameExists(groupDTO.getGroupName());
            }
            Group group = ObjectExpressionParser.convertDtoToModel(groupDTO, Group.class);
            // Only the update audit fields are stamped here, not the creation ones.
            setUpdateByDate(group, loginUserUid);
            groupDAO.updateGroup(group);
        }
    }
    
    @Override
    @Transactional(value = "transactionManager", propagation = Propagation.REQUIRED)
    public void deleteGroup(Long userUid, Long uid) throws ServiceException {
        // The Boolean is unboxed directly, so a null from the DAO would throw
        // NullPointerException; an in-use group stops the delete with an error key.
        Boolean result = groupDAO.checkIfGroupIsInUse(uid);
        if (result) { throw new ServiceException("Group.ViewEdit.Button.Submit.F"); }
        
        // Only the uid and update audit fields are set on this stub passed to the DAO.
        Group group = new Group();
        group.setUid(uid);
        setUpdateByDate(group, userUid);
        groupDAO.deleteGroup(group);
    }
    
    /**
     * Throws ServiceException when the DAO reports the name as taken; blank or null names are
     * never checked and never throw.
     */
    private void checkIfGroupNameExists(String groupName) {
        Boolean result = false;
        logger.debug("+++++++++Group name: " + groupName);
        if (StringUtils.isNotBlank(groupName)) {
            result = groupDAO.checkGroupName(groupName);
        }
        logger.debug("+++++++++Is group name exists: " + result);
        if (result) { throw new ServiceException("Group.ViewEdit.Button.Submit.E"); }
    }
    
    @Override
    public Page getGroupsByUserUid(Search<UserGroupDTO> searchRequest) throws ServiceException {
        // Same pattern as getGroupsByGroupName, with count key "GroupsByUserUid".
        Page page = searchRequest.getPage();
        page.setElementList(ObjectExpressionParser
                .convertModelListToDtoList(groupDAO.getGroupsByUserUid(searchRequest), GroupDTO.class));
        if (page.getPageRequired()) {
            // Get total element count
            page.setTotalElements(groupDAO.getTotalRecordNumber("GroupsByUserUid", searchRequest));
        }
        return page;
    }
    
    @Override
    public Page getGroupsByRoleUid(Search<GroupRoleDTO> searchRequest) throws ServiceException {
        // Same pattern as getGroupsByGroupName, with count key "GroupsByRoleUid".
        Page page = searchRequest.getPage();
        page.setElementList(ObjectExpressionParser
                .convertModelListToDtoList(groupDAO.getGroupsByRoleUid(searchRequest), GroupDTO.class));
        if (page.getPageRequired()) {
            // Get total element count
            page.setTotalElements(groupDAO.getTotalRecordNumber("GroupsByRoleUid", searchRequest));
        }
        return page;
    }
    
    @Override
    @Transactional(value = "transactionManager", propagation = Propagation.REQUIRED)
    public boolean assignRoles(Long groupUid, Long loginUserUid, List<BranchRoleDTO> branchRoleDTOList)
            throws ServiceException {
        // Builds one row per branch/role pair; a branch whose role list is null gets a single
        // branch-only row, while an empty role list adds nothing for that branch. Example: branch
        // A with roles r1, r2 and branch B with null roles give (g,A,r1), (g,A,r2), (g,B).
        List<GroupBranchRole> gbrList = new ArrayList<GroupBranchRole>();
        if (ObjectUtils.anyNotNull(branchRoleDTOList)) {
            branchRoleDTOList.forEach(brDTO -> {
                if (ObjectUtils.anyNotNull(brDTO.getRoleDTOList())) {
                    brDTO.getRoleDTOList().forEach(roleDTO -> {
                        GroupBranchRole gbr = new GroupBranchRole(groupUid, brDTO.getBranchUid(), roleDTO.getUid());
                        setCreateUpdateByDate(gbr, loginUserUid);
                        gbrList.add(gbr);
                    });
                } else {
                    GroupBranchRole gbr = new GroupBranchRole(groupUid, brDTO.getBranchUid());
                    setCreateUpdateByDate(gbr, loginUserUid);
                    gbrList.add(gbr);
                }
            });
            // gbrList is never null here, so the delete and insert both run for any non-null
            // input, including an empty one; both share the method's transaction.
            if (ObjectUtils.anyNotNull(gbrList)) {
                groupRoleDAO.deleteGroupBranchRoles(gbrList);
                groupRoleDAO.createGroupBranchRoles(gbrList);
            }
        }

        // Returns true whenever no exception is thrown.
        return true;
    }
    
    /**
     * Setter alternative to field injection; the new DAO is used by every method afterwards.
     */
    public void setGroupDAO(GroupDAO groupDAO) {
        this.groupDAO = groupDAO;
    }
    
    public void setGroupRoleDAO(GroupBranchRoleDAO groupRoleDAO) {
        this.groupRoleDAO = groupRoleDAO;
    }
}
