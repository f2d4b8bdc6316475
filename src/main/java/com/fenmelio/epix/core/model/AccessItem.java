/*
 * Mutable bean pairing an accessId with a description text; Lombok generates its getters, setters
 * and a toString that includes the superclass fields.
 */
package com.fenmelio.epix.core.model;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * AccessItem model
 */
@Getter
@Setter
@ToString(callSuper = true)
public class AccessItem extends BaseModel implements Serializable{
	
	private Long accessId;
	
	private String desc;
}
