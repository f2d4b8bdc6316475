/*
 * Serializable output record showing a user's name with a role uid and group id, without
 * validation.
 */
package com.fenmelio.epix.core.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class UserJurisGroupOutputDTO implements Serializable {
	private static final long serialVersionUID = -1276224185983906473L;
	
	private Long uid;
	private String userName;
	/**
	 * Held as a String, unlike the Long roleUid on the input records, so values are converted when
	 * copied between them.
	 */
	private String roleUid;	
	private String groupId;
}
