package com.fenmelio.epix.core.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * FunctionItem model
 */
@Getter
@Setter
@ToString(callSuper = true)
public class FunctionItem extends BaseModel{

	private static final long serialVersionUID = 345593317539846944L;
	
	private Long funcUid;
	
	private String desc;

	// the code and type of its function
	private String funcCode;

	private String funcType;
}
