/*
 * Serializable bean carrying a menu's uid, code and name, with Lombok-generated getters, setters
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
public class MenuDTO implements Serializable {
	private static final long serialVersionUID = 4770747470546193091L;

	private Long uid;
	private String menuCode;
	private String menuName;
}
