/*
 * Mutable bean carrying user, role and team uids together with a group id and name strings for the
 * user, role, team code and group; Lombok generates accessors and toString.
 */
package com.fenmelio.epix.core.model;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * UserJuris model
 */
@Getter
@Setter
@ToString(callSuper = true)
public class UserJuris extends BaseModel implements Serializable{
	
	private static final long serialVersionUID = 7577227061369827495L;

	private Long userUid;
	
	private Long roleUid;
	
	private Long teamUid;
	
	private String groupId;
	
	private String userName;
	
	private String roleName;
	
	private String teamCode;
	
	private String groupName;
}
