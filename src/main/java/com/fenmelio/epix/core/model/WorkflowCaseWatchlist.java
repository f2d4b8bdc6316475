/*
 * Adds no fields of its own, so toString prints only inherited BaseModel state.
 */
package com.fenmelio.epix.core.model;

import lombok.ToString;

@ToString(callSuper = true)
public class WorkflowCaseWatchlist extends BaseModel {

	private static final long serialVersionUID = 3545431851592701117L;

}
