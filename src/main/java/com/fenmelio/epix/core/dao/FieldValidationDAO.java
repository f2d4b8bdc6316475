package com.fenmelio.epix.core.dao;

import com.fenmelio.epix.core.dao.impl.DAOException;
import com.fenmelio.epix.core.model.FieldValidation;

import java.util.List;

public interface FieldValidationDAO {

    /**
     * Get mandatory fields
     *
     * @param fieldValidation
     * @return List<FieldValidation>
     * @throws DAOException
     */
    List<FieldValidation> getMandatoryFields(FieldValidation fieldValidation) throws DAOException;
}
