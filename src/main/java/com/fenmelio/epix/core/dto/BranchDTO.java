/*
 * Serializable bean carrying a branch's uid, code and name, with Lombok-generated getters, setters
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
public class BranchDTO implements Serializable {
	private static final long serialVersionUID = 5335442634874430301L;

	private Long uid;
	private String branchCode;
	private String branchName;
}
