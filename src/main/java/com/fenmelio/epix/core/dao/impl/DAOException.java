/*
 * Unchecked exception BaseDAO throws, keeping the cause, when a statement or serialization fails.
 */
package com.fenmelio.epix.core.dao.impl;

/**
 * Raised when a statement fails
 */
public class DAOException extends RuntimeException {

	private static final long serialVersionUID = 3380911873401853762L;

	public DAOException() {
		super();
	}

	public DAOException(Throwable cause) {
		super(cause);
	}
}
