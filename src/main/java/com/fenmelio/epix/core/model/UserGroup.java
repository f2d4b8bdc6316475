/*
 * Mutable bean pairing a userUid with a groupUid and a boxed isWithinGroup flag that may be null;
 * Lombok adds accessors and toString.
 */
package com.fenmelio.epix.core.model;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * UserGroup model
 */
@Getter
@Setter
@ToString(callSuper = true)
public class UserGroup extends BaseModel implements Serializable{

	private Long userUid;
	
	private Long groupUid;
	
	private Boolean isWithinGroup;
}
