package com.fenmelio.epix.core.dao;

import com.fenmelio.epix.core.dao.impl.DAOException;
import com.fenmelio.epix.core.model.WorkflowCaseAttachment;

import java.util.List;

public interface CaseAttachmentDAO {

    /**
     * insertCaseAttachment
     *
     * @param caseAttachment
     * @return Boolean
     * @throws DAOException
     */
    Boolean insertCaseAttachment(WorkflowCaseAttachment caseAttachment) throws DAOException;

    /**
     * getCaseAttachments
     *
     * @param caseIdRefer
     * @return List<WorkflowCaseAttachment>
     * @throws DAOException
     */
    List<WorkflowCaseAttachment> getCaseAttachments(String caseIdRefer) throws DAOException;


    /**
     * getCaseAttachmentByOminiDocId
     *
     * @param omniDocId
     * @return WorkflowCaseAttachment
     * @throws DAOException
     */
    WorkflowCaseAttachment getCaseAttachmentByOminiDocId(String omniDocId) throws DAOException;
}
