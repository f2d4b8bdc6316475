/*
 * Branch row adding a code and a name to BaseModel's uid, audit columns and delete flag.
 */
package com.fenmelio.epix.core.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Branch model
 */
@Getter
@Setter
@ToString(callSuper = true)
public class Branch extends BaseModel {

	private static final long serialVersionUID = 1538454038076088931L;

	private String branchCode;

	private String branchName;
}
