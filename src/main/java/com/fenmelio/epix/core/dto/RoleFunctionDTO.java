/*
 * Serializable holder linking one role uid to the items listing its functions, each item grouped
 * by step.
 */
package com.fenmelio.epix.core.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class RoleFunctionDTO implements Serializable {
	private static final long serialVersionUID = 719078274104848934L;
	
	private Long roleUid;
	/**
	 * Each entry groups the functions under one step uid.
	 */
	private List<RoleFunctionItemDTO> rfiDTOList;
}
