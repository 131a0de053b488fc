/*
 * Acts as both the error and the exception listener that JCo calls when a server hits an Error or
 * an Exception. Both callbacks have empty bodies, so these events are not acted on here.
 */
package com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.server;

import com.sap.conn.jco.server.JCoServer;
import com.sap.conn.jco.server.JCoServerContextInfo;
import com.sap.conn.jco.server.JCoServerErrorListener;
import com.sap.conn.jco.server.JCoServerExceptionListener;

public class Jco3ServerThrowableListener implements JCoServerErrorListener, JCoServerExceptionListener {

	@Override
	public void serverErrorOccurred(final JCoServer jcoServer, final String connectionId,
			final JCoServerContextInfo serverCtx, final Error error) {
	}

	@Override
	public void serverExceptionOccurred(final JCoServer jcoServer, final String connectionId,
			final JCoServerContextInfo serverCtx, final Exception error) {
	}

}
