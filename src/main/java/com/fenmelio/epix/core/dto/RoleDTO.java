/*
 * Serializable role record with a validated name, built either empty or from a uid and name.
 */
package com.fenmelio.epix.core.dto;

import java.io.Serializable;

import javax.validation.constraints.Pattern;

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
public class RoleDTO implements Serializable {
	private static final long serialVersionUID = -8815066343769706250L;
	
	private Long uid;
	
	/**
	 * Same rules as a group name except that underscores pass: "ADMIN_1" is accepted, "Admin-1" is
	 * rejected on the hyphen.
	 */
	@NotBlank(message = "common.field.mandatory")
	@Length(max = 50, message = "common.field.maxLength")
	@Pattern(regexp = "^[A-Za-z0-9_]*$", message = "common.field.value.invalid")
	private String roleName;

	/**
	 * Assigns both fields directly; the name constraints are only checked when a validator is run
	 * on the object.
	 */
	public RoleDTO(Long uid, String roleName) {
		this.uid = uid;
		this.roleName = roleName;
	}
}
