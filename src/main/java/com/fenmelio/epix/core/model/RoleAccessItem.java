/*
 * Mutable bean pairing a roleAccessId with an accessItemId, both Long; Lombok generates getters,
 * setters and a toString.
 */
package com.fenmelio.epix.core.model;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * RoleAccessItem model
 */
@Getter
@Setter
@ToString(callSuper = true)
public class RoleAccessItem extends BaseModel implements Serializable{

	private Long roleAccessId;
	
	private Long accessItemId;
}
