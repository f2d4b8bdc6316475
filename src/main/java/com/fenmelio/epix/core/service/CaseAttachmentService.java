/*
 * Declares attachment operations on a workflow case: listing document versions, inserting
 * attachments for a work item, listing a case's attachments, downloading one as a File and
 * deleting a document. Documents are addressed by string ids for process, work item, case and
 * user.
 */
package com.fenmelio.epix.core.service;

import com.fenmelio.epix.core.dto.WorkflowCaseAttachmentDTO;
import com.fenmelio.epix.core.model.WorkflowCaseAttachment;
import com.fenmelio.epix.core.service.impl.ServiceException;

import java.io.File;
import java.util.List;

/**
 * Interface class to implement all the necessary methods for handling Case
 * Attachments
 */
public interface CaseAttachmentService {

    /**
     * The active and version flags are passed as text, and the versions come back as a single
     * String rather than DTOs.
     */
    public String getVersions(String caseId, String processId, String stepName, String userId, String document_uid,
	    String active, String version);

    public String insertCaseAttachment(List<WorkflowCaseAttachment> caseAttachmentList, String processId,
	    String documentId, String workItemId, String versionList, String userId, String stepName)
	    throws ServiceException;

    public List<WorkflowCaseAttachmentDTO> getCaseAttachments(String caseId) throws ServiceException;

    public File downloadAttachment(String documentId, String processId, String workItemId, String caseId, String userId)
	    throws ServiceException;

    /**
     * Like getVersions, this declares no checked exception and reports its outcome as a String.
     */
    public String deletedocument(String workItemId, String documentId, String caseId, String userId);

}
