/*
 * Serializable bean holding one role uid, with Lombok-generated getter, setter and toString.
 */
package com.fenmelio.epix.core.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class UserRoleDTO implements Serializable {
	private static final long serialVersionUID = 197608019323880109L;

	private Long roleUid;
}
