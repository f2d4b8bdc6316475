/*
 * Configuration row pairing a code with its value, plus BaseModel's uid, audit columns and delete
 * flag.
 */
package com.fenmelio.epix.core.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * SysConfig model
 */
@Getter
@Setter
@ToString(callSuper = true)
public class SysConfig extends BaseModel {

	private static final long serialVersionUID = 2924086871710742969L;

	private String configCode;

	private String configValue;
}
