/*
 * Holds a decision code and description keyed to a step uid, with a user role and effective and
 * end dates; Lombok supplies accessors and a toString that includes BaseModel fields.
 */
package com.fenmelio.epix.core.model;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class WorkflowDecision extends BaseModel {

	private static final long serialVersionUID = -1652724905951791555L;

	private Long stepUid;
	private String decisionCode;
	private String decisionDesc;
	private String userRole;
	private Date effectiveDate;
	private Date endDate;

}
