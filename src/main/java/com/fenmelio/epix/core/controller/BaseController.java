/*
 * Base for controllers that copies Spring validation errors into a Result, one ResultMessage per
 * error, carrying its default message and field name.
 */
package com.fenmelio.epix.core.controller;

import com.fenmelio.epix.core.utils.Result;
import com.fenmelio.epix.core.utils.ResultMessage;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.log4j.Logger;
import org.springframework.validation.Errors;
import org.springframework.validation.FieldError;
import org.springframework.validation.ObjectError;

public abstract class BaseController {

    private static final Logger logger = Logger.getLogger(BaseController.class);

    /**
     * Does nothing when either argument is null.
     */
    protected void loadErrorsToResult(Errors errors, Result result) {
        if (ObjectUtils.allNotNull(errors, result)) {
            for (ObjectError objError : errors.getAllErrors()) {
                result.addResultMessage(new ResultMessage(objError.getDefaultMessage(), getFieldName(objError)));
            }
        }
    }

    private String getFieldName(ObjectError objError) {
        // Object-level errors that are not tied to one field get a null field name.
        String fieldName = objError instanceof FieldError ? ((FieldError) objError).getField() : null;
        logger.debug("BaseController.getFieldName " + fieldName);
        return fieldName;
    }

}
