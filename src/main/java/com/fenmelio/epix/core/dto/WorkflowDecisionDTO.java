/*
 * Serializable pair of a workflow decision code and its description.
 */
package com.fenmelio.epix.core.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class WorkflowDecisionDTO implements Serializable {
	private static final long serialVersionUID = 794189846361064759L;

	private String decisionCode;
	/**
	 * Text shown alongside decisionCode.
	 */
	private String decisionDesc;

}
