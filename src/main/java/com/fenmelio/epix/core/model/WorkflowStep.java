/*
 * Holds a step name linked to a workflow by both uid and code, plus a date, with Lombok accessors
 * and an inherited-field toString.
 */
package com.fenmelio.epix.core.model;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class WorkflowStep extends BaseModel {

	private static final long serialVersionUID = -3789089203934153119L;

	private Long wfUid;
	private String workflowCode;
	private String stepName;
	private Date currentDate;

}
