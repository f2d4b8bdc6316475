/*
 * Returns the mandatory field definitions matching a FieldValidation filter object, which is
 * passed unchanged to FieldValidationNameSpace.getMandatoryFields through the inherited BaseDAO
 * list query.
 */
package com.fenmelio.epix.core.dao.impl;

import com.fenmelio.epix.core.dao.BaseDAO;
import com.fenmelio.epix.core.dao.FieldValidationDAO;
import com.fenmelio.epix.core.model.FieldValidation;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class FieldValidationDAOImpl extends BaseDAO<FieldValidation> implements FieldValidationDAO {

	@Override
	public List<FieldValidation> getMandatoryFields(FieldValidation fieldValidation) throws DAOException {
		return this.selectList("FieldValidationNameSpace.getMandatoryFields", fieldValidation);
	}
	
}
