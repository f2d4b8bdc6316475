/*
 * Group row adding a name to BaseModel's uid, audit columns and delete flag.
 */
package com.fenmelio.epix.core.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Group model
 */
@Getter
@Setter
@ToString(callSuper = true)
public class Group extends BaseModel {

	private static final long serialVersionUID = 8010941912618206781L;

	private String groupName;
}
