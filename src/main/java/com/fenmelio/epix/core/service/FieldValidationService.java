/*
 * Declares a lookup of the mandatory fields for a user on a work item within a process, failing
 * with ServiceException.
 */
package com.fenmelio.epix.core.service;

import com.fenmelio.epix.core.dto.FieldValidationDTO;
import com.fenmelio.epix.core.service.impl.ServiceException;

import java.util.List;

public interface FieldValidationService {

	List<FieldValidationDTO> getMandatoryFields(String processId, String workItemId, String userId) throws ServiceException;

}
