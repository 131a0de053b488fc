/*
 * Stand-in for the portal runtime's IPRTRFCListener (com.torberel.portal.prt.service.rfc): a portal
 * service that answers RFC calls from the backend system.
 */
package com.torberel.portal.prt.service.rfc;

import com.sap.mw.jco.JCO;
import com.torberel.portal.prt.session.IUserContext;

public interface IPRTRFCListener {
	JCO.Function handleRequest(JCO.Function function, IUserContext userContext) throws Throwable;
}
