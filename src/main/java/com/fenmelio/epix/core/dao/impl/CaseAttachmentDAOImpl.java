/*
 * Stores and looks up workflow case attachments by calling BaseDAO helpers with statement ids from
 * CaseAttachmentNameSpace. Inserts take the whole attachment object, list lookups use the case id,
 * and single lookups use the document id held by the attachment.
 */
package com.fenmelio.epix.core.dao.impl;

import com.fenmelio.epix.core.dao.BaseDAO;
import com.fenmelio.epix.core.dao.CaseAttachmentDAO;
import com.fenmelio.epix.core.model.WorkflowCaseAttachment;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class CaseAttachmentDAOImpl extends BaseDAO<WorkflowCaseAttachment> implements CaseAttachmentDAO{

    @Override
    public Boolean insertCaseAttachment(WorkflowCaseAttachment caseAttachment) throws DAOException {
        // Returns the Boolean from BaseDAO insert unchanged.
        return this.insert("CaseAttachmentNameSpace.insertCaseAttachment", caseAttachment);
    }

    @Override
    public List<WorkflowCaseAttachment> getCaseAttachments(String caseId) throws DAOException {
        return this.selectList("CaseAttachmentNameSpace.getCaseAttachments", caseId);
    }

    @Override
    public WorkflowCaseAttachment getCaseAttachmentByOminiDocId(String ominiDocID) throws DAOException {
        return this.selectOne("CaseAttachmentNameSpace.getCaseAttachmentByOminiDocId", ominiDocID);
    }
}
