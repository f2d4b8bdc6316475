/*
 * Serializable record of one function item, with Lombok-generated accessors, toString and
 * value-based equality.
 */
package com.fenmelio.epix.core.dto;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@EqualsAndHashCode
public class FunctionItemDTO implements Serializable {
	private static final long serialVersionUID = 345593317539846944L;
	private Long uid;
	private String funcUid;
	private String desc;
}
