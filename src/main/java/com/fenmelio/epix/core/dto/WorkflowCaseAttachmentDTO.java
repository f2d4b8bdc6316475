/*
 * Serializable bean describing a file attached to a workflow case: uid, case id, file name,
 * document id, uploader name and creation date.
 */
package com.fenmelio.epix.core.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class WorkflowCaseAttachmentDTO implements Serializable {
	private static final long serialVersionUID = 4182347262181357253L;

	private Long uid;
	private String caseId;
	private String fileName;
	private String ominiDocId;
	private String userName;
	private Date createDate;
}
