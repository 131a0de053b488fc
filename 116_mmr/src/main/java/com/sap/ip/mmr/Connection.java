/*
 * Each connection holds one repository object, created on first use by reflection through the
 * factory's core class loader, and hands nearly all of its work to it. Most public operations
 * first call assertConnectionOpen, which asks the repository itself, and then forward to the
 * repository method of the same name; a few forward without that check. Closing runs the
 * repository's finalizer, then asks the factory singleton to drop the connection from its
 * registry, then clears the performance data and the spec. Equality and hashing both use the
 * connection id, which is also the factory's registry key.
 */
package com.sap.ip.mmr;

import com.sap.exception.BaseException;
import com.sap.ip.mmr.foundation.PerformanceData;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.search.IQueryFilters;
import com.sap.tc.logging.Location;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.RefPackage;
import javax.jmi.xmi.MalformedXMIException;

public class Connection implements IConnection {

	/**
	 * One shared logging location for all connections; it records entering, exiting and caught
	 * throwables.
	 */
	protected static final Location location = Utilities.getUtilities().getLocation(Connection.class);
		
	/**
	 * Set only by the two-argument constructor and cleared by close, so it is null after close and
	 * on no-argument instances.
	 */
	private ConnectionSpec connectionSpec;
		
	/**
	 * Identity of the connection: equals, hashCode and the factory registry all key on it.
	 */
	private String connectionId;
	/**
	 * Milliseconds at construction; the factory's idle sweep measures age from this value, not
	 * from last use.
	 */
	private long timeCreated;
	private transient PerformanceData performanceData;
	/**
	 * Stays null until getRepository first runs; isClosed treats null as closed without creating
	 * one.
	 */
	private transient IRepository repository;
	private transient ClassLoader classLoader;
	
	/**
	 * Leaves the id and the spec null; only the time stamp is set.
	 */
	public Connection() {
		this.connectionId = null;
		this.timeCreated = System.currentTimeMillis();
		this.performanceData = null;
		this.repository = null;
	}
	
	public Connection(String connectionId, ConnectionSpec properties) {
		String method = "Connection(ConnectionFactory connectionFactory, javax.resource.cci.ConnectionSpec connectionSpec)";
		location.entering(method);
		
		this.connectionId = null;
		this.timeCreated = System.currentTimeMillis();
		this.performanceData = null;
		this.repository = null;

		this.connectionId = connectionId;
		// instanceof is false for null, so a null argument leaves the spec field null.
		if (properties instanceof ConnectionSpec) {
			this.connectionSpec= properties;
		}
		location.exiting(method);
	}

	/**
	 * Builds a new transaction object on each call, bound to this connection's repository.
	 */
	public LocalTransaction getLocalTransaction() throws ResourceException {
		String method = "getLocalTransaction()";
		assertConnectionOpen(method);
    	return new LocalTransaction(getRepository());
	}

	/**
	 * Acts only while open: the finalizer runs before the factory removes the entry and notifies
	 * the repository server, and a call on an already closed connection does nothing.
	 */
	public void close() throws ResourceException {
		if (isClosed() == false) {
			getRepository().finalizer();
			ConnectionFactory.getConnectionFactory().connectionClose(this);
			this.performanceData = null;
			this.connectionSpec = null;
		}
	}

	public Collection read(InputStream stream, String URI, RefPackage extent) throws IOException, MalformedXMIException {
		String method = "read(...)";
		try {
			// This method may only throw IO or XMI errors, so a closed connection is reported as
			// an IOException that carries the original exception's text.
			assertConnectionOpen(method);
		}
		catch (ConnectionClosedException e) {
			throw new IOException(e.toString());
		}
		return getRepository().read(stream, URI, extent);
	}
	
	public Collection read(String URI, RefPackage extent) throws IOException, MalformedXMIException {
		String method = "read(...)";
		try {
			assertConnectionOpen(method);
		}
		catch (ConnectionClosedException e) {
			throw new IOException(e.toString());
		}
		return getRepository().read(URI, extent);
	}

