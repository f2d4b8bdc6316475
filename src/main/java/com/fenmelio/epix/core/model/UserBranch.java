/*
 * Mutable bean pairing a userUid with a branchUid; Lombok generates getters, setters and a
 * toString including the superclass output.
 */
package com.fenmelio.epix.core.model;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * UserBranch model
 */
@Getter
@Setter
@ToString(callSuper = true)
public class UserBranch extends BaseModel implements Serializable{

	private Long userUid;
	
	private Long branchUid;
}
