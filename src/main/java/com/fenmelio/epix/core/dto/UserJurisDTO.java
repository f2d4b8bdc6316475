/*
 * Serializable assignment of a user to a role and group, plus team uids, with mandatory fields
 * enforced by Bean Validation.
 */
package com.fenmelio.epix.core.dto;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class UserJurisDTO implements Serializable {
	private static final long serialVersionUID = 7577227061369827495L;
	
	/**
	 * Carries no constraint, so it may be null.
	 */
	private Long uid;
	@NotNull(message = "common.field.mandatory")
	private Long userUid;
	@NotNull(message = "common.field.mandatory")
	private Long roleUid;
	
	/**
	 * Rejects null, empty and whitespace-only group ids.
	 */
	@NotBlank(message = "common.field.mandatory")
	private String groupId;
	
	/**
	 * Unconstrained, so it may be null or empty.
	 */
	private List<Long> teamUidList;
}
