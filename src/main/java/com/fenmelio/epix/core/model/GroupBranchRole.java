/*
 * Mutable bean tying a group, branch and role together by their uids, plus a roleName text; Lombok
 * adds a no-argument constructor, accessors and toString.
 */
package com.fenmelio.epix.core.model;

import java.io.Serializable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * GroupBranchRole model
 */
@Getter
@Setter
@NoArgsConstructor
@ToString(callSuper = true)
public class GroupBranchRole extends BaseModel implements Serializable{

	private static final long serialVersionUID = 3758249723649257188L;
	
	private Long groupUid;
	
	private Long branchUid;
	
	private Long roleUid;
	
	private String roleName;
	
	/**
	 * Leaves roleUid and roleName null.
	 */
	public GroupBranchRole(Long groupUid, Long branchUid){
		this.groupUid = groupUid;
		this.branchUid = branchUid;
	}
	
	/**
	 * Delegates to the two-argument constructor first, then sets roleUid; roleName still stays
	 * null.
	 */
	public GroupBranchRole(Long groupUid, Long branchUid, Long roleUid){
		this(groupUid, branchUid);
		this.roleUid = roleUid;
	}
}
