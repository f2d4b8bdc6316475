/*
 * Serializable input bean naming a process, work item and user for a workflow case call, plus an
 * override value.
 */
package com.fenmelio.epix.core.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class WorkflowCaseInputDTO implements Serializable {
	private static final long serialVersionUID = 788283075586062916L;

	private String processId;
	private String workitemId;
	private String userId;
	private String override;
}
