/*
 * Mutable bean tying a user, branch and role together by their uids, plus a roleName text; Lombok
 * adds a no-argument constructor, accessors and toString.
 */
package com.fenmelio.epix.core.model;

import java.io.Serializable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * UserBranchRole model
 */
@Getter
@Setter
@NoArgsConstructor
@ToString(callSuper = true)
public class UserBranchRole extends BaseModel implements Serializable{

	private static final long serialVersionUID = 2622723001948786175L;
	
	private Long userUid;
	
	private Long branchUid;
	
	private Long roleUid;
	
	private String roleName;
	
	/**
	 * Leaves roleUid and roleName null.
	 */
	public UserBranchRole(Long userUid, Long branchUid){
		this.userUid = userUid;
		this.branchUid = branchUid;
	}
	
	/**
	 * Delegates to the two-argument constructor first, then sets roleUid; roleName still stays
	 * null.
	 */
	public UserBranchRole(Long userUid, Long branchUid, Long roleUid){
		this(userUid, branchUid);
		this.roleUid = roleUid;
	}
}
