/*
 * Turns exceptions thrown from controllers annotated with RestController into Result bodies with
 * an HTTP status. A ServiceException gives 400 with its message code, and a
 * ConstraintViolationException gives 400 with one message per violation. Any other exception gives
 * 500 with only a generated id. Extending ResponseEntityExceptionHandler keeps Spring MVC's own
 * handling of its standard exceptions.
 */
package com.fenmelio.epix.core.controller;

import com.fenmelio.epix.core.dao.impl.DAOException;
import com.fenmelio.epix.core.service.impl.ServiceException;
import com.fenmelio.epix.core.utils.Result;
import com.fenmelio.epix.core.utils.ResultMessage;
import com.fenmelio.epix.core.utils.Utils;

import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;

import org.apache.log4j.Logger;
import org.hibernate.validator.internal.engine.path.PathImpl;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.servlet.mvc.method.annotation.ResponseEntityExceptionHandler;

@ControllerAdvice(annotations = RestController.class)
public class ControllerExceptionHandler extends ResponseEntityExceptionHandler {

    private static final Logger logger = Logger.getLogger(ControllerExceptionHandler.class);

    @ExceptionHandler(value = { ServiceException.class })
    protected ResponseEntity<Object> handleServiceException(ServiceException se, WebRequest request) {
        logger.debug("++ControllerExceptionHandler:handleServiceException:");
        Result result = new Result();
        // The response carries only the message code, while the stack trace goes to the error log.
        result.addResultMessage(new ResultMessage(se.getMessageCode()));
        ResponseEntity<Object> responseEntity = new ResponseEntity<Object>(result, HttpStatus.BAD_REQUEST);
        logger.error("ControllerExceptionHandler:handleServiceException: Service exception occurred. The error detail: "
                , se);
        return responseEntity;
    }

    /**
     * Spring picks the handler whose exception type is closest, so ServiceException and
     * ConstraintViolationException still reach their own handlers, and everything else,
     * DAOException included, lands here.
     */
    @ExceptionHandler(value = { Exception.class, DAOException.class })
    protected ResponseEntity<Object> handleException(Throwable ex, WebRequest request) {
        logger.debug("++ControllerExceptionHandler:handleException:");
        Result result = new Result();
        // The message holds only a freshly generated id, so no exception text reaches the client;
        // the detail is written to the log alone.
        result.addResultMessage(new ResultMessage(Utils.generateUniqueId()));
        ResponseEntity<Object> responseEntity = new ResponseEntity<Object>(result, HttpStatus.INTERNAL_SERVER_ERROR);
        // Logs the throwable when present, otherwise a bare message.
        if (ex != null) {
            logger.error(
                    "ControllerExceptionHandler:handleException: Uncaptured exception occurred. The error detail: ",
                    ex);
        } else {
            logger.error(":ControllerExceptionHandler:handleException: Uncaptured exception occurred");
        }
        return responseEntity;
    }

    @ExceptionHandler(value = { ConstraintViolationException.class })
    @ResponseBody
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    public ResponseEntity<Object> handleValidationException(ConstraintViolationException e) {
        logger.debug("++ControllerExceptionHandler:handleValidationException:");
        Result result = new Result();
        // The entity is built before the loop, but it holds the same Result object, so messages
        // added below still appear in the body.
        ResponseEntity<Object> responseEntity = new ResponseEntity<Object>(result, HttpStatus.BAD_REQUEST);
        for (ConstraintViolation<?> s : e.getConstraintViolations()) {
            logger.debug("Validation error message: " + s.getMessage());
            // Casting to Hibernate Validator's PathImpl gives the last node of the property path,
            // for example name from a dotted path ending in name. This cast ties the handler to
            // Hibernate Validator as the validation provider.
            String fieldName = ((PathImpl) s.getPropertyPath()).getLeafNode().getName();
            result.addResultMessage(new ResultMessage(s.getMessage(), fieldName));
        }
        return responseEntity;
    }
}
