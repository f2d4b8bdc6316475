/*
 * Serializable bean carrying an announcement's uid and text content, with Lombok getters, setters
 * and toString.
 */
package com.fenmelio.epix.core.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class AnnouncementDTO implements Serializable {
	private static final long serialVersionUID = 1655949014863325851L;

	private Long uid;
	private String content;
}
