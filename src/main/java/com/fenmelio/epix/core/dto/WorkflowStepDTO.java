/*
 * Serializable record of one workflow step, tying it to its workflow, process, work item and user,
 * and to the decision taken.
 */
package com.fenmelio.epix.core.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class WorkflowStepDTO implements Serializable {
	private static final long serialVersionUID = 8485769460918003021L;

	/**
	 * Uid of the workflow that owns the step, separate from the step's own uid.
	 */
	private Long wfUid;
	private Long uid;
	private String stepName;
	private String processId;
	private String workitemId;
	private String userId;
	private String decisionCode;
	private String decisionDesc;
	private String workflowCode;

}
