/*
 * Mutable bean linking a role uid and a step uid to a nested Function object; Lombok generates
 * accessors and a toString that prints the nested Function too.
 */
package com.fenmelio.epix.core.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * RoleFunctionItem model
 */
@Getter
@Setter
@ToString(callSuper = true)
public class RoleFunctionItem extends BaseModel{

	private static final long serialVersionUID = 719078274104848934L;
	
	private Long roleUid;
	
	private Long stepUid;
	
	private Function func;
}
