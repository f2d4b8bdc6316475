package com.fenmelio.epix.core.utils;

import java.io.Serializable;

import lombok.Getter;
import lombok.ToString;

/**
 * One message of a {@link Result}: a message code and, for a field error, the field's name
 */
@Getter
@ToString
public class ResultMessage implements Serializable {

	private static final long serialVersionUID = 4409021566617520358L;

	private String code;

	private String fieldName;

	public ResultMessage(String code) {
		this.code = code;
	}

	public ResultMessage(String code, String fieldName) {
		this(code);
		this.fieldName = fieldName;
	}
}
