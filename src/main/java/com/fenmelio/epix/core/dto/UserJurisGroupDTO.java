/*
 * Serializable assignment of a user to a role within a group, with the user, role and group fields
 * mandatory under Bean Validation.
 */
package com.fenmelio.epix.core.dto;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class UserJurisGroupDTO implements Serializable {
	private static final long serialVersionUID = -1276224185983906473L;
	
	/**
	 * Unconstrained and may be null.
	 */
	private Long uid;
	@NotNull(message = "common.field.mandatory")
	private Long userUid;
	@NotNull(message = "common.field.mandatory")
	private Long roleUid;
	
	/**
	 * Must contain at least one non-whitespace character.
	 */
	@NotBlank(message = "common.field.mandatory")
	private String groupId;
}
