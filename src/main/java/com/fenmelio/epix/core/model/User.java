/*
 * User row adding a login id and a display name to BaseModel's uid, audit columns and delete flag.
 */
package com.fenmelio.epix.core.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * User model
 */
@Getter
@Setter
@ToString(callSuper = true)
public class User extends BaseModel {

	private static final long serialVersionUID = 4012836154229808395L;

	private String userId;

	private String userName;
}
