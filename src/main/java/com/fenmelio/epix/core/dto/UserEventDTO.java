/*
 * Serializable bean for one recorded user event: who, what type, the client and server IP
 * addresses, and when it happened.
 */
package com.fenmelio.epix.core.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class UserEventDTO implements Serializable {
	private static final long serialVersionUID = 6189542416744599741L;

	private Long uid;
	private String userId;
	private String eventType;
	private String userIP;
	private String serverIP;
	private Date eventDate;
}
