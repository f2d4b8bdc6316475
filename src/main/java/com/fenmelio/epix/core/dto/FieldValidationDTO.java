/*
 * Serializable bean saying whether a field, named by code and display name, is mandatory for a
 * function at one step of a workflow.
 */
package com.fenmelio.epix.core.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class FieldValidationDTO implements Serializable {
	private static final long serialVersionUID = 7138223115124262809L;

	private String workflowCode;
	private String stepName;
	private String functionCode;
	private String fieldCode;
	private String fieldName;
	private Boolean isMandatory;
}
