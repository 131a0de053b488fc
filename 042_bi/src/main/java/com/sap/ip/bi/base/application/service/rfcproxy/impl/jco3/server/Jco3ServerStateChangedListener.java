/*
 * Receives JCo server state transitions and ignores them, because the callback body is empty, so
 * registering it causes no reaction.
 */
package com.sap.ip.bi.base.application.service.rfcproxy.impl.jco3.server;

import com.sap.conn.jco.server.JCoServer;
import com.sap.conn.jco.server.JCoServerState;
import com.sap.conn.jco.server.JCoServerStateChangedListener;

public class Jco3ServerStateChangedListener implements JCoServerStateChangedListener {

	@Override
	public void serverStateChangeOccurred(final JCoServer server, final JCoServerState oldState,
			final JCoServerState newState) {
	}

}
