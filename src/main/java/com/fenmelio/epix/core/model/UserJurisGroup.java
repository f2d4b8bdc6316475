/*
 * Row linking a user, by uid and name, to a role uid and group id, plus BaseModel's audit columns.
 */
package com.fenmelio.epix.core.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * UserJurisGroup model
 */
@Getter
@Setter
@ToString(callSuper = true)
public class UserJurisGroup extends BaseModel {

	private static final long serialVersionUID = 1099665863474148688L;

	private Long userUid;

	private Long roleUid;

	private String groupId;

	private String userName;
}
