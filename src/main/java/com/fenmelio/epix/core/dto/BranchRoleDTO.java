/*
 * Serializable holder that pairs one branch uid with a list of roles; Lombok generates getters,
 * setters and toString.
 */
package com.fenmelio.epix.core.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class BranchRoleDTO implements Serializable {
	private static final long serialVersionUID = -1701142095187785788L;
	
	private Long branchUid;
		
	/**
	 * Roles for the branch in branchUid.
	 */
	private List<RoleDTO> roleDTOList;
}
