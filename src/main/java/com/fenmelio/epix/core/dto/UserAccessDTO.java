/*
 * Serializable bundle of a user, a new-session flag and a list of role-function groupings.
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
public class UserAccessDTO implements Serializable {

	private static final long serialVersionUID = 6955729957452040305L;
	
	/**
	 * Boxed, so it may also be null; unboxing a null into a boolean throws NullPointerException.
	 */
	private Boolean newSession;
	private UserDTO userDTO;
	private List<RoleFunctionDTO> roleFuntionDTO;
	
}
