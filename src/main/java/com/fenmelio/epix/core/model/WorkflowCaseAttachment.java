/*
 * Attachment row for a workflow case with file name, document id and uploader, and a MultipartFile
 * field that carries the uploaded content alongside BaseModel's columns.
 */
package com.fenmelio.epix.core.model;

import org.springframework.web.multipart.MultipartFile;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * WorkflowCaseAttachment model
 */
@Getter
@Setter
@ToString(callSuper = true)
public class WorkflowCaseAttachment extends BaseModel {

	private static final long serialVersionUID = 7018196381368753350L;

	private String caseId;

	private String fileName;

	private String ominiDocId;

	private String userName;

	private MultipartFile file;
}
