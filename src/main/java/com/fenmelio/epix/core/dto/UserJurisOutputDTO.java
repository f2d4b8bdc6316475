/*
 * Serializable jurisdiction bean holding both the user, role and team uids with group id and their
 * display names, team code and group name.
 */
package com.fenmelio.epix.core.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class UserJurisOutputDTO implements Serializable {
	private static final long serialVersionUID = 8203841804357899167L;

	private Long uid;
	private Long userUid;
	private Long roleUid;
	private String groupId;
	private Long teamUid;
	private String userName;
	private String roleName;
	private String teamCode;
	private String groupName;
}
