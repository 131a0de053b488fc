/*
 * Stand-in for the portal runtime's PortalRuntimeException (com.torberel.portal.prt.runtime).
 */
package com.torberel.portal.prt.runtime;

public class PortalRuntimeException extends RuntimeException {
	public PortalRuntimeException(String message) {
		super(message);
	}

	public PortalRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
