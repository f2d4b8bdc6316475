/*
 * Serializable output bean carrying a user's uid, login id and display name, with Lombok getters
 * and setters.
 */
package com.fenmelio.epix.core.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class UserDTOOutput implements Serializable {
	private static final long serialVersionUID = 4407527119438660880L;

	private Long uid;
	private String userId;
	private String userName;
}
