/*
 * Lombok generates getters and setters for a case's process, work item and current owner group
 * identifiers, and toString also prints the BaseModel fields.
 */
package com.fenmelio.epix.core.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class WorkflowCaseOwnerGroup extends BaseModel {

	private static final long serialVersionUID = 6456645379446729887L;

	private String caseId;
	private String processId;
	private String workItemId;
	private String currentOwnerGroup;

}
