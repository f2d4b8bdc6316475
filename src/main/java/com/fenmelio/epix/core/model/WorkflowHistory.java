/*
 * History row of a workflow case: process, work item and user ids, the decision and its date, the
 * from and to steps and comments, plus BaseModel's columns.
 */
package com.fenmelio.epix.core.model;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * WorkflowHistory model
 */
@Getter
@Setter
@ToString(callSuper = true)
public class WorkflowHistory extends BaseModel {

	private static final long serialVersionUID = 7830644546699498372L;

	private String caseId;

	private String processId;

	private String workItemId;

	private String userId;

	private String decision;

	private Date decisionDate;

	private String fromStep;

	private String toStep;

	private String comments;
}
