/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco): the stateful context of a
 * destination. Between begin and end, calls of the destination share one backend session; with a
 * session reference provider registered (ext.Environment), the session of the destination's scope
 * is told that its context started and finished.
 */
package com.sap.conn.jco;

import com.sap.conn.jco.ext.Environment;
import com.sap.conn.jco.ext.JCoSessionReference;
import com.sap.conn.jco.ext.SessionReferenceProvider;

import java.util.IdentityHashMap;
import java.util.Map;

public final class JCoContext {

	private static final Map<JCoDestination, JCoSessionReference> contexts = new IdentityHashMap<JCoDestination, JCoSessionReference>();

	private JCoContext() {}

	public static void begin(JCoDestination destination) throws JCoException {
		JCoSessionReference session = null;
		synchronized (contexts) {
			if (contexts.containsKey(destination))
				return;
			SessionReferenceProvider provider = Environment.getSessionReferenceProvider();
			String scope = JCo.scopeOf(destination);
			if (provider != null && scope != null)
				session = provider.getCurrentSessionReference(scope);
			// Only the session reference is kept here: Function.execute never reads this map.
			// Calls inside a context therefore reach the backend like any other call, unlike the
			// library, which holds one connection for them.
			contexts.put(destination, session);
		}
		if (session != null)
			session.contextStarted();
	}

	public static void end(JCoDestination destination) throws JCoException {
		JCoSessionReference session;
		synchronized (contexts) {
			if (!contexts.containsKey(destination))
				return;
			session = contexts.remove(destination);
		}
		if (session != null)
			session.contextFinished();
	}

}
