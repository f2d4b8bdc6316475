/*
 * Mutable bean recording a current owner string for a case, process and work item id triple;
 * Lombok generates accessors and toString.
 */
package com.fenmelio.epix.core.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * WorkflowCaseOwner model
 */
@Getter
@Setter
@ToString(callSuper = true)
public class WorkflowCaseOwner extends BaseModel{

	private static final long serialVersionUID = -7185571524413933336L;
	
	private String caseId;
	
	private String processId;
	
	private String workItemId;
	
	private String currentOwner;
}
