/*
 * Menu row adding a code and a name to BaseModel's uid, audit columns and delete flag.
 */
package com.fenmelio.epix.core.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Menu model
 */
@Getter
@Setter
@ToString(callSuper = true)
public class Menu extends BaseModel {

	private static final long serialVersionUID = 5486572648811866185L;

	private String menuCode;

	private String menuName;
}
