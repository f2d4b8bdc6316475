/*
 * Announcement row holding its text content on top of BaseModel's uid, audit columns and delete
 * flag.
 */
package com.fenmelio.epix.core.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Announcement model
 */
@Getter
@Setter
@ToString(callSuper = true)
public class Announcement extends BaseModel {

	private static final long serialVersionUID = 3353953071163765299L;

	private String content;
}
