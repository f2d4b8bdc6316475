/*
 * Serializable bean for one history entry of a workflow case: ids of case, process, work item and
 * user, the decision with its date, the step move and comments.
 */
package com.fenmelio.epix.core.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class WorkflowHistoryDTO implements Serializable {
	private static final long serialVersionUID = 5473536761843422851L;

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
