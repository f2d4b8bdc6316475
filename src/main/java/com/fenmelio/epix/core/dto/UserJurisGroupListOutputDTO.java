/*
 * Serializable row for a user's jurisdiction group: its uid, the user's uid and name, the role uid
 * and group id.
 */
package com.fenmelio.epix.core.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class UserJurisGroupListOutputDTO implements Serializable {
	private static final long serialVersionUID = 5990808462478012953L;

	private Long uid;
	private Long userUid;
	private String userName;
	private Long roleUid;
	private String groupId;
}
