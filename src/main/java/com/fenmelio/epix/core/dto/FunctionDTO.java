/*
 * Serializable bean for a function within a workflow (wfUid), with its code, description, type and
 * item list; Lombok equality compares every field, including that list.
 */
package com.fenmelio.epix.core.dto;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode
public class FunctionDTO implements Serializable {
	private static final long serialVersionUID = 7796327952512872751L;

	private Long uid;
	private Long wfUid;
	private String funcCode;
	private String funcDesc;
	private String funcType;
	private List<FunctionItemDTO> funcItemDTOList;
}
