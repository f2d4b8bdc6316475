/*
 * Mutable bean holding three Long ids, for a role, a decision and an access; Lombok generates
 * accessors and toString.
 */
package com.fenmelio.epix.core.model;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * RoleAccess model
 */
@Getter
@Setter
@ToString(callSuper = true)
public class RoleAccess extends BaseModel implements Serializable{

	private Long roleId;
	
	private Long decisionId;
	
	private Long accessId;
}
