/*
 * Serializable list row showing a jurisdiction by display values only: uid, user name, role name,
 * team code and group name.
 */
package com.fenmelio.epix.core.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class UserJurisListOutputDTO implements Serializable {
	private static final long serialVersionUID = 2297535044854805061L;

	private Long uid;
	private String userName;
	private String roleName;
	private String teamCode;
	private String groupName;
}
