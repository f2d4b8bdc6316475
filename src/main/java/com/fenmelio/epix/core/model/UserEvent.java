/*
 * Event row recording the acting user's uid and id, the event type, client and server IP addresses
 * and event time, on top of BaseModel's columns.
 */
package com.fenmelio.epix.core.model;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * UserEvent model
 */
@Getter
@Setter
@ToString(callSuper = true)
public class UserEvent extends BaseModel {

	private static final long serialVersionUID = 6645956699907820939L;

	private Long loginUserUid;

	private String userId;

	private String eventType;

	private String userIP;

	private String serverIP;

	private Date eventDate;
}
