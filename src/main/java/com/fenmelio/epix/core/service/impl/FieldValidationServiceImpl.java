/*
 * Builds a FieldValidation probe holding only the workflow code and step name, and has the DAO
 * return the matching rows. It then converts those rows to FieldValidationDTO objects. Unlike the
 * other services here, it does not extend BaseService.
 */
package com.fenmelio.epix.core.service.impl;

import com.fenmelio.epix.core.dao.FieldValidationDAO;
import com.fenmelio.epix.core.dto.FieldValidationDTO;
import com.fenmelio.epix.core.model.FieldValidation;
import com.fenmelio.epix.core.service.FieldValidationService;
import com.fenmelio.epix.core.utils.ObjectExpressionParser;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Implementation of the Field Validation Service. Looks up the mandatory
 * fields configured for a workflow step.
 */
@Service
public class FieldValidationServiceImpl implements FieldValidationService
{
	@Autowired
	FieldValidationDAO fvDAO;
	
	@Override
	public List<FieldValidationDTO> getMandatoryFields(String wfCode, String userId, String stepName) throws ServiceException
	{
	    FieldValidation fv = new FieldValidation();
	    fv.setWorkflowCode(wfCode);
	    fv.setStepName(stepName);
	    List<FieldValidation> fvList = fvDAO.getMandatoryFields(fv);
		return ObjectExpressionParser.convertModelListToDtoList(fvList, FieldValidationDTO.class);
	}

	public FieldValidationDAO getFvDAO() {
		return fvDAO;
	}

	public void setFvDAO(FieldValidationDAO fvDAO) {
		this.fvDAO = fvDAO;
	}
}
