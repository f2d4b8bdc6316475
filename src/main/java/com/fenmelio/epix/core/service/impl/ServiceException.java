package com.fenmelio.epix.core.service.impl;

/**
 * Raised by a service with the message code that the caller shows
 */
public class ServiceException extends RuntimeException {

	private static final long serialVersionUID = -2671207617453404893L;

	private String messageCode;

	public ServiceException(String messageCode) {
		super(messageCode);
		this.messageCode = messageCode;
	}

	public ServiceException(Throwable cause) {
		super(cause);
	}

	public String getMessageCode() {
		return messageCode;
	}
}
