/*
 * Serializable record of who holds the lock on a work item case and what state the lock is in.
 */
package com.fenmelio.epix.core.dto;

import java.io.Serializable;

import org.hibernate.validator.constraints.NotEmpty;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class WorkitemCaseOutputDTO implements Serializable {

	private static final long serialVersionUID = -7466640598504204938L;
	/**
	 * Rejects null and "" but accepts whitespace-only values, since NotEmpty checks length only;
	 * each of the three fields follows this rule.
	 */
	@NotEmpty(message = "common.field.mandatory")
	private String lockedById;
	@NotEmpty(message = "common.field.mandatory")
	private String lockedByName;
	@NotEmpty(message = "common.field.mandatory")
	private String lockStatus;

}
