/*
 * Stand-in for the portal runtime's ServiceException (com.torberel.portal.prt.service): a service
 * failed to start, stop or answer.
 */
package com.torberel.portal.prt.service;

public class ServiceException extends RuntimeException {
	public ServiceException(String message) {
		super(message);
	}

	public ServiceException(Throwable cause) {
		super(cause);
	}

	public ServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
