/*
 * Mutable bean for a case: id, site, status, milestone and version strings, numeric workflow and
 * branch codes, and a list of WorkflowCase entries, with Lombok accessors and toString.
 */
package com.fenmelio.epix.core.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Case model
 */
@Getter
@Setter
@ToString(callSuper = true)
public class Case extends BaseModel {

	private static final long serialVersionUID = -3186314656804037063L;

	private String caseId;
	
	private Long workflowCode;
	
	private String siteCode;
	
	private String caseStatus;
	
	private String caseMilestone;
	
	private String version;
	
	/**
	 * The generated setter stores the given list reference itself, so later changes to that list
	 * show through this object.
	 */
	private List<WorkflowCase> wfCaseList;
	
	private Long branchCode;
}
