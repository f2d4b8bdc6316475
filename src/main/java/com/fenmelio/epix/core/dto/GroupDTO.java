/*
 * Serializable group record whose name carries Bean Validation constraints checked when a
 * validator runs on the object.
 */
package com.fenmelio.epix.core.dto;

import java.io.Serializable;

import javax.validation.constraints.Pattern;

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class GroupDTO implements Serializable {
	private static final long serialVersionUID = 9088273842804657690L;
	
	private Long uid;
	
	/**
	 * Rejects null or whitespace-only names, names over 50 characters, and any character outside
	 * ASCII letters and digits; "Team_1" fails on the underscore.
	 */
	@NotBlank(message = "common.field.mandatory")
	@Length(max = 50, message = "common.field.maxLength")
	@Pattern(regexp = "^[A-Za-z0-9]*$", message = "common.field.value.invalid")
	private String groupName;
}
