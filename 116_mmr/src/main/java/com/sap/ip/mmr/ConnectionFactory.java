/*
 * One process-wide factory creates connections, gives each an id, and records it in a concurrent
 * map from id to a WeakReference, so the registry itself does not keep a connection alive.
 * Creating a connection also syncs the spec's workspaces with the repository server: missing ones
 * are registered and the available ones are copied back into the spec. The core class loader and
 * the repository server are both found by reflection, and lookup failures become null results.
 * Closing removes the map entry and notifies the server, and the idle sweep closes connections
 * older than twelve hours.
 */
package com.sap.ip.mmr;

import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.tools.IInstanceComparator;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ConnectionFactory implements IConnectionFactory {
	
	static final long serialVersionUID = -927573549207804296L;
		
	/**
	 * Error log category used by writeThrowableToCategory.
	 */
	public final static transient Category category = Category.getCategory(Category.APPLICATIONS, "/MMR");
	public final static transient Location location = Utilities.getUtilities().getLocation(ConnectionFactory.class);
	
	//<connectionId, WeakReference<IConnection>>
	private transient Map<String, WeakReference> mapConnections = new ConcurrentHashMap<String, WeakReference>();

	/**
	 * Created lazily by getConnectionFactory.
	 */
	private static transient ConnectionFactory connectionFactory = null;


	/**
	 * 1000 * 60 * 60 * 12 = 43,200,000 ms, which still fits in int arithmetic before widening to
	 * long.
	 */
	static final long MAX_TIME_IDLE_CONNECTION = (1000 * 60 * 60 * 12);	// 12 h 

	/**
	 * Synchronized, so two threads calling this first still get the same single instance.
	 */
	public static synchronized ConnectionFactory getConnectionFactory() {
		if (connectionFactory == null) {
			connectionFactory = new ConnectionFactory();
		}
		return connectionFactory;
	}

	/**
	 * The whole stack trace is printed into a buffer and logged as one error entry.
	 */
	public static void writeThrowableToCategory(String method, Throwable e) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		e.printStackTrace(ps);
		category.errorT(location, method, baos.toString());
	}

	/**
	 * When the mmrTrace system property is set, e.g. to "3", that level goes to the new
	 * connection; a non-numeric value throws NumberFormatException out of createConnection.
	 */
	private void checkTracing(IConnection con) {
		String propTrace = System.getProperty("mmrTrace");
		if (propTrace != null) {
			int traceLevel = Integer.parseInt(propTrace);
			con.setMmrTraceLevel(traceLevel);
		}
	}

	public IConnection getConnection() throws ResourceException {
		return createConnection(null, null);
	}

	public IConnection getConnection(ConnectionSpec properties) throws ResourceException {
		return createConnection(null, properties);
	}

	public IConnection createConnection(String connectionId) throws ResourceException {
		return createConnection(connectionId, null);
	}
	
	public IConnection createConnection(String connectionIdIn, ConnectionSpec connectionSpecIn) throws ResourceException {
		String method = "createConnection(String connectionId, ConnectionSpec connectionSpecIn)";
		location.entering(method);
			
		ConnectionSpec connectionSpec = connectionSpecIn;
		// No spec given: a default one with the current user name, the default locale and the temp
		// dir.
		if (connectionSpec == null) {
			connectionSpec = createConnectionSpec();
		}

		String connectionId = connectionIdIn;
		if (connectionId == null) {
			// No id given: a new GUID becomes the id and the registry key.
			connectionId = Utilities.getUtilities().getGUID();
		}
		
		Connection con = new Connection(connectionId, connectionSpec);
		checkTracing(con);
		// getRepository here creates the connection's repository, so every later step works with
		// that same instance.
		con.getRepository().registerConnectionForTrace(con);

		// put replaces any earlier entry that has the same id.
		getConnections().put(con.getConnectionId(), new WeakReference(con));
		
		if (getRepositoryServer() != null) {
			List wsa = con.getWorkspacesAvailable();

			// A spec that already names workspaces keeps them as given; an empty one is filled
			// with all workspaces the server offers.
			if ((connectionSpec.getWorkspaces() != null) && (connectionSpec.getWorkspaces().size() > 0)) {
			}
			else {
				//Alle verfügbaren Workspaces einlesen
				Iterator iter = wsa.iterator();
				while (iter.hasNext()) {
					IWorkspace w = (IWorkspace) iter.next();
					connectionSpec.getWorkspaces().add(w);
				}
			}

			// Copy of the available list, used only for the contains test below.
			Set seta = new HashSet();
			seta.addAll(wsa);

			//Neue Workspaces in den Server eintragen
			Set set = connectionSpec.getWorkspaces();
			Iterator iter = set.iterator();
			while (iter.hasNext()) {
				IWorkspace w = (IWorkspace) iter.next();
				if (!seta.contains(w)) {
					// A spec workspace the server does not list yet is registered with it.
					getRepositoryServer().registerWorkspace(w);
				}
			}
			
			//Workpsaces aktualisieren
			wsa = con.getWorkspacesAvailable();
			iter = wsa.iterator();
			while (iter.hasNext()) {
				IWorkspace w = (IWorkspace) iter.next();
				if ("[default]".equals(w.getName())) {
					connectionSpec.getWorkspaces().add(w);
				}
				connectionSpec.getWorkspaces().add(w);
			}
					
		}
		else {
			// Without a server, creation fails, but the connection has already been put into the
			// registry.
			throw new ResourceException(location, con.getRepository().getLocalizableText("4001", null));
		}
		location.exiting(method);
		return con;
	}

	/**
	 * Tries the Repository class first and the lookup class second; any Exception or Error in a
	 * step gives null, and null is returned if both fail.
	 */
	public static ClassLoader getClassLoaderMmrCore() {
		ClassLoader cl = null;
		
		String method = "createRepository()";
		location.entering(method);
		try {
			Class c = Class.forName("com.sap.ip.mmr.Repository");
			if (c != null) {
				Method m = c.getDeclaredMethod("getClassLoaderMmrCore", (Class[]) null);
				cl = (ClassLoader) m.invoke(c, (Object[]) null);
			}
		}
		catch (Exception t) {
			cl = null;
		}
		catch (Error t) {
			cl = null;
		}

		// Fallback: ask MmrEjbLookup for the class loader
		if (cl == null) {
			try {
				Class c = Class.forName("com.sap.ip.mmr.MmrEjbLookup");
				if (c != null) {
					Method m = c.getDeclaredMethod("getClassLoaderMmrCore", (Class[]) null);
					cl = (ClassLoader) m.invoke(c, (Object[]) null);
				}
			}
			catch (Exception t) {
				cl = null;
			}
			catch (Error t) {
				cl = null;
			}
		}

		return cl;
	}
	

	/**
	 * Returns null when the connection has already been garbage collected.
	 */
	public Connection getConnection(String connectionId) throws ResourceException {
		WeakReference wr = getConnections().get(connectionId);
		return (Connection) wr.get();
	}

	public ConnectionSpec createConnectionSpec() throws ResourceException {
		return new ConnectionSpec();
	}

	/**
	 * Server errors are logged, not thrown, so the caller's close always completes.
	 */
	public void connectionClose(Connection connection) {
		String method = "connectionClose(com.sap.ip.mmr.Connection connection)";

		if (connection == null) {
			return;
		}

		getConnections().remove(connection.getConnectionId());
		try {
			getRepositoryServer().connectionClosed(connection);
		}
		catch (Exception t) {
			writeThrowableToCategory(method, t);
		}

		// When the last registered connection closes and mmrTrace is set, the trace level goes
		// back to 0.
		if (getConnections().size() == 0) {
			String propTrace = System.getProperty("mmrTrace");
			if (propTrace != null) {
				connection.setMmrTraceLevel(0);
			}
		}
	}

	/**
	 * Builds an HTML table with one row per live connection: id, read-only flag and properties;
	 * entries whose reference has been cleared are left out.
	 */
	public static String getConnectionsDescription() {
		StringBuffer state = new StringBuffer();
		List list = new ArrayList();
		Iterator i = getConnectionFactory().getConnections().values().iterator();
		while (i.hasNext()) {
			Object o = ((WeakReference) i.next()).get();
			if (o != null) {
				list.add(o);
			}
		}
		state.append("<table cellspacing=\"0\" cellpadding=\"5\">");
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			Connection con = (Connection) iter.next();
			state.append("<tr>");
			state.append("<td>");
			state.append(con.getConnectionId());
			state.append("</td>");

			state.append("<td>");
			state.append(con.getConnectionSpec().isReadOnly());
			state.append("</td>");

			state.append("<td>");
			state.append(con.getConnectionSpec().getProperties().toString());
			state.append("</td>");

			state.append("</tr>");
		}
		state.append("</table>");
		return state.toString();
	}

	public static IRepositoryServer getRepositoryServer() throws ResourceException {
		String method = "getRepositoryServer()";
		location.entering(method);

		IRepositoryServer repositoryServer = null;
		try {
			// If no core class loader was found, loadClass on null throws NullPointerException; it
			// is caught and logged, and null is returned.
			Class c = getClassLoaderMmrCore().loadClass("com.sap.ip.mmr.RepositoryServer");
			if (c != null) {
				Method m = c.getDeclaredMethod("getRepositoryServer", (Class[]) null);
				repositoryServer = (IRepositoryServer) m.invoke(c, (Object[]) null);
			}
		}
		catch (Exception t) {
			writeThrowableToCategory(method, t);
		}

		location.exiting(method);

		return repositoryServer;
	}

	/**
	 * Example: a connection created 13 h ago has age 46,800,000 ms > 43,200,000 and is closed,
	 * while one created 11 h ago stays.
	 */
	public void removeIdleConnections() {

		long now = System.currentTimeMillis();

		List list = new ArrayList();

		// Bestimme alle schon sehr lange bestehenden Connections
		Iterator iter = getConnections().keySet().iterator();
		while (iter.hasNext()) {
			String key = (String) iter.next();
			Connection con = (Connection) getConnections().get(key).get();
			if (con == null) {
				continue;
			}
			long t = con.getTimeCreated();
			long diff = now - t;
			if (diff > MAX_TIME_IDLE_CONNECTION) {
				list.add(con);
			}
		}

		// Schließe diese Verbindungen
		Iterator iter1 = list.iterator();
		while (iter1.hasNext()) {
			Connection con = (Connection) iter1.next();
			getConnections().remove(con.getConnectionId());
			con.close();
		}

	}

	/**
	 * The live map itself, not a copy; changes made by callers affect the registry.
	 */
	public Map<String, WeakReference> getConnections() {
		return mapConnections;
	}

	public void closeAll() {
		String method = "closeAll()";
		
		List l = new ArrayList();
		// Copies the references first because closing a connection removes its entry from the same
		// map.
		l.addAll(getConnections().values());
		Iterator iter = l.iterator();
		while (iter.hasNext()) {
			IConnection c = (IConnection) ((WeakReference) iter.next()).get();
			try {
				c.close();
			}
			catch (Exception t) {
				writeThrowableToCategory(method, t);
			}
		}
		// Clears whatever entries remain after the close loop.
		getConnections().clear();
	}


	public IInstanceComparator createInstanceComparator() {
		
		IInstanceComparator ic = null;
		
		// A temporary connection exists only to reach a repository; it is closed once the
		// comparator has been created.
		IConnection con = getConnection();
		ic = con.getRepository().createInstanceComparator();
		con.close();
		
		return ic;
	}
	
}
