/*
 * Serializable bean describing a workflow case at a work item: case, process and user ids, current
 * step, end flag, decision, from and to steps, comments and status.
 */
package com.fenmelio.epix.core.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class WorkFlowCaseDTO implements Serializable {
	private static final long serialVersionUID = 4583913605473554747L;

	private String caseId;
	private String processId;
	private String workitemId;
	private String userId;
	private String stepName;
	private String endFlag;
	private String decisionCode;
	private String fromStep;
	private String toStep;
	private String comments;
	private String caseStatus;
}
