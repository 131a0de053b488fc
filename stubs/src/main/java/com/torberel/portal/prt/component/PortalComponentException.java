/*
 * Stand-in for the portal runtime's PortalComponentException (com.torberel.portal.prt.component).
 */
package com.torberel.portal.prt.component;

import com.torberel.portal.prt.runtime.PortalRuntimeException;

public class PortalComponentException extends PortalRuntimeException {
	public PortalComponentException(Throwable cause) {
		super(String.valueOf(cause), cause);
	}
}
