package com.fenmelio.epix.core.model;

import java.io.Serializable;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Base of every model: the uid, the audit columns and the soft-delete flag
 */
@Getter
@Setter
@ToString
public abstract class BaseModel implements Serializable {

	private static final long serialVersionUID = -5094381726540387211L;

	private Long uid;

	private String createBy;

	private Date createDate;

	private String updateBy;

	private Date updateDate;

	private Character deleteFlag;
}
