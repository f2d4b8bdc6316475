/*
 * Mutable bean linking a field code and name to a workflow code, step name, user group and
 * function code; Lombok generates accessors and toString.
 */
package com.fenmelio.epix.core.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * FieldValidation model
 */
@Getter
@Setter
@ToString(callSuper = true)
public class FieldValidation extends BaseModel{
	
	private static final long serialVersionUID = -413680416094238965L;

	private String workflowCode;
	
	private String stepName;
	
	private String userGroup;
	
	private String functionCode;
	
	private String fieldCode;
	
	private String fieldName;
	
	/**
	 * Boxed Boolean, so it may be null as well as true or false.
	 */
	private Boolean isMandatory;
}