	public void write(OutputStream stream, RefPackage extent, String xmiVersion) throws IOException {
		String method = "write(...)";
		try {
			assertConnectionOpen(method);
		}
		catch (ConnectionClosedException e) {
			throw new IOException(e.toString());
		}
		getRepository().write(stream, extent, xmiVersion);
	}

	public void write(OutputStream stream, Collection objects, String xmiVersion) throws IOException {
		String method = "write(...)";
		try {
			assertConnectionOpen(method);
		}
		catch (ConnectionClosedException e) {
			throw new IOException(e.toString());
		}
		getRepository().write(stream, objects, xmiVersion);
	}

	public ConnectionSpec getConnectionSpec() {
		return connectionSpec;
	}

	/**
	 * Both flags and the filters pass through unchanged; the repository decides what
	 * includeSubTypes and onlyList mean.
	 */
	public List query(
		String[] qualifiedNameOfType,
		IQueryFilters filters,
		boolean includeSubTypes,
		boolean onlyList
		) throws ResourceException
    {
    	String method = "query(...)";
    	assertConnectionOpen(method);
		return getRepository().query(qualifiedNameOfType, filters, includeSubTypes, onlyList);
	}

	public List getWorkspacesAvailable() throws ConnectionClosedException {
		String method = "query(...)";
		assertConnectionOpen(method);
		return getRepository().getWorkspacesAvailable();
	}

	public String getConnectionId() {
		return connectionId;
	}

	public IMMRInstance resolveQualifiedName(String[] qualifiedName) throws ConnectionClosedException {
		String method = "resolveQualifiedName(String[] qualifiedName)";

		assertConnectionOpen(method);

		return getRepository().resolveQualifiedName(qualifiedName);
	}

	/**
	 * Forwards without the open check that most other operations make.
	 */
	public boolean runTask(String classNameOfTask, Map properties) throws ConnectionClosedException {
		return getRepository().runTask(classNameOfTask, properties);
	}

	/**
	 * Any IConnection whose id compares equal counts as equal, even if it is of another class; any
	 * other object gives false.
	 */
	public boolean equals(Object obj) {
		boolean res = false;

		if (obj instanceof IConnection) { 
			IConnection c = (IConnection) obj;
			if (getConnectionId().compareTo(c.getConnectionId()) == 0) {
				res = true;
			}
			else {
				res = false;
			}
		}
		
		return res;
	}

	/**
	 * Matches equals because both depend only on the id.
	 */
	public int hashCode() {
		return getConnectionId().hashCode();
	}

	/**
	 * If createRepository fails it returns null, the field stays null, and the next call tries to
	 * create it again.
	 */
	public IRepository getRepository() throws ConnectionClosedException {
		if (this.repository == null) {
			this.repository = createRepository();
		}
		return this.repository;
	}

	/**
	 * Final so subclasses cannot change the rule that a connection with no repository yet counts
	 * as closed.
	 */
	public final boolean isClosed() {
		if (this.repository == null) {
			return true;
		}
		return getRepository().isClosed();
	}
	
	/**
	 * Does nothing until performance data has been set with setPerformanceData.
	 */
	public void incrementCounter(String nameOfComponent, String nameOfCounter) {
		if (performanceData != null) {
			performanceData.incrementCounter(nameOfComponent, nameOfCounter);
		}
	}

	public PerformanceData getPerformanceData() {
		return performanceData;
	}

	public void setPerformanceData(PerformanceData performanceData) {
		this.performanceData = performanceData;
	}
	
