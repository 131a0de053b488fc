/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco.server): an RFC server that
 * answers the calls of the destinations of this JVM (see JCoServerFactory).
 */
package com.sap.conn.jco.server;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class DefaultServerHandlerFactory {

	private DefaultServerHandlerFactory() {}

	/** Handlers by function module name, and a generic handler for every other function module. */
	public static class FunctionHandlerFactory implements JCoServerFunctionHandlerFactory {

		/**
		 * Never filled in this stub, so only the generic handler answers; the library also
		 * registers handlers by name.
		 */
		private final Map<String, JCoServerFunctionHandler> handlers = new HashMap<String, JCoServerFunctionHandler>();
		private JCoServerFunctionHandler genericHandler;

		public void registerGenericHandler(JCoServerFunctionHandler handler) {
			genericHandler = handler;
		}

		public synchronized JCoServerFunctionHandler getCallHandler(JCoServerContext serverContext, String functionName) {
			JCoServerFunctionHandler handler = handlers.get(functionName.toUpperCase(Locale.ENGLISH));
			return handler != null ? handler : genericHandler;
		}
	}
}
