/*
 * Serializable input bean holding a list of branch uids, with Lombok-generated getter, setter and
 * toString.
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
public class UserDTOInput implements Serializable {
	private static final long serialVersionUID = 3758504522945543569L;

	private List<Long> branchUidList;
}
