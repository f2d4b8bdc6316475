/*
 * Mutable bean keyed by case, process and work item ids, carrying a step name and status, the lock
 * holder and lock date, an end flag, and six lists of history, attachment, owner, owner group,
 * watchlist and WorkflowStep entries. Lombok generates getters, setters and a toString that
 * includes the superclass output.
 */
package com.fenmelio.epix.core.model;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * WorkflowCase model
 */
@Getter
@Setter
@ToString(callSuper = true)
public class WorkflowCase extends BaseModel{
	
	private static final long serialVersionUID = 7721747169809977886L;

	private String caseId;
	
	private String processId;
	
	private String workItemId;
	
	private String stepName;
	
	private String stepStatus;
	
	private String lockBy;
	
	/**
	 * java.util.Date is mutable, and the generated getter and setter hand over the same instance,
	 * so changing it outside also changes this object.
	 */
	private Date lockDate;
	
	private String endFlag;
	
	private List<WorkflowHistory> wfCaseHistoryList;
	
	private List<WorkflowCaseAttachment> wfCaseAttachmentList;
	
	private List<WorkflowCaseOwner> wfCaseOwnerList;
	
	private List<WorkflowCaseOwnerGroup> wfCaseOwnerGroupList;
	
	private List<WorkflowCaseWatchlist> wfCaseWatchList;
	
	private List<WorkflowStep> wfCaseDecisionList;
}
