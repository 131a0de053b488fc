/*
 * Stand-in for the RFC connector library, version 3 (com.sap.conn.jco.server): gives the RFC
 * servers by name, with the properties (jco.server.*) of the registered server data provider. A
 * started server registers under its jco.server.progid at its gateway (jco.server.gwhost,
 * jco.server.gwserv) and answers, in this JVM, the calls of the destinations whose
 * jco.client.tpname, jco.client.gwhost and jco.client.gwserv name them.
 */
package com.sap.conn.jco.server;

import com.sap.conn.jco.AbapException;
import com.sap.conn.jco.JCo;
import com.sap.conn.jco.JCoAttributes;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.ext.Environment;
import com.sap.conn.jco.ext.ServerDataProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public final class JCoServerFactory {

	private static final Map<String, Server> servers = new HashMap<String, Server>();

	private JCoServerFactory() {}

	public static synchronized JCoServer getServer(String serverName) throws JCoException {
		ServerDataProvider provider = Environment.getServerDataProvider();
		Properties properties = provider == null ? null : provider.getServerProperties(serverName);
		if (properties == null)
			throw new JCoException(JCoException.JCO_ERROR_CONFIGURATION, "SERVER_NOT_FOUND", "Server " + serverName + " does not exist");
		Server server = servers.get(serverName);
		if (server == null) {
			server = new Server(serverName, properties);
			servers.put(serverName, server);
		}
		return server;
	}

	private static final class Server implements JCoServer, JCo.Server {
		private final String name;
		private final String programId, gatewayHost, gatewayService;
		private JCoServerState state = JCoServerState.STOPPED;
		private JCoServerFunctionHandlerFactory factory;
		private final List<JCoServerErrorListener> errorListeners = new ArrayList<JCoServerErrorListener>();
		private final List<JCoServerExceptionListener> exceptionListeners = new ArrayList<JCoServerExceptionListener>();
		private final List<JCoServerStateChangedListener> stateListeners = new ArrayList<JCoServerStateChangedListener>();
		private int connections;

		Server(String name, Properties properties) {
			this.name = name;
			this.programId = properties.getProperty("jco.server.progid");
			this.gatewayHost = properties.getProperty("jco.server.gwhost");
			this.gatewayService = properties.getProperty("jco.server.gwserv");
		}

		public synchronized JCoServerState getState() { return state; }

		public synchronized void setCallHandlerFactory(JCoServerFunctionHandlerFactory handlerFactory) { factory = handlerFactory; }

		/**
		 * Serves at once and goes straight to STARTED; the library's server first connects to its
		 * gateway and reports ALIVE once it has.
		 */
		public void start() {
			if (programId != null)
				JCo.registerServer(gatewayHost, gatewayService, programId, this);
			changeState(JCoServerState.STARTED);
		}

		public void stop() {
			if (programId != null)
				JCo.registerServer(gatewayHost, gatewayService, programId, null);
			changeState(JCoServerState.STOPPED);
		}

		private void changeState(JCoServerState newState) {
			JCoServerState old;
			List<JCoServerStateChangedListener> listeners;
			synchronized (this) {
				old = state;
				state = newState;
				listeners = new ArrayList<JCoServerStateChangedListener>(stateListeners);
			}
			if (old != newState)
				for (JCoServerStateChangedListener l : listeners)
					l.serverStateChangeOccurred(this, old, newState);
		}

		/** Serves one call: the handler of the factory answers it; what it throws is told to the listeners. */
		public void handleRequest(final JCoDestination destination, JCoFunction function) throws JCoException {
			JCoServerFunctionHandlerFactory handlerFactory;
			String connectionId;
			synchronized (this) {
				handlerFactory = factory;
				// Here a connection id is the server name and a call counter, so the third call of
				// server S gets S-3: a new id per call, unlike the library, where the id belongs
				// to the RFC connection.
				connectionId = name + "-" + (++connections);
			}
			JCoServerContext context = new JCoServerContext() {
				public JCoAttributes getConnectionAttributes() {
					try {
						return destination.getAttributes();
					} catch (JCoException e) {
						return null;
					}
				}
			};
			JCoServerFunctionHandler handler = handlerFactory == null ? null : handlerFactory.getCallHandler(context, function.getName());
			if (handler == null)
				throw new JCoException(JCoException.JCO_ERROR_FUNCTION_NOT_FOUND, "FU_NOT_FOUND", "Server " + name + " has no handler for " + function.getName());
			try {
				handler.handleRequest(context, function);
			} catch (AbapException e) {
				throw e;
			} catch (RuntimeException e) {
				for (JCoServerExceptionListener l : copy(exceptionListeners))
					l.serverExceptionOccurred(this, connectionId, context, e);
				throw new JCoException(JCoException.JCO_ERROR_SYSTEM_FAILURE, "SYSTEM_FAILURE", String.valueOf(e));
			} catch (Error e) {
				for (JCoServerErrorListener l : copy(errorListeners))
					l.serverErrorOccurred(this, connectionId, context, e);
				throw new JCoException(JCoException.JCO_ERROR_SYSTEM_FAILURE, "SYSTEM_FAILURE", String.valueOf(e));
			}
		}

		private synchronized <T> List<T> copy(List<T> list) { return new ArrayList<T>(list); }

		public synchronized void addServerErrorListener(JCoServerErrorListener l) { errorListeners.add(l); }
		public synchronized void removeServerErrorListener(JCoServerErrorListener l) { errorListeners.remove(l); }
		public synchronized void addServerExceptionListener(JCoServerExceptionListener l) { exceptionListeners.add(l); }
		public synchronized void removeServerExceptionListener(JCoServerExceptionListener l) { exceptionListeners.remove(l); }
		public synchronized void addServerStateChangedListener(JCoServerStateChangedListener l) { stateListeners.add(l); }
		public synchronized void removeServerStateChangedListener(JCoServerStateChangedListener l) { stateListeners.remove(l); }
	}
}
