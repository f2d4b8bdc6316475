/*
 * Mutable bean for a workflow whose code, name, definition code and total milestone are all stored
 * as strings; Lombok supplies accessors and toString.
 */
package com.fenmelio.epix.core.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Workflow model
 */
@Getter
@Setter
@ToString(callSuper = true)
public class Workflow extends BaseModel{

	private static final long serialVersionUID = 8378482823416855938L;
	
	private String wfCode;
	
	private String name;
	
	private String totalMilestone;
	
	private String wfDefCode;
}