	/**
	 * Every Throwable, including a class that cannot be found, is logged and swallowed, so callers
	 * get null instead of an exception.
	 */
	protected IRepository createRepository() {

		String method = "createRepository()";
		location.entering(method);
		
		IRepository rep = null;
		try {
			// Repository is created reflectively through the MMR core class loader
			Class c = ConnectionFactory.getClassLoaderMmrCore().loadClass("com.sap.ip.mmr.Repository");
			if (c != null) {
				// The parameter list selects the createInstance overload that takes an
				// IConnection; this connection is passed as that argument.
				Class[] pt = new Class[1];
				pt[0] = IConnection.class;
				Method m = c.getDeclaredMethod("createInstance", pt);
				Object[] args = new Object[] { this };
				rep = (IRepository) m.invoke(c, args);
			}
		}
		catch (Throwable t) {
			location.catching(method, t);
		}
		
		location.exiting(method);
		return rep;
	}
	
	public RefPackage createRefPackage(String[] qualifiedName) throws ConnectionClosedException {
		String method = "createRefPackage(String[] qualifiedName)";

		assertConnectionOpen(method);

		return getRepository().createRefPackage(qualifiedName);
	}

	public RefPackage selectRefPackage(String[] qualifiedName) throws ConnectionClosedException {
		String method = "selectRefPackage(java.lang.String[] qualifiedName)";

		assertConnectionOpen(method);

		return getRepository().selectRefPackage(qualifiedName);
	}

	public long getTimeLastDeployment() throws ConnectionClosedException {
		String method = "getTimeLastDeployment()";

		assertConnectionOpen(method);

		return getRepository().getTimeLastDeployment();
	}

	public void workspaceContentHasChanged(IWorkspace workspace) throws ConnectionClosedException {
		String method = "workspaceContentHasChanged(IWorkspace workspace)";

		assertConnectionOpen(method);

		getRepository().workspaceContentHasChanged(workspace);
	}
	
	public void deleteWorkspace(IWorkspace workspace) throws ConnectionClosedException {
		String method = "deleteWorkspace(IWorkspace workspace)";

		assertConnectionOpen(method);

		getRepository().deleteWorkspace(workspace);
	}
	
	public IQueryFilters createQueryFilters() throws ConnectionClosedException {
		String method = "createQueryFilters()";

		assertConnectionOpen(method);

		return getRepository().createQueryFilters();
	}
	
	public IQueryFilters createQueryFilters(int mode) throws ConnectionClosedException {
		String method = "createQueryFilters(int)";

		assertConnectionOpen(method);

		return getRepository().createQueryFilters(mode);
	}

	
	/**
	 * Calling this creates the repository if none exists yet, so the check itself is never what
	 * opens a repository.
	 */
	public void assertConnectionOpen(String method) throws ConnectionClosedException {
		getRepository().assertConnectionOpen(method);
	}

	public void setMmrTraceLevel(int traceLevel) {
		getRepository().setMmrTraceLevel(traceLevel);
	}

	public void determineResourcesChange(Collection instancesNewOrChanged, Collection instancesToBeDeleted, boolean includeComposition) throws BaseException {
		String method = "determineResourcesChange(Collection instancesNewOrChanged,Collection instancesToBeDeleted)";
		assertConnectionOpen(method);
		getRepository().determineResourcesChange(instancesNewOrChanged, instancesToBeDeleted, includeComposition);
	}
	
	/**
	 * This and the remaining repository calls below forward without an open check.
	 */
	public Collection verifyConstraints(Collection instances, boolean deepVerify) {
		return getRepository().verifyConstraints(instances, deepVerify);
	}

	public long getTimeCreated() {
		return timeCreated;
	}

	public List getMessages() {
		return getRepository().getMessages();
	}

	public Collection checkPersistence() {
		return getRepository().checkPersistence();
	}

	public IMMRInstance createClone(IMMRInstance instance) {
		return getRepository().createClone(instance);
	}

	/**
	 * Only stored and returned here; nothing else in this class reads it.
	 */
	public ClassLoader getClassLoader() {
		return classLoader;
	}

	public void setClassLoader(ClassLoader classLoader) {
		this.classLoader = classLoader;
	}
	
}
