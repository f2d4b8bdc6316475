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
public class GroupRoleDTO implements Serializable {
	private static final long serialVersionUID = 4618564246755751952L;

	private Long roleUid;
}
