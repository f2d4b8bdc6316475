/*
 * Serializable record of a workflow's uid, code, name, milestone count and definition code.
 */
package com.fenmelio.epix.core.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class WorkflowDTO implements Serializable {
	private static final long serialVersionUID = -5568635103719883385L;

	private Long uid;
	private String wfCode;
	private String name;
	/**
	 * Stored as a String, so it must be parsed before any arithmetic.
	 */
	private String totalMilestone;
	private String wfDefCode;

}
