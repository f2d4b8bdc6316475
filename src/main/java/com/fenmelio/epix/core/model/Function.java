/*
 * Mutable bean for a function keyed by wfUid, with code, description, type and a list of
 * FunctionItem entries; Lombok generates getters, setters and toString.
 */
package com.fenmelio.epix.core.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Function model
 */
@Getter
@Setter
@ToString(callSuper = true)
public class Function extends BaseModel{

	private static final long serialVersionUID = 1327719233631699958L;
	
	private Long wfUid;
	
	private String funcCode;
	
	private String funcDesc;
	
	private String funcType;
	
	private List<FunctionItem> funcItemList;
}
