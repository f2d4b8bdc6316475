/*
 * Holds an access entry as a mutable bean of function description, code, type and step name;
 * Lombok generates getters, setters and a toString that also prints the superclass output.
 */
package com.fenmelio.epix.core.model;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Access model
 */
@Getter
@Setter
@ToString(callSuper = true)
public class Access extends BaseModel implements Serializable{

	private String functionDesc;
	
	private String functionCode;
	
	private String functionType;
	
	private String stepName;
}
