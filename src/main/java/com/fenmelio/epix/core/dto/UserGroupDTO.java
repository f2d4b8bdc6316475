/*
 * Serializable bean linking one user uid to one group uid, with Lombok-generated getters, setters
 * and toString.
 */
package com.fenmelio.epix.core.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class UserGroupDTO implements Serializable {
	private static final long serialVersionUID = 237524802459650786L;

	private Long userUid;
	private Long groupUid;
}
