/*
 * Serializable bean with no fields of its own; Lombok adds only toString.
 */
package com.fenmelio.epix.core.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class UserDTO implements Serializable {
	private static final long serialVersionUID = 3613884560147085912L;

}
