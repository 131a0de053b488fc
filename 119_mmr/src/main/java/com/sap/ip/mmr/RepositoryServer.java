/*
 * Fans each repository operation out to an ordered list of registered persistence components and
 * merges their answers. One shared server is built and initialized on first request.
 * Initialization picks a database component found by class name or falls back to a file-system
 * component, then adds a file-system or jar component beside it, keeping the jar component at the
 * front. Most operation methods first narrow the list to the components whose workspaces match the
 * connection, call each one under that component's monitor, log and skip any exception, and either
 * stop at the first answer or combine all answers. Per-connection transaction controllers, a
 * lazily built file-system view and the task runner share this state until finalizer clears it,
 * after which the next request builds a fresh server.
 */
package com.sap.ip.mmr;

import com.sap.ip.mmr.foundation.AssociationsOfObject;
import com.sap.ip.mmr.foundation.ClassLoaderFactory;
import com.sap.ip.mmr.foundation.HashMapBidirectional;
import com.sap.ip.mmr.foundation.IAssociationsOfObject;
import com.sap.ip.mmr.foundation.IInstanceInfo;
import com.sap.ip.mmr.foundation.IListInstanceInfo;
import com.sap.ip.mmr.foundation.ListInstanceInfo;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.foundation.UtilitiesInternal;
import com.sap.ip.mmr.fs.IRepositoryFS;
import com.sap.ip.mmr.fs.RepositoryFS;
import com.sap.ip.mmr.mof14.generic.Instantiator;
import com.sap.ip.mmr.mof14.generic.MMRObject;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.PersistenceFSMultiWS;
import com.sap.ip.mmr.persistence.PersistenceJarMulti;
import com.sap.ip.mmr.persistence.Workspace;
import com.sap.ip.mmr.persistence.WorkspaceFactory;
import com.sap.ip.mmr.search.IQueryFilters;
import com.sap.tc.logging.Location;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import javax.jmi.model.Association;
import javax.jmi.model.ModelElement;
import javax.jmi.model.MofClass;
import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;
import javax.naming.Context;
import javax.naming.NamingException;

/**
 * Class RepositoryServer manages the persistence capabilities of the meta model repository.
 * 
 */
public class RepositoryServer implements IRepositoryServer {

	/** The location object as required by the logging and tracing system.*/
	protected static final Location location = Utilities.getUtilities().getLocation(RepositoryServer.class);

	/**
	 * Shared instance handed out by getRepositoryServer; it is replaced when found finalized, and
	 * set to null by reset or when initialize throws.
	 */
	private static IRepositoryServer repositoryServer;

	/**
	 * Lazily built file-system view on the shared server; finalizer clears it and then calls its
	 * own finalizer, so the next getRepositoryFS builds a new one.
	 */
	private static IRepositoryFS repositoryFS;

	/**
	 * Main component chosen by getRepositoryDB: a database component when its class loads and it
	 * has a data source, otherwise a file-system component; null when its initialize returns
	 * false.
	 */
	private IPersistence repositoryDB;

	/**
	 * Registered components, each in a GUID-carrying wrapper. Order matters: first-answer lookups
	 * stop at the earliest component that answers, and registerPersistenceComponent keeps the jar
	 * component at index 0. Set to null by finalizer.
	 */
	private Vector pcs = new java.util.Vector();

	private Properties properties;

	/**
	 * One TransactionController per connection id, created on first use by
	 * getTransactionController and removed by connectionClosed; the concurrent map lets several
	 * connections look up their controllers at the same time.
	 */
	private java.util.Map transactionControllers = new ConcurrentHashMap();

	/**
	 * Creation time in the internal text format, shown by getState.
	 */
	private String timeOfCreation;

	/**
	 * Shared object factory used by createInstance; it is handed the caller's connection before
	 * each creation.
	 */
	private Instantiator instantiator;
	/**
	 * This field allows us to prevent multiple reinitializations.
	 */
	private boolean initialized = false;

	/**
	 * Set by finalizer; getRepositoryServer reads it to decide whether a new server must be built.
	 */
	private boolean finalized = false;

	/**
	 * Report text filled elsewhere; getState appends it, with each newline turned into a line
	 * break tag, whenever it holds any bytes.
	 */
	public static ByteArrayOutputStream CheckPersistenceResult = new ByteArrayOutputStream();

	/** Timestamp assigned to instances that carry no valid timestamp. */
	private final String TIMESTAMP_INITIAL = Utilities.getUtilities().getTimeSAPInternalFormat(0L);

	/**
	 * Only records the creation time; callers obtain the shared instance through
	 * getRepositoryServer, which runs initialize after construction.
	 */
	protected RepositoryServer() {
		super();
		this.timeOfCreation = Utilities.getUtilities().getTimeSAPInternalFormat();
	}

	/**
	 * Finalizes and drops the shared server, logging but swallowing any failure, then closes every
	 * connection the factory holds, even when no server existed. The next getRepositoryServer call
	 * builds a new server.
	 */
	public static void reset() {
		String method = "reset()";
		if (RepositoryServer.repositoryServer != null) {
			try {
				RepositoryServer.repositoryServer.finalizer();
			} catch (Exception e) {
				Repository.writeThrowableToCategoryStatic(method, e);
			}
			RepositoryServer.repositoryServer = null;
		}
		ConnectionFactory.getConnectionFactory().closeAll();
	}

	/**
	 * Builds the logging label from the wrapped component's class name; a component of class x.y.Z
	 * and method "delete" give "x.y.Z::delete".
	 */
	private static String getMethodNamePc(PersistenceComponent pc, String method) {
		return pc.getComponent().getClass().getName() + "::" + method;
	}

	/**
	 * Compares dotted versions part by part as numbers, padding the shorter one with zeros, and
	 * decides at the first part that differs. For example "2.2.9" against "2.3.0": 2 equals 2,
	 * then 2 is below 3, so true. "2.3" against "2.3.0" pads the third part to 0, every part
	 * matches, so false. "2.10" against "2.3.0" compares 10 with 3 and gives false.
	 */
	public static boolean isVersionBelow(String version, String minimum) {
		String[] v = version.split("\\.");
		String[] m = minimum.split("\\.");
		for (int i = 0; i < Math.max(v.length, m.length); i++) {
			long a = getVersionPart(v, i);
			long b = getVersionPart(m, i);
			if (a != b) {
				return a < b;
			}
		}
		return false;
	}

	/**
	 * Reads the run of leading digits of part i as a number; a missing part, or one that starts
	 * with a non-digit, counts as 0. For example "3b" gives 3, "rc1" gives 0, and index 3 of a
	 * three-part version gives 0.
	 */
	private static long getVersionPart(String[] parts, int i) {
		if (i >= parts.length) {
			return 0;
		}
		String s = parts[i];
		int j = 0;
		while (j < s.length() && Character.isDigit(s.charAt(j))) {
			j++;
		}
		return j == 0 ? 0 : Long.parseLong(s.substring(0, j));
	}

	/**
	 * This class controls the work on the persistence components.
	 */
	protected class TransactionController {

		/**
		 * Connection whose workspaces decide which components receive each phase; the component
		 * list is recomputed on every call, so components registered later are included.
		 */
		private IConnection connection = null;

		public TransactionController(IConnection con) {
			super();
			this.connection = con;
		}

		/**
		 * Sends begin to every component of the connection, each under that component's monitor; a
		 * failing component is logged and the others still begin.
		 */
		public void transactionBegin() {
			String method = "transactionBegin()";
			RepositoryServer.location.entering("transactionBegin()");
			RepositoryServer.location.logT(100, method,
					com.sap.ip.mmr.foundation.MMRResourceAccessor.getInstance().getMessageText(this.connection, "1050"),
					new Object[] { this.connection, new Integer(0) });
			Iterator iter = getPCsOfConnection(this.connection).iterator();
			while (iter.hasNext()) {
				PersistenceComponent pc = (PersistenceComponent) iter.next();
				try {
					synchronized (pc.getComponent()) {
						pc.getComponent().transactionBegin(this.connection);
					}
				} catch (Exception e) {
					this.connection.getRepository().writeThrowableToCategory(getMethodNamePc(pc, method), e);
				}
			}
			RepositoryServer.location.exiting();
		}

		/**
		 * Asks each component in turn to approve the pending inserts, association inserts and
		 * deletes, stopping at the first one that returns false and returning that false. A
		 * component that throws is logged and leaves res as it was, so the next component is still
		 * asked.
		 */
		public boolean transactionBeforeCommit(Collection instancesInsert, Map instancesAssocInsert, Collection instancesDelete) {
			String method = "transactionCommit()";
			RepositoryServer.location.entering("transactionCommit()");
			boolean res = true;
			Iterator iter = getPCsOfConnection(this.connection).iterator();
			while (iter.hasNext() && res) {
				PersistenceComponent pc = (PersistenceComponent) iter.next();
				try {
					synchronized (pc.getComponent()) {
						res = pc.getComponent().transactionBeforeCommit(this.connection, instancesInsert, instancesAssocInsert, instancesDelete);
					}
				} catch (Exception e) {
					this.connection.getRepository().writeThrowableToCategory(getMethodNamePc(pc, method), e);
				}
			}
			RepositoryServer.location.exiting();
			return res;
		}

		/**
		 * Commits on every component of the connection; a failure is logged for that component and
		 * the remaining components still commit.
		 */
		public void transactionCommit() {
			String method = "transactionCommit()";
			RepositoryServer.location.entering("transactionCommit()");
			RepositoryServer.location.logT(100, method,
					com.sap.ip.mmr.foundation.MMRResourceAccessor.getInstance().getMessageText(this.connection, "1053"),
					new Object[] { this.connection, new Integer(0) });
			Iterator iter = getPCsOfConnection(this.connection).iterator();
			while (iter.hasNext()) {
				PersistenceComponent pc = (PersistenceComponent) iter.next();
				try {
					synchronized (pc.getComponent()) {
						pc.getComponent().transactionCommit(this.connection);
					}
				} catch (Exception e) {
					this.connection.getRepository().writeThrowableToCategory(getMethodNamePc(pc, method), e);
				}
			}
			RepositoryServer.location.exiting();
		}

		/**
		 * Rolls back every component of the connection, with the same per-component logging and
		 * continuation as commit.
		 */
		public void transactionRollback() {
			String method = "transactionRollback()";
			RepositoryServer.location.entering("transactionRollback()");
			RepositoryServer.location.logT(100, method,
					com.sap.ip.mmr.foundation.MMRResourceAccessor.getInstance().getMessageText(this.connection, "1053"),
					new Object[] { this.connection, new Integer(0) });
			Iterator iter = getPCsOfConnection(this.connection).iterator();
			while (iter.hasNext()) {
				PersistenceComponent pc = (PersistenceComponent) iter.next();
				try {
					synchronized (pc.getComponent()) {
						pc.getComponent().transactionRollback(this.connection);
					}
				} catch (Exception e) {
					this.connection.getRepository().writeThrowableToCategory(getMethodNamePc(pc, method), e);
				}
			}
			RepositoryServer.location.exiting();
		}
	}

	/**
	 * Returns the controller for the connection's id, creating and storing one on first use; a
	 * null connection yields null. Controllers are keyed by id, not by connection object, so two
	 * connection objects with the same id share one controller.
	 */
	protected TransactionController getTransactionController(com.sap.ip.mmr.IConnection con) {
		if (con == null) {
			return null;
		}
		TransactionController tc = (TransactionController) this.transactionControllers.get(con.getConnectionId());
		if (tc == null) {
			tc = new TransactionController(con);
			this.transactionControllers.put(con.getConnectionId(), tc);
		}
		return tc;
	}

	/**
	 * Returns the shared server, building and initializing a new one when none exists or the
	 * current one is finalized. If initialize throws, the error is logged and null is returned,
	 * and the next call tries again. The class-level lock makes concurrent first calls build a
	 * single server.
	 */
	public synchronized static IRepositoryServer getRepositoryServer() {
		String method = "getRepositoryServer()";

		// If the repository has been finalized, then create a new one
		if (RepositoryServer.repositoryServer != null) {
			if (RepositoryServer.repositoryServer.isFinalized()) {
				RepositoryServer.repositoryServer = null;
			}
		}

		if (RepositoryServer.repositoryServer == null) {
			RepositoryServer.location.entering("getRepositoryServer()");
			RepositoryServer.repositoryServer = new RepositoryServer();
			try {
				RepositoryServer.repositoryServer.initialize();
			} catch (Exception e) {
				Repository.writeThrowableToCategoryStatic(method, e);
				RepositoryServer.repositoryServer = null;
			}

			RepositoryServer.location.exiting("getRepositoryServer()");
		}

		return RepositoryServer.repositoryServer;
	}

	/**
	 * Builds the file-system view on the shared server at first call; a constructor failure is
	 * logged and null is returned, leaving the next call to try again.
	 */
	public static IRepositoryFS getRepositoryFS() {
		String method = "getRepositoryFS()";
		if (RepositoryServer.repositoryFS == null) {
			try {
				RepositoryServer.repositoryFS = new RepositoryFS(RepositoryServer.getRepositoryServer());
			} catch (Exception e) {
				Repository.writeThrowableToCategoryStatic(method, e);
			}
		}
		return RepositoryServer.repositoryFS;
	}

	/**
	 * Shuts the server down once. Each registered component's finalizer runs under its monitor
	 * with failures logged, then the finalized flag is set before the component list, instantiator
	 * and controller map are dropped. The static file-system view is read and cleared before its
	 * own finalizer runs, so the field is empty even if that finalizer fails. A second call
	 * returns at once because of the flag.
	 */
	public void finalizer() {
		if (isFinalized()) {
			return;
		}
		String method = "finalizer";
		RepositoryServer.location.entering("finalizer");

		Iterator iter = this.pcs.iterator();
		while (iter.hasNext()) {
			PersistenceComponent pc = (PersistenceComponent) iter.next();
			try {
				synchronized (pc.getComponent()) {
					pc.getComponent().finalizer();
				}
			} catch (Exception e) {
				Repository.writeThrowableToCategoryStatic(RepositoryServer.getMethodNamePc(pc, method), e);
			}
		}

		this.setFinalized(true);
		this.pcs = null;

		this.instantiator = null;
		this.transactionControllers = null;

		try {
			IRepositoryFS fs = RepositoryServer.repositoryFS;
			RepositoryServer.repositoryFS = null;
			if (fs != null) {
				fs.finalizer();
			}
		} catch (Exception e) {
			Repository.writeThrowableToCategoryStatic(method, e);
		}
		this.repositoryDB = null;
		this.properties = null;
		RepositoryServer.location.exiting();
	}

	public boolean isFinalized() {
		return this.finalized;
	}

	public void setFinalized(boolean newValue) {
		this.finalized = newValue;
	}

	/**
	 * Cleans up after a connection: its class loader and transaction controller are removed first,
	 * then each component serving the connection's workspaces is told, under its monitor. A null
	 * connection is ignored.
	 */
	public void connectionClosed(com.sap.ip.mmr.IConnection connection) {

		String method = "connectionClosed(IConnection connection)";

		if (connection == null) {
			return;
		}
		com.sap.ip.mmr.foundation.ClassLoaderFactory.getClassLoaderFactory().removeClassLoader(connection);
		this.transactionControllers.remove(connection.getConnectionId());
		List l = getPCsOfConnection(connection);
		if (l == null) {
			return;
		}
		Iterator iter = l.iterator();
		while (iter.hasNext()) {
			PersistenceComponent pc = (PersistenceComponent) iter.next();
			try {
				synchronized (pc.getComponent()) {
					pc.getComponent().connectionClosed(connection);
				}
			} catch (Exception e) {
				connection.getRepository().writeThrowableToCategory(getMethodNamePc(pc, method), e);
			}
		}
	}

	/**
	 * Delegates to the connection's controller; a null connection is skipped, and true is returned
	 * in every case because component failures are only logged.
	 */
	public boolean transactionBegin(com.sap.ip.mmr.IConnection connection) {
		if (connection != null) {
			TransactionController tc = getTransactionController(connection);
			tc.transactionBegin();
		}

		return true;
	}

	/**
	 * Returns the controller's verdict, or true when the connection is null; false means some
	 * component refused the pending changes.
	 */
	public boolean transactionBeforeCommit(com.sap.ip.mmr.IConnection connection, java.util.Collection instancesInsert, java.util.Map instancesAssocInsert,
			java.util.Collection instancesDelete) throws com.sap.exception.BaseException, com.sap.exception.BaseRuntimeException {
		boolean res = true;

		if (connection != null) {
			TransactionController tc = getTransactionController(connection);
			res = tc.transactionBeforeCommit(instancesInsert, instancesAssocInsert, instancesDelete);
		}

		return res;
	}

	/**
	 * Like begin, commit and rollback always report true; per-component failures show only in the
	 * log.
	 */
	public boolean transactionCommit(com.sap.ip.mmr.IConnection connection) {
		if (connection != null) {
			TransactionController tc = getTransactionController(connection);
			tc.transactionCommit();
		}

		return true;
	}

	public boolean transactionRollback(com.sap.ip.mmr.IConnection connection) {
		if (connection != null) {
			TransactionController tc = getTransactionController(connection);
			tc.transactionRollback();
		}
		return true;
	}

	/**
	 * Resolves through every component of the connection, none excluded.
	 */
	public com.sap.ip.mmr.IMMRInstance resolveQualifiedName(com.sap.ip.mmr.IConnection connection, java.lang.String[] qualifiedName)
			throws com.sap.exception.BaseException, com.sap.exception.BaseRuntimeException {
		return this.resolveQualifiedName(null, connection, qualifiedName);
	}

	/**
	 * Asks the connection's components in list order and takes the first non-null result, skipping
	 * the component that matches persistence so that a component can query the others without
	 * answering itself. The result is marked unchanged, attached to the connection's repository,
	 * and given the initial timestamp for any creation or change time shorter than 14 characters.
	 * A null name returns null.
	 */
	public com.sap.ip.mmr.IMMRInstance resolveQualifiedName(com.sap.ip.mmr.IPersistence persistence, com.sap.ip.mmr.IConnection connection,
			java.lang.String[] qualifiedName) throws com.sap.exception.BaseException, com.sap.exception.BaseRuntimeException {
		String method = "resolveQualifiedName(IConnection connection, java.lang.String[] qualifiedName)";
		RepositoryServer.location.entering("resolveQualifiedName(IConnection connection, java.lang.String[] qualifiedName)");
		com.sap.ip.mmr.IMMRInstance me = null;
		if (qualifiedName == null) {
			return me;
		}

		Iterator iter = getPCsOfConnection(connection).iterator();
		while (iter.hasNext() && me == null) {
			PersistenceComponent pc = (PersistenceComponent) iter.next();
			// A wrapper compared with an IPersistence delegates to the wrapped component's equals,
			// so callers pass the component itself, not its wrapper.
			if (persistence != null && pc.equals(persistence)) {
				continue;
			}
			try {
				synchronized (pc.getComponent()) {
					me = pc.getComponent().resolveQualifiedName(connection, qualifiedName);
				}
			} catch (Exception e) {
				connection.getRepository().writeThrowableToCategory(getMethodNamePc(pc, method), e);
			}
		}

		if (me != null && me instanceof com.sap.ip.mmr.IMMRInstance) {
			com.sap.ip.mmr.IMMRInstance mmro = me;

			// Set State
			mmro.set___State(StateEnum.STATE_UNCHANGED);

			if (connection != null) {
				mmro.set___Repository(connection.getRepository());
			}

			// Set TIMESTAMP_INITIAL in case db entry does not have a valid value
			if (mmro.get___LastChangedAt() == null || mmro.get___LastChangedAt().length() < 14) {
				mmro.set___LastChangedAt(this.TIMESTAMP_INITIAL);
			}
			if (mmro.get___CreatedAt() == null || mmro.get___CreatedAt().length() < 14) {
				mmro.set___CreatedAt(this.TIMESTAMP_INITIAL);
			}

		}
		RepositoryServer.location.exiting();
		return me;
	}

	/**
	 * Unions the type collections of all the connection's components; the linked set drops
	 * duplicates by equals and keeps first-seen order, so types from earlier components come
	 * first.
	 */
	public java.util.Collection selectAllTypes(com.sap.ip.mmr.IConnection connection) {
		String method = "selectAllTypes(IConnection connection";
		RepositoryServer.location.entering("selectAllTypes(IConnection connection");
		java.util.Set types = new LinkedHashSet();
		java.util.Collection col;

		Iterator iter = getPCsOfConnection(connection).iterator();
		while (iter.hasNext()) {
			PersistenceComponent pc = (PersistenceComponent) iter.next();
			try {
				col = null;
				synchronized (pc.getComponent()) {
					col = pc.getComponent().selectAllTypes(connection);
				}

				if (col != null && col.size() > 0) {
					types.addAll(col);
				}
			} catch (Exception e) {
				connection.getRepository().writeThrowableToCategory(getMethodNamePc(pc, method), e);
			}
		}

		RepositoryServer.location.exiting();
		return types;
	}

	/**
	 * Same union as selectAllTypes, for top-level packages; a component that throws is logged and
	 * contributes nothing.
	 */
	public java.util.Collection selectTopLevelPackages(com.sap.ip.mmr.IConnection connection) {
		String method = "selectTopLevelPackages(IConnection connection";
		RepositoryServer.location.entering("selectTopLevelPackages(IConnection connection");
		java.util.Set set = new LinkedHashSet();

		Iterator iter = getPCsOfConnection(connection).iterator();
		while (iter.hasNext()) {
			PersistenceComponent pc = (PersistenceComponent) iter.next();
			java.util.Collection c = null;
			try {
				synchronized (pc.getComponent()) {
					c = pc.getComponent().selectTopLevelPackages(connection);
				}
			} catch (Exception e) {
				connection.getRepository().writeThrowableToCategory(getMethodNamePc(pc, method), e);
			}

			if (c != null) {
				set.addAll(c);
			}
		}
		RepositoryServer.location.exiting();
		return set;
	}

	/**
	 * Asks every component serving the connection to delete all of its content; failures are
	 * logged and do not stop the others.
	 */
	public void deleteAll(com.sap.ip.mmr.IConnection connection) {
		String method = "deleteAll(IConnection connection)";
		Iterator iter = getPCsOfConnection(connection).iterator();
		while (iter.hasNext()) {
			PersistenceComponent pc = (PersistenceComponent) iter.next();
			try {
				synchronized (pc.getComponent()) {
					pc.getComponent().deleteAll(connection);
				}
			} catch (Exception e) {
				connection.getRepository().writeThrowableToCategory(getMethodNamePc(pc, method), e);
			}
		}
	}

	/**
	 * Sends the whole collection to each component and gathers whatever each reports as not
	 * deleted; null or empty input, or no failures anywhere, returns null. A component that throws
	 * is logged and adds nothing, whereas insert counts the whole list as failed in that case. The
	 * same object can appear once per failing component.
	 */
	public java.util.Collection delete(com.sap.ip.mmr.IConnection connection, java.util.Collection objects) {
		java.util.Collection colFailed = null;

		if (objects == null || objects.size() <= 0) {
			return colFailed;
		}

		String method = "delete(IConnection connection, Collection objects";
		RepositoryServer.location.entering("delete(IConnection connection, Collection objects");
		java.util.Collection c;

		Iterator iter = getPCsOfConnection(connection).iterator();
		while (iter.hasNext()) {
			PersistenceComponent pc = (PersistenceComponent) iter.next();
			c = null;
			try {
				synchronized (pc.getComponent()) {
					c = pc.getComponent().delete(connection, objects);
				}
			} catch (Exception e) {
				connection.getRepository().writeThrowableToCategory(getMethodNamePc(pc, method), e);
			}
			if (c != null) {
				if (colFailed == null) {
					colFailed = new java.util.ArrayList();
				}
				colFailed.addAll(c);
			}
		}
		RepositoryServer.location.exiting();
		return colFailed;
	}

	/**
	 * Deletes association entries by id on each component until one returns false; that false is
	 * logged and returned. A null or empty id collection returns true without any call, and a
	 * component that throws keeps the previous flag.
	 */
	public boolean deleteAssoc(com.sap.ip.mmr.IConnection connection, java.util.Collection mofIds) {
		boolean flag = true;
		if (mofIds == null || mofIds.size() <= 0) {
			return flag;
		}
		String method = "deleteAssoc(IConnection connection, Collection mofIds)";
		RepositoryServer.location.entering("deleteAssoc(IConnection connection, Collection mofIds)");
		Iterator iter = getPCsOfConnection(connection).iterator();
		while (iter.hasNext() && flag) {
			PersistenceComponent pc = (PersistenceComponent) iter.next();
			try {
				synchronized (pc.getComponent()) {
					flag = pc.getComponent().deleteAssoc(connection, mofIds);
				}
			} catch (Exception e) {
				connection.getRepository().writeThrowableToCategory(getMethodNamePc(pc, method), e);
			}
			if (!flag) {
				Repository.getCategory().errorT(RepositoryServer.location, method,
						com.sap.ip.mmr.foundation.MMRResourceAccessor.getInstance().getMessageText(connection, "1013"), new Object[] { pc.getComponent() });
			}
		}
		RepositoryServer.location.exiting();
		return flag;
	}

	/**
	 * Drops null elements from the caller's collection in place, keeps only RefObject instances,
	 * and stamps changed ones before persisting. Each component receives the full list; the
	 * objects it reports, or the full list if it throws, join the returned failures, so null means
	 * every component accepted everything. A read-only connection still gets the stamps, but
	 * nothing is written and null is returned.
	 */
	public java.util.Collection insert(com.sap.ip.mmr.IConnection connection, java.util.Collection objects) {
		if (objects == null || objects.size() <= 0) {
			return null;
		}
		String method = "insert(IConnection connection, Collection objects";
		RepositoryServer.location.entering("insert(IConnection connection, Collection objects");
		java.util.ArrayList refObjects = new java.util.ArrayList();
		Iterator iter = objects.iterator();
		while (iter.hasNext()) {
			Object o = iter.next();
			if (o == null) {
				iter.remove();
				continue;
			}
			if (o instanceof RefObject) {
				refObjects.add(o);
			}
		}

		// Set chronology variables, like LastChangedAt, CreatedAt ... for changed instances
		iter = refObjects.iterator();
		while (iter.hasNext()) {
			Object o = iter.next();
			if (o instanceof com.sap.ip.mmr.IMMRInstance) {
				com.sap.ip.mmr.IMMRInstance mmri = (com.sap.ip.mmr.IMMRInstance) o;
				// Only instances that are neither unchanged nor read-only are stamped. Change time
				// and creation time with their users are filled only when empty, while the
				// changing user is rewritten every time.
				if (mmri.get___State() != StateEnum.STATE_UNCHANGED
						&& mmri.get___State() != StateEnum.STATE_READ_ONLY) {
					if (mmri.get___LastChangedAt() == null) {
						mmri.set___LastChangedAt(Utilities.getUtilities().getTimeSAPInternalFormat());
						mmri.set___LastChangedBy(connection.getConnectionSpec().getUserName());
					}
					mmri.set___LastChangedBy(connection.getConnectionSpec().getUserName());

					if (mmri.get___CreatedAt() == null) {
						mmri.set___CreatedAt(Utilities.getUtilities().getTimeSAPInternalFormat());
						mmri.set___CreatedBy(connection.getConnectionSpec().getUserName());
					}
				}
			}
		}

		if (connection.getConnectionSpec().isReadOnly()) {
			RepositoryServer.location.exiting();
			return null;
		}

		java.util.Collection colFailed = null;
		java.util.Collection c;

		Iterator iter1 = getPCsOfConnection(connection).iterator();
		while (iter1.hasNext()) {
			PersistenceComponent pc = (PersistenceComponent) iter1.next();
			c = null;
			try {
				synchronized (pc.getComponent()) {
					c = pc.getComponent().insert(connection, refObjects);
				}
			} catch (Exception e) {
				connection.getRepository().writeThrowableToCategory(getMethodNamePc(pc, method), e);
				c = refObjects;
			}
			if (c != null) {
				if (colFailed == null) {
					colFailed = new java.util.ArrayList();
				}
				colFailed.addAll(c);
				Repository.getCategory().errorT(RepositoryServer.location, method,
						com.sap.ip.mmr.foundation.MMRResourceAccessor.getInstance().getMessageText(connection, "1013"), new Object[] { pc.getComponent() });
			}
		}
		RepositoryServer.location.exiting();
		return colFailed;
	}

	/**
	 * Stamps every map value with the current time and user and marks it unchanged before any
	 * write, so the stamps stay even on a read-only connection, which returns true without
	 * writing. Values must be AssociationsOfObject or the cast fails.
	 */
	public boolean insertAssoc(com.sap.ip.mmr.IConnection connection, java.util.Map aoos) {
		boolean flag = true;

		if (aoos == null || aoos.size() <= 0) {
			return flag;
		}

		String method = "insertAssoc(IConnection connection, Map aoos)";
		RepositoryServer.location.entering("insertAssoc(IConnection connection, Map aoos)");

		Iterator i = aoos.values().iterator();
		while (i.hasNext()) {
			AssociationsOfObject aoo = (AssociationsOfObject) i.next();
			// Set chronology variables
			aoo.setLastChangedAt(Utilities.getUtilities().getTimeSAPInternalFormat());
			aoo.setLastChangedBy(connection.getConnectionSpec().getUserName());
			aoo.setState(StateEnum.STATE_UNCHANGED);
		}

		if (connection.getConnectionSpec().isReadOnly()) {
			RepositoryServer.location.exiting();
			return true;
		}

		Iterator iter = getPCsOfConnection(connection).iterator();
		// Stops at the first component that returns false or throws.
		while (iter.hasNext() && flag) {
			PersistenceComponent pc = (PersistenceComponent) iter.next();
			try {
				synchronized (pc.getComponent()) {
					flag = pc.getComponent().insertAssoc(connection, aoos);
				}
			} catch (Exception e) {
				connection.getRepository().writeThrowableToCategory(getMethodNamePc(pc, method), e);
				flag = false;
			}
			if (!flag) {
				Repository.getCategory().errorT(RepositoryServer.location, method,
						com.sap.ip.mmr.foundation.MMRResourceAccessor.getInstance().getMessageText(connection, "1013"), new Object[] { pc.getComponent() });
			}
		}

		RepositoryServer.location.exiting();
		return flag;
	}

	/**
	 * Selects from all the connection's components, none excluded.
	 */
	public java.util.Collection select(com.sap.ip.mmr.IConnection connection, java.util.Collection mofIds) {
		return this.select(connection, mofIds, null);
	}

	/**
	 * Looks ids up component by component, asking each only for ids still missing, and skips the
	 * component matching pC. With ids {a, b, c}, if the first component returns a and b, the
	 * second is asked only for c, and the loop ends once every id is found. Returned instances are
	 * marked unchanged unless read-only, attached to the connection's repository, and given the
	 * initial timestamps when theirs are shorter than 14 characters. The result is a set, so
	 * duplicates collapse.
	 */
	protected java.util.Collection select(com.sap.ip.mmr.IConnection connection, java.util.Collection mofIds, com.sap.ip.mmr.IPersistence pC) {
		if (mofIds == null || mofIds.size() <= 0) {
			return new java.util.ArrayList();
		}
		String method = "select(IConnection connection, Collection mofIds, PersistenceComponent pC)";
		RepositoryServer.location.entering("select(IConnection connection, Collection mofIds, PersistenceComponent pC)");

		java.util.Collection col;
		// setSelect is a copy, so the caller's collection is never changed; the same set object
		// goes to each component and shrinks as ids are found.
		java.util.Set setSelect = new java.util.HashSet(mofIds);
		java.util.Set setSelected = new java.util.HashSet();
		java.util.List colInstancesPersistence = new java.util.ArrayList();
		PersistenceComponent pc;
		Iterator iter = getPCsOfConnection(connection).iterator();
		while (iter.hasNext() && setSelect.size() > 0) {
			pc = (PersistenceComponent) iter.next();
			// Here the match uses the component's own equals with pC as its argument, the reverse
			// of the wrapper test in resolveQualifiedName.
			if (pC != null && pC.equals(pc.getComponent())) {
				continue;
			}
			col = null;
			try {
				synchronized (pc.getComponent()) {
					col = pc.getComponent().select(connection, setSelect);
				}
			} catch (Exception e) {
				connection.getRepository().writeThrowableToCategory(getMethodNamePc(pc, method), e);
			}
			if (col != null) {
				Iterator iterV = col.iterator();
				while (iterV.hasNext()) {
					com.sap.ip.mmr.IMMRInstance mmro = (com.sap.ip.mmr.IMMRInstance) iterV.next();
					// Versions are compared part by part as numbers. For example "2.2.9" is
					// below "2.3.0", so that instance is logged and dropped. A dropped instance's
					// id stays in setSelect, so later components are asked for it again.
					if (isVersionBelow(mmro.get___GeneratorVersion(), "2.3.0")) {
						Repository.getCategory().errorT(
								RepositoryServer.location,
								method,
								com.sap.ip.mmr.foundation.MMRResourceAccessor.getInstance().getMessageText(connection, "1015"),
								new Object[] { mmro.get___GeneratorVersion(), "2.3.0", mmro, pc.component });
						iterV.remove();
					}
				}
				// Only instances that passed the version check reach the result and clear their id
				// from setSelect.
				setSelected.addAll(col);

				colInstancesPersistence.addAll(col);

				Iterator iterF = col.iterator();
				while (iterF.hasNext()) {
					com.sap.ip.mmr.IMMRInstance mmro = (com.sap.ip.mmr.IMMRInstance) iterF.next();

					// Set State
					if (!mmro.get___State().equals(StateEnum.STATE_READ_ONLY)) {
						mmro.set___State(StateEnum.STATE_UNCHANGED);
					}
					mmro.set___Repository(connection.getRepository());

					// Set TIMESTAMP_INITIAL in case db entry does not have a valid value
					if (mmro.get___LastChangedAt() == null || mmro.get___LastChangedAt().length() < 14) {
						mmro.set___LastChangedAt(this.TIMESTAMP_INITIAL);
					}
					if (mmro.get___CreatedAt() == null || mmro.get___CreatedAt().length() < 14) {
						mmro.set___CreatedAt(this.TIMESTAMP_INITIAL);
					}

					setSelect.remove(mmro.getMmrId());
				}
			}
		}
		RepositoryServer.location.exiting();
		return setSelected;
	}

	/**
	 * Builds the list of type names: the given one, plus the qualified name of every subtype when
	 * includeSubTypes is set and the name resolves to a MofClass. Each component is then asked for
	 * each name with subtypes off, so no component expands them again; 2 components and a type
	 * with 3 subtypes make 8 calls. Instances below generator version 2.3.0 are logged and
	 * dropped, and the rest are merged in a set.
	 */
	public java.util.Collection selectAllOfType(com.sap.ip.mmr.IConnection connection, java.lang.String[] qualifiedNameOfType, boolean includeSubTypes)
			throws com.sap.exception.BaseException, com.sap.exception.BaseRuntimeException {
		String method = "selectAllOfType(IConnection connection, java.lang.String[] qualifiedNameOfType, boolean includeSubTypes)";
		RepositoryServer.location.entering("selectAllOfType(IConnection connection, java.lang.String[] qualifiedNameOfType, boolean includeSubTypes)");
		// Names are String arrays, which compare by identity, so the linked set does not merge two
		// arrays with equal content.
		java.util.Set types = new LinkedHashSet();
		types.add(qualifiedNameOfType);
		if (qualifiedNameOfType != null && includeSubTypes) {
			ModelElement me = (ModelElement) resolveQualifiedName(connection, qualifiedNameOfType);
			if (me instanceof MofClass) {
				MofClass mc = (MofClass) me;
				java.util.Collection subt = Utilities.getUtilities().getAllSubtypes(mc);
				if (subt != null) {
					Iterator i = subt.iterator();
					while (i.hasNext()) {
						ModelElement mesubt = (ModelElement) i.next();
						java.util.List qualNameSub = mesubt.getQualifiedName();
						if (qualNameSub != null) {
							String[] qualNameSubType = new String[qualNameSub.size()];
							types.add(qualNameSub.toArray(qualNameSubType));
						}
					}
				}
			}
		}

		java.util.Set setSelected = new java.util.HashSet();
		Iterator iter = getPCsOfConnection(connection).iterator();
		while (iter.hasNext()) {
			PersistenceComponent pc = (PersistenceComponent) iter.next();
			java.util.Collection col = null;
			Iterator iterTypes = types.iterator();
			while (iterTypes.hasNext()) {
				String[] qn = (String[]) iterTypes.next();
				try {
					synchronized (pc.getComponent()) {
						col = pc.getComponent().selectAllOfType(connection, qn, false);
					}
				} catch (Exception e) {
					connection.getRepository().writeThrowableToCategory(getMethodNamePc(pc, method), e);
				}
				if (col != null) {
					Iterator iterV = col.iterator();
					while (iterV.hasNext()) {
						com.sap.ip.mmr.IMMRInstance mmro = (com.sap.ip.mmr.IMMRInstance) iterV.next();
						if (isVersionBelow(mmro.get___GeneratorVersion(), "2.3.0")) {
							Repository.getCategory().errorT(
									RepositoryServer.location,
									method,
									com.sap.ip.mmr.foundation.MMRResourceAccessor.getInstance().getMessageText(connection, "1015"),
									new Object[] { mmro.get___GeneratorVersion(), "2.3.0", mmro, pc.component });
							iterV.remove();
						}
					}
					setSelected.addAll(col);
				}
			}
		}

		RepositoryServer.location.exiting();
		return setSelected;
	}

	/**
	 * Expands subtypes the same way as selectAllOfType, but keeps the names in a list and collects
	 * from every component the instance infos matching pattern, with no version check. Afterwards
	 * every info whose change time is missing or shorter than 14 characters gets the initial
	 * timestamp.
	 */
	public IListInstanceInfo selectInstanceInfos(com.sap.ip.mmr.IConnection connection, java.lang.String[] qualifiedNameOfType, String pattern,
			boolean includeSubTypes) throws com.sap.exception.BaseException, com.sap.exception.BaseRuntimeException {
		String method = "selectInstanceInfos";
		RepositoryServer.location.entering(method);
		java.util.List types = new java.util.ArrayList();
		types.add(qualifiedNameOfType);
		if (qualifiedNameOfType != null && includeSubTypes) {
			ModelElement me = (ModelElement) resolveQualifiedName(connection, qualifiedNameOfType);
			if (me instanceof MofClass) {
				MofClass mc = (MofClass) me;
				java.util.Collection subt = Utilities.getUtilities().getAllSubtypes(mc);
				if (subt != null) {
					Iterator i = subt.iterator();
					while (i.hasNext()) {
						ModelElement mesubt = (ModelElement) i.next();
						java.util.List qualNameSub = mesubt.getQualifiedName();
						if (qualNameSub != null) {
							String[] qualNameSubType = new String[qualNameSub.size()];
							types.add(qualNameSub.toArray(qualNameSubType));
						}
					}
				}
			}
		}

		ListInstanceInfo lii = new ListInstanceInfo();
		Iterator iter = getPCsOfConnection(connection).iterator();
		while (iter.hasNext()) {
			PersistenceComponent pc = (PersistenceComponent) iter.next();
			java.util.Collection col = null;
			Iterator iterTypes = types.iterator();
			while (iterTypes.hasNext()) {
				String[] qn = (String[]) iterTypes.next();
				try {
					synchronized (pc.getComponent()) {
						col = pc.getComponent().selectInstanceInfos(connection, qn, pattern, false);
					}
				} catch (Exception e) {
					connection.getRepository().writeThrowableToCategory(getMethodNamePc(pc, method), e);
				}
				if (col != null) {
					lii.addAll(col);
				}
			}
		}

		// Set TIMESTAMP_INITIAL where no valid timestamp is present
		Iterator i = lii.iterator();
		while (i.hasNext()) {
			IInstanceInfo ii = (IInstanceInfo) i.next();
			if (ii.getLastChangedAt() == null || ii.getLastChangedAt().length() < 14) {
				ii.setLastChangedAt(this.TIMESTAMP_INITIAL);
			}
		}

		RepositoryServer.location.exiting();
		return lii;
	}

	/**
	 * Returns the first non-null qualified name any of the connection's components gives for the
	 * object, or null when none knows it.
	 */
	public String[] getQualifiedName(com.sap.ip.mmr.IConnection connection, javax.jmi.reflect.RefBaseObject rbo) {
		String method = "getQualifiedName(IConnection connection, RefBaseObject rbo";
		String[] qn = null;

		Iterator iter = getPCsOfConnection(connection).iterator();
		while (iter.hasNext() && qn == null) {
			PersistenceComponent pc = (PersistenceComponent) iter.next();
			try {
				synchronized (pc.getComponent()) {
					qn = pc.getComponent().getQualifiedName(connection, rbo);
				}
			} catch (Exception e) {
				connection.getRepository().writeThrowableToCategory(getMethodNamePc(pc, method), e);
			}
		}
		return qn;
	}

	/**
	 * Returns the first association entry a component finds for the id pair; a null mofId returns
	 * null without asking. A found entry is marked unchanged unless it is read-only.
	 */
	public IAssociationsOfObject selectAssoc(com.sap.ip.mmr.IConnection connection, String associationId, String mofId) {
		if (mofId == null) {
			return null;
		}

		String method = "selectAssoc(IConnection connection, String associationId, String mofId)c";
		RepositoryServer.location.entering("selectAssoc(IConnection connection, String associationId, String mofId)c");
		IAssociationsOfObject aoo = null;

		Iterator iter = getPCsOfConnection(connection).iterator();
		while (iter.hasNext() && aoo == null) {
			PersistenceComponent pc = (PersistenceComponent) iter.next();
			try {
				synchronized (pc.getComponent()) {
					aoo = pc.getComponent().selectAssoc(connection, associationId, mofId);
				}
			} catch (Exception e) {
				connection.getRepository().writeThrowableToCategory(getMethodNamePc(pc, method), e);
			}
			// Set State
			if (aoo != null && !StateEnum.STATE_READ_ONLY.equals(aoo.getState())) {
				aoo.setState(StateEnum.STATE_UNCHANGED);
			}
		}

		RepositoryServer.location.exiting();
		return aoo;
	}

	/**
	 * Extracts the Workspace of a connection and checks if all PCs intersect with this Workspace.
	 */
	private List getPCsOfConnection(com.sap.ip.mmr.IConnection connection) {
		// Filters the registered list and keeps its order. A component whose workspace list is
		// null serves every connection. A component with a list is kept only if the connection
		// spec contains at least one of those workspaces, so one with an empty list is never kept.
		// For example, a component with [w1, w2] and a connection holding only w2 is kept.
		List list = new ArrayList();
		Iterator iter = this.pcs.iterator();
		while (iter.hasNext()) {
			PersistenceComponent pc = (PersistenceComponent) iter.next();
			// Extract the Workspace
			boolean flag = false;
			List lw = pc.getWorkspacesAvailable(connection);
			if (lw == null) {
				list.add(pc);
				continue;
			}
			Iterator iter1 = lw.iterator();
			while (iter1.hasNext()) {
				com.sap.ip.mmr.persistence.Workspace w = (com.sap.ip.mmr.persistence.Workspace) iter1.next();
				if (connection.getConnectionSpec() != null && connection.getConnectionSpec().getWorkspaces() != null
						&& connection.getConnectionSpec().getWorkspaces().contains(w)) {
					flag = true;
				}
			}
			if (flag) {
				list.add(pc);
			}
		}
		return list;
	}

	/**
	 * Dynamic creation of a PersistenceComponent.
	 * 
	 * @param desc
	 *            The description holding the class name and the constructor arguments of the PersistenceComponent.
	 * @return A new PersistanceComponent if the implementation of the described class was found, else 'null'.
	 */
	protected com.sap.ip.mmr.IPersistence getPCDynamic(PersistenceDescription desc) {
		// Looks up a public constructor taking an IRepositoryServer and then parameters that the
		// description's init arguments fit. The argument array holds this server first, then the
		// init arguments; two init arguments give an array of three with this at index 0. A
		// missing class, constructor or access fails quietly with null. Errors thrown by the
		// constructor itself, and any other exception, are logged.
		String method = "getPCDynamic(...)";
		com.sap.ip.mmr.IPersistence p = null;

		Class cl = null;
		try {
			cl = this.getClass().getClassLoader().loadClass(desc.getClassName());

			if (cl != null) {
				Object[] args = desc.getInitArgs() != null ? desc.getInitArgs() : new Object[0];
				Constructor con = null;

				try {
					Constructor[] cons = cl.getConstructors();
					for (int c = 0; c < cons.length && con == null; c++) {
						Class[] parameterTypes = cons[c].getParameterTypes();
						// The length test runs first, so a constructor with no parameters is
						// rejected before index 0 is read. isInstance answers false for a null
						// argument and for a primitive parameter type, so a null init argument or
						// a primitive parameter never fits. Among fitting constructors, the first
						// in getConstructors order is used.
						boolean fits = parameterTypes.length == args.length + 1 && parameterTypes[0] == com.sap.ip.mmr.IRepositoryServer.class;
						for (int i = 0; fits && i < args.length; i++) {
							fits = parameterTypes[i + 1].isInstance(args[i]);
						}
						if (fits) {
							con = cons[c];
						}
					}
					if (con == null) {
						throw new NoSuchMethodException(desc.getClassName());
					}

					int n = 1;
					if (desc.getInitArgs() != null) {
						n += desc.getInitArgs().length;
					}

					Object[] initargs = new Object[n];
					initargs[0] = this;
					if (desc.getInitArgs() != null) {
						Object[] o = desc.getInitArgs();
						for (int i = 0; i < o.length; i++) {
							initargs[i + 1] = o[i];
						}
					}

					Object o = con.newInstance(initargs);
					p = (com.sap.ip.mmr.IPersistence) o;
				} catch (java.lang.NoClassDefFoundError e1) {
					p = null;
				} catch (IllegalAccessException e2) {
					p = null;
				} catch (InstantiationException e3) {
					p = null;
				} catch (InvocationTargetException e4) {
					Repository.writeThrowableToCategoryStatic(method, e4);
					p = null;
				}
			}
		} catch (java.lang.NoSuchMethodException e) {
			p = null;
		} catch (java.lang.ClassNotFoundException e) {
			p = null;
		} catch (Exception e5) {
			Repository.writeThrowableToCategoryStatic(method, e5);
			p = null;
		}
		return p;
	}

	/**
	 * Initialize the instance.
	 * 
	 */
	public synchronized boolean initialize() {
		String method = "initialize()";
		RepositoryServer.location.entering("initialize()");

		boolean res = true;

		// Runs once: the flag is set before any work, so a later call returns without repeating
		// it, even if the first call failed partway. getRepositoryDB registers the main component
		// itself. A file-system component is then added unless the main one already is one, and a
		// jar component is added when the main one is file-system based or missing. This gives
		// database plus file-system, or file-system plus jar with the jar first. The method always
		// returns true.
		if (!this.initialized) {
			RepositoryServer.location.logT(300, method, "Initializing ...");
			this.initialized = true;

			/* Instantiate classes */
			this.instantiator = Instantiator.getInstantiator(this);

			// The context is used only for this log line; getJndiInitialContext is called twice
			// here and returns null when the naming lookup fails.
			if (getJndiInitialContext() != null) {
				RepositoryServer.location.logT(300, method, "JNDI context: " + getJndiInitialContext());
			}

			/* Get repository database adapter for relational DB */
			this.repositoryDB = getRepositoryDB();
			RepositoryServer.location.logT(300, method, "repositoryDB: " + this.repositoryDB);

			if (!(this.repositoryDB instanceof PersistenceFSMultiWS)) {
				PersistenceFSMultiWS pcf = new PersistenceFSMultiWS(this);
				this.registerPersistenceComponent(pcf);
				RepositoryServer.location.logT(300, method, "Filesystem based persistence: " + pcf.toString());
			}

			if (this.repositoryDB == null || this.repositoryDB instanceof PersistenceFSMultiWS) {
				PersistenceJarMulti pcj = new PersistenceJarMulti(this);
				this.registerPersistenceComponent(pcj);

				RepositoryServer.location.logT(300, method, "Jar based persistence: " + pcj.toString());
			}

		}

		RepositoryServer.location.exiting("initialize()");
		return res;
	}

	/**
	 * This class is used as an easy wrapper to hold the "PersistenceComponent" together with its "filters"
	 */
	protected class PersistenceComponent {
		/**
		 * Wrapped component; every delegated call is made on it and synchronized on it.
		 */
		com.sap.ip.mmr.IPersistence component;

		/**
		 * registerPersistenceComponent passes the dotted package names here, and getState prints
		 * this list.
		 */
		List filters;

		/**
		 * Identity of this wrapper, used by equals between wrappers and by hashCode.
		 */
		String guid;

		/**
		 * The list of MOF packages the PersistencyComponent is responsible for. This is a set of
		 * qualifiedNamesOfPackages.
		 */
		List ownedMofPackages;

		/**
		 * Constructor for PersistenceComponent
		 * 
		 * @param component
		 *            The PersistenceComponent itself.
		 * @param filters
		 *            The filters to be applied when using this PersistenceComponent.
		 */
		public PersistenceComponent(com.sap.ip.mmr.IPersistence component, java.util.Collection filters) {
			super();
			// Filters are copied into a new list, so later changes to the caller's collection do
			// not reach the wrapper; a null collection becomes an empty list, and ownedMofPackages
			// starts empty.
			this.component = component;
			if (filters != null) {
				this.filters = new ArrayList(filters);
			} else {
				this.filters = new ArrayList();
			}
			this.ownedMofPackages = new ArrayList();
			this.guid = Utilities.getUtilities().getGUID();
		}

		public com.sap.ip.mmr.IPersistence getComponent() {
			return this.component;
		}

		public List getOwnedMofPackages() {
			return this.ownedMofPackages;
		}

		public List getFilters() {
			return this.filters;
		}

		public String getGuid() {
			return this.guid;
		}

		/**
		 * Returns the PersistenceComponent in text mode.
		 */
		public String toString() {
			// The text is the wrapped component's class name followed by the system line
			// separator.
			StringBuffer sb = new StringBuffer(1024);
			sb.append("Persistence Component: " + this.component.getClass().getName());
			sb.append(com.sap.ip.mmr.foundation.Utilities.SystemLineSeparator);
			return sb.toString();
		}

		/**
		 * Asks the wrapped component directly; a null answer makes getPCsOfConnection treat the
		 * component as serving every connection.
		 */
		public List getWorkspacesAvailable(com.sap.ip.mmr.IConnection con) {
			return this.component.getWorkspacesAvailable(con);
		}

		/**
		 * Compares with another PersistenceComponent (by GUID), with an IPersistence or with a class name.
		 */
		public boolean equals(Object arg0) {
			boolean flag = false;
			// Accepts three kinds of argument: another wrapper matches by GUID, an IPersistence
			// matches through the wrapped component's equals, and a String matches the component's
			// exact class name. Anything else, including null, is unequal.
			if (arg0 instanceof PersistenceComponent) {
				if (((PersistenceComponent) arg0).getGuid().compareTo(this.getGuid()) == 0) {
					flag = true;
				}
			} else if (arg0 instanceof com.sap.ip.mmr.IPersistence) {
				flag = this.component.equals((com.sap.ip.mmr.IPersistence) arg0);
			} else if (arg0 instanceof java.lang.String) {
				if (this.component.getClass().getName().compareTo((String) arg0) == 0) {
					flag = true;
				}
			}
			return flag;
		}

		/**
		 * Returns the hashcode of the PersistenceComponent.
		 */
		public int hashCode() {
			// Uses only the GUID, so hash sets tell wrappers apart by GUID, as happens when
			// getWorkspacesAvailable copies the list into a HashSet.
			return getGuid().hashCode();
		}
	}

	/**
	 * Removes the first wrapper whose component equals the argument and reports whether one was
	 * found; the info message is logged either way.
	 */
	public boolean deregisterPersistenceComponent(com.sap.ip.mmr.IPersistence persistenceComponent) {
		boolean flag = false;
		for (Iterator iter = this.pcs.iterator(); iter.hasNext() && !flag;) {
			PersistenceComponent component = (PersistenceComponent) iter.next();
			if (component.getComponent().equals(persistenceComponent)) {
				iter.remove();
				flag = true;
			}
		}

		RepositoryServer.location.infoT(com.sap.ip.mmr.foundation.MMRResourceAccessor.getInstance().getMessageText("1009"),
				new Object[] { persistenceComponent.getClass().getName() });

		return flag;
	}

	/**
	 * Register an implementation of IPersistence with the repository engine.
	 * 
	 * @param persistenceComponent
	 *            the IPersistence implementation to be registered.
	 * @return always null
	 */
	public java.util.Collection registerPersistenceComponent(com.sap.ip.mmr.IPersistence persistenceComponent) {
		// Ignores a component already registered by equals. Otherwise the package names it is
		// responsible for are rewritten with dots, so "a/b\\c" becomes "a.b.c", and handed to the
		// new wrapper, which goes first if it is the jar component and last otherwise. The server
		// is set on the component before its initialize runs; an initialize failure is logged, but
		// the component stays registered. Every path returns null.
		String method = "registerPersistenceComponent(IPersistence persistenceComponent)";
		RepositoryServer.location.entering("registerPersistenceComponent(IPersistence persistenceComponent)");

		java.util.Collection mpFailed = null;
		boolean flag = false;

		/* Check if the PC is already registered */
		for (Iterator iter = this.pcs.iterator(); iter.hasNext() && !flag;) {
			PersistenceComponent pc = (PersistenceComponent) iter.next();
			if (pc.getComponent().equals(persistenceComponent)) {
				flag = true;
			}
		}

		if (flag) {
			return mpFailed;
		}

		/* register now */
		List list = persistenceComponent.getMofPackageNamesResponsible();

		/* copy the mof packages and set the name properly */
		List ownedMofPackages = null;
		if (list != null) {
			ownedMofPackages = new ArrayList();
			for (Iterator iter = list.iterator(); iter.hasNext();) {
				String path = (String) iter.next();
				path = path.replace('/', '.');
				path = path.replace('\\', '.');
				ownedMofPackages.add(path);
			}
		}

		Repository.getCategory()
				.infoT(RepositoryServer.location, method,
						com.sap.ip.mmr.foundation.MMRResourceAccessor.getInstance().getMessageText("1006"),
						new Object[] { persistenceComponent.getClass().getName() });

		PersistenceComponent pc = new PersistenceComponent(persistenceComponent, ownedMofPackages);
		// The jar based persistence is put first, all others are appended
		if (pc.getComponent() instanceof PersistenceJarMulti) {
			this.pcs.add(0, pc);
		} else {
			this.pcs.add(pc);
		}

		/* Set the repository server */
		persistenceComponent.setRepositoryServer(this);

		try {
			/* Initialize the persistence component */
			persistenceComponent.initialize();
		} catch (Exception e) {
			Repository.writeThrowableToCategoryStatic(getMethodNamePc(pc, method), e);
		}

		RepositoryServer.location.exiting("registerPersistenceComponent(IPersistence persistenceComponent)");
		return mpFailed;
	}

	/**
	 * Reads through the shared file-system view, building that view on first use.
	 */
	public InputStream getResourceByName(String path, IConnection con) {
		return getRepositoryFS().getResourceAsStream(path, false, con);
	}

	/**
	 * @see com.sap.ip.mmr.IPersistence
	 */
	public java.util.List getMofPackageNamesResponsible() {
		// The server claims no MOF packages of its own.
		return null;
	}

	public void setRepositoryServer(com.sap.ip.mmr.IRepositoryServer repositoryServer) {
	}

	/**
	 * Creates the main component once and caches it. The database class is loaded by name through
	 * this class's loader and built with its no-argument constructor. If it is absent, fails to
	 * build, or has no data source, a file-system component takes its place. The chosen component
	 * is initialized: false leaves the field null, so the next call tries again, while an
	 * exception is only logged and keeps it. A kept component is registered, and the lock makes
	 * concurrent first calls create only one.
	 */
	public synchronized com.sap.ip.mmr.IPersistence getRepositoryDB() {
		String method = "getRepositoryDB()";
		RepositoryServer.location.entering(method);

		if (this.repositoryDB == null) {
			java.lang.Class cl;
			try {
				cl = this.getClass().getClassLoader().loadClass("com.sap.ip.mmr.db.RepositoryDB");
			} catch (Exception t) {
				cl = null;
			}
			if (cl != null) {
				try {
					this.repositoryDB = (com.sap.ip.mmr.IRepositoryDB) cl.newInstance();
				} catch (Exception t) {
					this.repositoryDB = null;
				}

				if (this.repositoryDB != null) {
					this.repositoryDB.setRepositoryServer(this);
				}
			}

			/* use filesystem persistence component if there is no db */
			if (this.repositoryDB == null) {
				this.repositoryDB = new PersistenceFSMultiWS(this);
			} else if (this.repositoryDB instanceof IRepositoryDB && ((IRepositoryDB) this.repositoryDB).getDataSource() == null) {
				// Case jndi data source was not found
				this.repositoryDB = new PersistenceFSMultiWS(this);
			}

			if (this.repositoryDB != null) {
				try {
					if (!this.repositoryDB.initialize()) {
						this.repositoryDB = null;
					}
				} catch (Exception e) {
					Repository.writeThrowableToCategoryStatic(method, e);
				}
			}

			if (this.repositoryDB != null) {
				this.registerPersistenceComponent(this.repositoryDB);
			}
		}
		RepositoryServer.location.exiting(method);
		return this.repositoryDB;
	}

	/**
	 * Asks every registered component, not only those of the connection, each under its monitor;
	 * an exception from a component is not caught here. Copying into a HashSet makes the result
	 * order independent of registration order. When no component offers a workspace, a single
	 * database workspace named "[default]" is returned.
	 */
	public java.util.List getWorkspacesAvailable(IConnection connection) {
		String method = "getWorkspacesAvailable(IConnection connection)";
		RepositoryServer.location.entering(method);
		List workspaces = new ArrayList();
		Set set = new HashSet();
		set.addAll(this.pcs);
		Iterator iter = set.iterator();
		while (iter.hasNext()) {
			PersistenceComponent pc = (PersistenceComponent) iter.next();
			java.util.Collection c = null;
			synchronized (pc.getComponent()) {
				c = pc.getComponent().getWorkspacesAvailable(connection);
			}
			if (c != null && c.size() > 0) {
				workspaces.addAll(c);
			}
		}

		// Default workspace if no persistence component offers one
		if (workspaces.size() <= 0) {
			IWorkspace w = WorkspaceFactory.createWorkspaceDb("[default]");
			workspaces.add(w);
		}

		RepositoryServer.location.exiting(method);
		return workspaces;
	}

	/**
	 * @see com.sap.ip.mmr.IPersistence
	 */
	public java.util.List query(com.sap.ip.mmr.IConnection connection, java.lang.String[] qualifiedNameOfType, IQueryFilters filters,
			boolean includeSubTypes, boolean onlyList) throws com.sap.exception.BaseException, com.sap.exception.BaseRuntimeException {
		// Expands subtypes as selectAllOfType does, then sends each type name to each of the
		// connection's components with subtypes off. Answers are merged in a HashSet, so
		// duplicates collapse, and the returned list follows hash order, not component order.
		String method = "query(IConnection connection, java.lang.String[] qualifiedNameOfType, IQueryFilters filters, boolean includeSubTypes, boolean onlyList)";
		RepositoryServer.location.entering(method);
		List types = new ArrayList();
		types.add(qualifiedNameOfType);
		if (qualifiedNameOfType != null && includeSubTypes) {
			ModelElement me = (ModelElement) resolveQualifiedName(connection, qualifiedNameOfType);
			if (me instanceof MofClass) {
				MofClass mc = (MofClass) me;
				java.util.Collection subt = Utilities.getUtilities().getAllSubtypes(mc);
				if (subt != null) {
					Iterator i = subt.iterator();
					while (i.hasNext()) {
						ModelElement mesubt = (ModelElement) i.next();
						List qualName = mesubt.getQualifiedName();
						String[] qualifiedName = new String[qualName.size()];
						qualName.toArray(qualifiedName);
						types.add(qualifiedName);
					}
				}
			}
		}

		List pcs = getPCsOfConnection(connection);

		Set found = new HashSet();
		Iterator iterTypes = types.iterator();
		while (iterTypes.hasNext()) {
			String[] qnof = (String[]) iterTypes.next();
			Iterator iter = pcs.iterator();

			while (iter.hasNext()) {
				PersistenceComponent pc = (PersistenceComponent) iter.next();
				List l = null;
				try {
					synchronized (pc.getComponent()) {
						l = pc.getComponent().query(connection, qnof, filters, false, onlyList);
					}
				} catch (Exception e) {
					connection.getRepository().writeThrowableToCategory(getMethodNamePc(pc, method), e);
				}
				if (l != null) {
					found.addAll(l);
				}
			}
		}
		RepositoryServer.location.exiting();
		List l = new ArrayList(found.size());
		l.addAll(found);
		return l;
	}

	/**
	 * Calls the mof.generic.Instantiator to create an mof instance.
	 */
	public javax.jmi.reflect.RefBaseObject createInstance(com.sap.ip.mmr.IConnection connection, java.lang.String nameClass, java.util.List args, boolean noMessage) {
		// The shared instantiator is handed this connection before it builds an instance of the
		// named Java class; when it returns null, a generic MMRObject bound to the repository is
		// returned instead. Any exception is logged and gives null.
		String method = "createInstance(...)";
		javax.jmi.reflect.RefBaseObject o = null;
		com.sap.ip.mmr.IRepository repository = connection.getRepository();
		this.instantiator.setConnection(connection);
		try {
			o = (javax.jmi.reflect.RefBaseObject) this.instantiator.createInstanceByJavaClassName(repository, nameClass, args, false);
			if (o == null) {
				o = new MMRObject(repository);
			}
		} catch (Exception e) {
			connection.getRepository().writeThrowableToCategory(method, e);
			o = null;
		}
		return o;
	}

	/**
	 * Builds a fresh instance through the type's class proxy in the target repository, or in ro's
	 * own repository when none is given, then gives it ro's id and copies ro's state and
	 * descriptions into it. The type name is split into package path and class name, so ["A", "B",
	 * "C"] gives package ["A", "B"] and class "C". Any failure inside the try is logged and gives
	 * null.
	 */
	public com.sap.ip.mmr.IMMRInstance createClone(com.sap.ip.mmr.IRepository repository, com.sap.ip.mmr.IMMRInstance ro) {
		String method = "createClone(IRepository repository, IMMRInstance ro)";
		com.sap.ip.mmr.IMMRInstance clone = null;
		if (ro == null) {
			return clone;
		}
		// a proxy (package, class or association) is made by no class of its type name: it stands for itself
		if (!(ro instanceof RefObject)) {
			return ro;
		}
		com.sap.ip.mmr.IRepository rep = null;
		if (repository != null) {
			rep = repository;
		} else {
			rep = ro.get___Repository();
		}
		try {
			String[] qnot = ro.get___QualifiedNameOfType();
			String[] qnop = new String[qnot.length - 1];
			for (int i = 0; i < qnot.length - 1; i++) {
				qnop[i] = qnot[i];
			}
			RefPackage rp = rep.selectRefPackage(qnop);
			RefClass rc = rp.refClass(qnot[qnot.length - 1]);
			// refCreateInstance gives the new instance a generated id; the next two lines remove
			// the entries under that id from the repository's cache and factories before ro's id
			// replaces it. The casts need rep to be a Repository.
			clone = (com.sap.ip.mmr.IMMRInstance) rc.refCreateInstance(null);
			((com.sap.ip.mmr.Repository) rep).removeFromCache(clone.getMmrId());
			((com.sap.ip.mmr.Repository) rep).removeFromFactories(clone.getMmrId());
			clone.setMmrId(ro.getMmrId());
			clone.___copy(ro);
			if (clone != null) {
				clone.set___Repository(rep);
			}
			if (clone != null) {
				clone.get___Descriptions().putAll(ro.get___Descriptions());
			}
		} catch (Exception e) {
			rep.writeThrowableToCategory(method, e);
			clone = null;
		}
		return clone;
	}

	/**
	 * 
	 * @return Context
	 */
	public javax.naming.Context getJndiInitialContext() {
		// Returns the naming context from Utilities, or null after logging an info message when
		// the lookup throws NamingException.
		String method = "getJndiInitialContext()";
		RepositoryServer.location.entering(method);

		Context jndiInitialContext = null;
		try {
			jndiInitialContext = Utilities.getUtilities().getJndiInitialContext();
		} catch (NamingException e) {
			Repository.getCategory().infoT(RepositoryServer.location, method,
					com.sap.ip.mmr.foundation.MMRResourceAccessor.getInstance().getMessageText("2022"));
			jndiInitialContext = null;
		}
		RepositoryServer.location.exiting(method);
		return jndiInitialContext;
	}

	/**
	 * Loads the task class through Class.forName, needs a public no-argument constructor and the
	 * ITask type, and returns false with a logged message at each failure. It then gathers the
	 * instances the task works on, verifies them, and runs the task with this server. For every
	 * task except the named deploy class, the connection's workspaces are swapped for clones
	 * during the run and restored afterwards.
	 */
	public boolean runTask(com.sap.ip.mmr.IConnection connection, String classNameOfTask, java.util.Map properties) {
		String method = "runTask(...)";
		if (classNameOfTask == null) {
			return false;
		}
		com.sap.ip.mmr.ITask task = null;

		try {
			Class cl = Class.forName(classNameOfTask);
			try {
				Object o = cl.newInstance();
				if (!(o instanceof com.sap.ip.mmr.ITask)) {
					Repository.getCategory().errorT(com.sap.ip.mmr.RepositoryServer.location, method,
							com.sap.ip.mmr.foundation.MMRResourceAccessor.getInstance().getMessageText(connection, "1000"),
							new Object[] { classNameOfTask });
					return false;
				}
				task = (com.sap.ip.mmr.ITask) o;
			} catch (InstantiationException e1) {
				Repository.getCategory().errorT(com.sap.ip.mmr.RepositoryServer.location, method,
						com.sap.ip.mmr.foundation.MMRResourceAccessor.getInstance().getMessageText(connection, "1001"),
						new Object[] { classNameOfTask, e1 });
				return false;
			} catch (IllegalAccessException e1) {
				Repository.getCategory().errorT(com.sap.ip.mmr.RepositoryServer.location, method,
						com.sap.ip.mmr.foundation.MMRResourceAccessor.getInstance().getMessageText(connection, "1001"),
						new Object[] { classNameOfTask, e1 });
				return false;
			}
		} catch (ClassNotFoundException e) {
			Repository.getCategory().errorT(com.sap.ip.mmr.RepositoryServer.location, method,
					com.sap.ip.mmr.foundation.MMRResourceAccessor.getInstance().getMessageText(connection, "1002"),
					new Object[] { classNameOfTask, e });
			return false;
		}

		if (task == null) {
			Repository.getCategory().errorT(com.sap.ip.mmr.RepositoryServer.location, method,
					com.sap.ip.mmr.foundation.MMRResourceAccessor.getInstance().getMessageText(connection, "1003"), new Object[] { classNameOfTask });
			return false;
		}

		Repository.getCategory().infoT(com.sap.ip.mmr.RepositoryServer.location, method,
				com.sap.ip.mmr.foundation.MMRResourceAccessor.getInstance().getMessageText(connection, "1007"), new Object[] { classNameOfTask });

		// For tasks other than TaskDeployToDB the workspaces are replaced by clones and restored afterwards
		java.util.Set wsBackup = null;
		// wsBackup holds the original objects; a workspace whose clone fails is logged and is
		// absent from the connection until the restore.
		if (task.getClass().getName().compareTo("com.sap.ip.mmr.db.tasks.TaskDeployToDB") != 0) {
			wsBackup = new HashSet();
			wsBackup.addAll(connection.getConnectionSpec().getWorkspaces());
			connection.getConnectionSpec().getWorkspaces().clear();
			Iterator i = wsBackup.iterator();
			while (i.hasNext()) {
				Workspace w = (Workspace) i.next();
				try {
					connection.getConnectionSpec().getWorkspaces().add((Workspace) w.clone());
				} catch (CloneNotSupportedException e) {
					connection.getRepository().writeThrowableToCategory(method, e);
				}
			}
		}

		// collect all objects
		java.util.Collection instances = null;
		// The deploy task gets no instances from here. Other tasks read srcpath, and with no
		// source path they take the prebuilt collection under "collection2".
		if (task.getClass().getName().compareTo("com.sap.ip.mmr.db.tasks.TaskDeployToDB") != 0) {
			String sourcePath = (String) properties.get("srcpath");
			Repository.getCategory().infoT(com.sap.ip.mmr.RepositoryServer.location, method,
					com.sap.ip.mmr.foundation.MMRResourceAccessor.getInstance().getMessageText(connection, "1008"),
					new Object[] { classNameOfTask, sourcePath });

			if (sourcePath == null) {
				instances = (java.util.Collection) properties.get("collection2");
			} else {
				String paths = (String) properties.get("classpath");
				// Every classpath entry, with backslashes turned into slashes, is added to the
				// connection's class loader. Entries with no ".jar" anywhere in them are then
				// removed from the list, so only jar paths reach the jar component. For example
				// "lib\\a.jar" stays as "lib/a.jar", while "classes" is dropped.
				if (paths != null) {
					java.util.List list = UtilitiesInternal.getUtilitiesInternal().splitClassPath(paths);
					Iterator iter = list.iterator();
					while (iter.hasNext()) {
						String path = (String) iter.next();
						path = path.replace('\\', '/');
						ClassLoaderFactory.getClassLoaderFactory().getClassLoader(this, connection).addClassPath(path);
						if (path.indexOf(".jar") < 0) {
							iter.remove();
						}
					}

					PersistenceJarMulti pJar = getPersistenceJarMulti();
					if (pJar != null) {
						pJar.addClassPaths(connection, list);
					}
				}

				java.util.List l = UtilitiesInternal.getUtilitiesInternal().splitClassPath(sourcePath);
				Iterator iter = l.iterator();
				while (iter.hasNext()) {
					String path = (String) iter.next();
					// Each source entry is handled by kind. A missing path is logged and skipped.
					// A directory adds everything the main component holds, but only when that is
					// the file-system one, and caches the gathered instances.
					File file = new File(path);
					if (!file.exists()) {
						Repository.getCategory().errorT(com.sap.ip.mmr.RepositoryServer.location, method,
								com.sap.ip.mmr.foundation.MMRResourceAccessor.getInstance().getMessageText(connection, "1004"),
								new Object[] { path, classNameOfTask });
						continue;
					}

					if (file.isDirectory()) {
						if (getRepositoryDB() instanceof PersistenceFSMultiWS) {
							PersistenceFSMultiWS p = (PersistenceFSMultiWS) getRepositoryDB();
							try {
								java.util.Collection c = p.selectAll(connection);
								if (c != null && c.size() > 0) {
									if (instances == null) {
										instances = new ArrayList();
									}
									instances.addAll(c);
									connection.getRepository().addToCache(instances);
								}
							} catch (Exception e) {
								connection.getRepository().writeThrowableToCategory(method, e);
							}
						}
						continue;
					}

					ClassLoaderFactory.getClassLoaderFactory().getClassLoader(this, connection).addClassPath(path);
					// The extension is taken from the entry. An entry with no dot ends the task
					// with false; one ending in ".jar" is read through the jar component; anything
					// else takes "collection2".
					int idx = path.lastIndexOf('.');
					if (idx < 0) {
						Repository.getCategory().errorT(com.sap.ip.mmr.RepositoryServer.location, method,
								com.sap.ip.mmr.foundation.MMRResourceAccessor.getInstance().getMessageText(connection, "1005"),
								new Object[] { path, classNameOfTask });
						// The workspaces are restored before this early return so the connection
						// does not keep the clones.
						if (wsBackup != null) {
							connection.getConnectionSpec().getWorkspaces().clear();
							connection.getConnectionSpec().getWorkspaces().addAll(wsBackup);
						}
						return false;
					}
					// The compare is exact and case-sensitive. A ".jar" path is added to the jar
					// component, and all of that component's content is gathered.
					if (path.substring(idx).compareTo(".jar") == 0) {
						PersistenceJarMulti pJar = getPersistenceJarMulti();

						if (pJar != null) {
							pJar.addClassPath(connection, path);
							try {
								java.util.Collection c = pJar.selectAll(connection);
								if (c != null && c.size() > 0) {
									if (instances == null) {
										instances = new ArrayList();
									}
									instances.addAll(c);
								}
							} catch (Exception e) {
								connection.getRepository().writeThrowableToCategory(method, e);
							}
						}
						continue;
					}

					instances = (java.util.Collection) properties.get("collection2");
				}
			}
		}

		boolean res = true;
		// Only the presence of the key counts, not its value: with it, verification errors skip
		// the task and false is returned; without it they are only logged and the task still runs.
		boolean exitAfterVerify = properties.containsKey("verifyBeforeBuild");

		// Verify all instances and set status and message for this task
		if (connection != null && instances != null && instances.size() > 0) {
			java.util.Set exceptions = verifyObjects(connection, instances);
			if (exceptions != null && exceptions.size() > 0) {
				if (exitAfterVerify) {
					res = false;
				}
				Repository.getCategory().errorT(com.sap.ip.mmr.RepositoryServer.location, method,
						com.sap.ip.mmr.foundation.MMRResourceAccessor.getInstance().getMessageText(connection, "2003"));

				Iterator i = exceptions.iterator();
				while (i.hasNext()) {
					Object o = i.next();
					// Repository JmiExceptions print directly, JMI ones are wrapped first so they
					// print the same way, and anything else prints through toString.
					String text = null;
					if (o instanceof com.sap.ip.mmr.foundation.JmiException) {
						text = o.toString();
					} else {
						if (o instanceof javax.jmi.reflect.JmiException) {
							javax.jmi.reflect.JmiException e1 = (javax.jmi.reflect.JmiException) o;
							com.sap.ip.mmr.foundation.JmiException e2 = new com.sap.ip.mmr.foundation.JmiException(e1);
							text = e2.toString();
						} else {
							text = o.toString();
						}
					}
					Repository.getCategory().errorT(com.sap.ip.mmr.RepositoryServer.location, method,
							com.sap.ip.mmr.foundation.MMRResourceAccessor.getInstance().getMessageText(connection, "2023"), new Object[] { text });
				}
			}
		}

		if (res) {
			// Set destination directory for target files into properties
			String destPath = (String) properties.get("dstpath");
			if (destPath == null) {
				destPath = getRepositoryFS().getDirTempFiles();
				properties.put("dstpath", destPath);
			}

			Collection instancesDeleted = (java.util.Collection) properties.get("collectionDeleted");

			Repository.getCategory().infoT(com.sap.ip.mmr.RepositoryServer.location, method,
					com.sap.ip.mmr.foundation.MMRResourceAccessor.getInstance().getMessageText(connection, "1017"), new Object[] { classNameOfTask });

			res = task.runTask(this, connection, instances, instancesDeleted, properties);
			Repository.getCategory().infoT(com.sap.ip.mmr.RepositoryServer.location, method,
					com.sap.ip.mmr.foundation.MMRResourceAccessor.getInstance().getMessageText(connection, "1018"), new Object[] { classNameOfTask });
		}

		// Restore the original workspaces
		if (wsBackup != null) {
			connection.getConnectionSpec().getWorkspaces().clear();
			connection.getConnectionSpec().getWorkspaces().addAll(wsBackup);
		}

		return res;
	}

	/**
	 * Copies the instances into a set so each object is verified once, runs a shallow constraint
	 * check on every RefBaseObject, and ignores other objects. Both thrown exceptions and reported
	 * violations go into one set; null rather than an empty set means none were found.
	 */
	public java.util.Set verifyObjects(com.sap.ip.mmr.IConnection connection, java.util.Collection instances) throws ConnectionClosedException {
		java.util.Set objects = new java.util.HashSet();
		objects.addAll(instances);
		java.util.Set exceptions = null;
		if (objects != null) {
			Iterator iter = objects.iterator();
			while (iter.hasNext()) {
				Object o = iter.next();
				if (o instanceof javax.jmi.reflect.RefBaseObject) {
					javax.jmi.reflect.RefBaseObject rbo = (javax.jmi.reflect.RefBaseObject) o;
					java.util.Collection col = null;
					try {

						col = rbo.refVerifyConstraints(false);
					} catch (Exception e) {
						if (exceptions == null) {
							exceptions = new java.util.HashSet();
						}
						exceptions.add(e);
					}
					if (col != null && col.size() > 0) {
						if (exceptions == null) {
							exceptions = new java.util.HashSet();
						}
						exceptions.addAll(col);
					}
				}
			}
		}

		return exceptions;
	}

	/**
	 * Returns the first jar component in the list, normally at index 0 where registration puts it,
	 * or null when none is registered.
	 */
	protected PersistenceJarMulti getPersistenceJarMulti() {
		PersistenceJarMulti pJar = null;
		Iterator iter = this.pcs.iterator();
		while (iter.hasNext() && pJar == null) {
			PersistenceComponent pc = (PersistenceComponent) iter.next();
			if (pc.getComponent() instanceof PersistenceJarMulti) {
				pJar = (PersistenceJarMulti) pc.getComponent();
			}
		}
		return pJar;
	}

	public Properties getProperties() {
		if (this.properties == null) {
			this.properties = new Properties();
		}
		return this.properties;
	}

	/**
	 * Matches the component's exact runtime class name, so subclasses are not included; an
	 * unmatched name gives an empty set.
	 */
	public java.util.Set getPersistenceComponent(java.lang.String className) {
		java.util.Set s = new java.util.HashSet();
		Iterator iter = this.pcs.iterator();
		while (iter.hasNext()) {
			PersistenceComponent pc = (PersistenceComponent) iter.next();
			if (pc.getComponent().getClass().getName().compareTo(className) == 0) {
				s.add(pc.getComponent());
			}
		}
		return s;
	}

	public HashMapBidirectional createHashMapBidirectional() {
		return new HashMapBidirectional();
	}

	public String createMofId() {
		return Utilities.getUtilities().createMofId();
	}

	/**
	 * Only the main component is asked for class bytes, and getRepositoryDB creates it on demand;
	 * null when there is none.
	 */
	public byte[] loadJavaClass(String className) {
		byte[] data = null;
		IPersistence rdb = this.getRepositoryDB();
		if (rdb != null) {
			data = rdb.loadJavaClass(className);
		}

		return data;
	}
	
	public byte[] loadJavaClass(String className, java.util.Set workspaces) {
		byte[] data = null;
		IPersistence rdb = this.getRepositoryDB();
		if (rdb != null) {
			data = rdb.loadJavaClass(className, workspaces);
		}

		return data;
	}
	public java.util.Set getWorkspaces() {
		//TODO This is not yet implemented
		return null;
	}

	/**
	 * Only a database main component can describe itself; any other case returns the fixed text.
	 */
	public java.lang.String getMMRDBInformation(java.util.Map mapParameters) {
		IPersistence rdb = this.getRepositoryDB();
		if (rdb != null && rdb instanceof IRepositoryDB) {
			return ((IRepositoryDB) rdb).getMMRDBInformation(mapParameters);
		}

		return "No relational database available.";
	}

	public static String getMessageTextMMR(String key, Object[] obj) {
		return MMRResourceAccessor.getInstance().getMessageText(key, obj);
	}

	public static String getMessageTextMMR(String key) {
		return MMRResourceAccessor.getInstance().getMessageText(key);
	}

	/**
	 * Builds an HTML status page: server identity and times, JVM memory, one table row per
	 * registered component in list order, the open connections, and any persistence check output.
	 * Memory is shown in megabytes, so 268435456 total bytes divided by 1024 * 1024 gives 256.0.
	 * The last deployment time is 0 when the main component is not a database.
	 */
	public String getState() {
		StringBuffer state = new StringBuffer();
		state.append("<h1>" + RepositoryServer.getMessageTextMMR("9000") + "</h1><br/>");
		state.append("<br/><br/><h2>" + RepositoryServer.getMessageTextMMR("9001") + "</h2>");
		state.append("<p>" + RepositoryServer.getMessageTextMMR("9002") + " ");
		state.append(this.toString());
		state.append("</p>");
		state.append("<p>" + RepositoryServer.getMessageTextMMR("9003") + " ");
		state.append(Utilities.getUtilities().getTimeFormated(this.timeOfCreation));
		state.append("</p>");
		state.append("<p>" + RepositoryServer.getMessageTextMMR("9004") + " ");

		state.append(Utilities.getUtilities().getTimeDateFormated(this.getTimeLastDeployment()));
		state.append("</p>");
		state.append("<p>"
				+ RepositoryServer.getMessageTextMMR("9005",
						new Object[] { new Float((float) Runtime.getRuntime().totalMemory() / (float) (1024 * 1024)) }) + "</p>");
		state.append("<p>"
				+ RepositoryServer.getMessageTextMMR("9006",
						new Object[] { new Float((float) Runtime.getRuntime().freeMemory() / (float) (1024 * 1024)) }) + "</p>");
		state.append("<br/><br/><h2>" + RepositoryServer.getMessageTextMMR("9007") + "</h2>");
		state.append("<table border=\"1\" cellspacing=\"0\" cellpadding=\"5\" >");
		state.append("\t<tr align=\"left\">");
		state.append("\t\t<th>");
		state.append("\t\t\t" + RepositoryServer.getMessageTextMMR("9008"));
		state.append("\t\t</th>");
		state.append("\t\t<th>");
		state.append("\t\t\t" + RepositoryServer.getMessageTextMMR("9009"));
		state.append("\t\t</th>");
		state.append("\t\t<th>");
		state.append("\t\t\t" + RepositoryServer.getMessageTextMMR("9010"));
		state.append("\t\t</th>");
		state.append("      <th>");
		state.append("          " + RepositoryServer.getMessageTextMMR("9011"));
		state.append("      </th>");
		state.append("\t</tr>");
		Iterator iter = this.pcs.iterator();
		while (iter.hasNext()) {
			PersistenceComponent pc = (PersistenceComponent) iter.next();
			state.append("<tr>");
			state.append("<td>");
			state.append(pc.getComponent().toString());
			state.append("</td>");
			state.append("<td>");
			state.append(pc.getGuid());
			state.append("</td>");
			state.append("<td>");
			state.append(pc.getFilters());
			state.append("</td>");
			state.append("<td>");
			// Workspaces are asked with a null connection; a null or empty answer leaves the cell
			// empty, and several workspaces are separated by line breaks.
			Collection col = pc.getWorkspacesAvailable(null);
			if (col != null && col.size() > 0) {
				Iterator iw = col.iterator();
				while (iw.hasNext()) {
					com.sap.ip.mmr.persistence.IWorkspace w = (com.sap.ip.mmr.persistence.IWorkspace) iw.next();
					state.append(w.toString());
					if (iw.hasNext()) {
						state.append("<br/>");
					}
				}
			}
			state.append("</td>");
			state.append("</tr>");
		}
		state.append("</table>");
		state.append("<br/><br/><h2>" + RepositoryServer.getMessageTextMMR("9013") + "</h2>");
		state.append(ConnectionFactory.getConnectionsDescription());
		if (CheckPersistenceResult != null && CheckPersistenceResult.size() > 0) {
			state.append("<h1>Check Consistency of Persistence</h1><br/>\n");
			state.append(CheckPersistenceResult.toString().replaceAll("\n", "<br/>"));
		}
		return state.toString();
	}

	/**
	 * Only the component that is the very main component object gets the call; getRepositoryDB
	 * runs for each entry and may create the main component. Returns true when it removed the
	 * workspace.
	 */
	public boolean deregisterWorkspace(IWorkspace workspace) {
		boolean done = false;
		Iterator iter = this.pcs.iterator();
		while (iter.hasNext()) {
			PersistenceComponent pc = (PersistenceComponent) iter.next();
			if (pc.getComponent() == this.getRepositoryDB() && pc.getComponent().deregisterWorkspace(workspace)) {
				done = true;
			}
		}
		return done;
	}

	/**
	 * Offers the workspace to every component without locking or catching, and returns true when
	 * at least one accepted it.
	 */
	public boolean registerWorkspace(IWorkspace workspace) {
		String method = "registerWorkspace(IWorkspace workspace)";
		RepositoryServer.location.entering(method);
		boolean done = false;
		Iterator iter = this.pcs.iterator();
		while (iter.hasNext()) {
			PersistenceComponent pc = (PersistenceComponent) iter.next();
			if (pc.getComponent().registerWorkspace(workspace)) {
				done = true;
			}
		}
		RepositoryServer.location.exiting(method);
		return done;
	}

	/**
	 * Ignores a null workspace or one without a name; otherwise every component deletes it under
	 * its monitor, and exceptions reach the caller.
	 */
	public void deleteWorkspace(IWorkspace workspace) {
		if (workspace == null || workspace.getName() == null) {
			return;
		}

		Iterator iter = this.pcs.iterator();
		while (iter.hasNext()) {
			PersistenceComponent pc = (PersistenceComponent) iter.next();
			synchronized (pc.getComponent()) {
				pc.getComponent().deleteWorkspace(workspace);
			}
		}
	}

	/**
	 * Concatenates the descriptions of all components in list order; duplicates are kept.
	 */
	public java.util.Collection getWorkspaceAttributeDescriptions() {
		java.util.Collection col = new java.util.ArrayList();
		Iterator i = this.pcs.iterator();
		while (i.hasNext()) {
			PersistenceComponent pc = (PersistenceComponent) i.next();
			java.util.Collection c = pc.getComponent().getWorkspaceAttributeDescriptions();
			if (c != null && c.size() > 0) {
				col.addAll(c);
			}
		}
		return col;
	}

	/**
	 * Runs the consistency check on every registered component, whatever the connection's
	 * workspaces, and returns the combined findings, or null when none report any.
	 */
	public java.util.Collection checkPersistence(com.sap.ip.mmr.IConnection connection) {
		java.util.Collection col = null;

		Iterator iter = this.pcs.iterator();
		while (iter.hasNext()) {
			PersistenceComponent pc = (PersistenceComponent) iter.next();
			java.util.Collection c = null;
			synchronized (pc.getComponent()) {
				c = pc.getComponent().checkPersistence(connection);
			}
			if (c != null && c.size() > 0) {
				if (col == null) {
					col = new java.util.ArrayList();
				}
				col.addAll(c);
			}
		}
		return col;
	}

	public String getMappedMofId(com.sap.ip.mmr.IConnection connection, String[] qualifiedName) throws com.sap.exception.BaseException,
			com.sap.exception.BaseRuntimeException {
		return null;
	}

	public String[] getMappedQualifiedName(com.sap.ip.mmr.IConnection connection, String mofId) throws com.sap.exception.BaseException,
			com.sap.exception.BaseRuntimeException {
		return null;
	}

	/**
	 * Zero when the main component is not a database.
	 */
	public long getTimeLastDeployment() {
		long time = 0l;
		IPersistence p = getRepositoryDB();
		if (p instanceof IRepositoryDB) {
			time = ((IRepositoryDB) p).getTimeLastDeployment();
		}
		return time;
	}

	/**
	 * Merges the text maps from the connection's components; for a key given by several
	 * components, putAll lets the later component's entry win. A null mofId returns null, and
	 * failures are logged per component.
	 */
	public java.util.Map selectTexts(com.sap.ip.mmr.IConnection connection, java.lang.String mofId, java.lang.String language) throws com.sap.exception.BaseException,
			com.sap.exception.BaseRuntimeException {

		String method = "selectTexts(IConnection connection, String mofId, String language)";
		if (mofId == null) {
			return null;
		}
		RepositoryServer.location.entering(method);

		java.util.Map map = new HashMap();

		Iterator iter = getPCsOfConnection(connection).iterator();
		while (iter.hasNext()) {
			PersistenceComponent pc = (PersistenceComponent) iter.next();
			if (pc != null && !pc.equals(pc)) {
				continue;
			}
			try {
				java.util.Map map_ = null;
				synchronized (pc.getComponent()) {
					map_ = pc.getComponent().selectTexts(connection, mofId, language);
				}
				if (map_ != null && map_.size() > 0) {
					map.putAll(map_);
				}
			} catch (Exception e) {
				connection.getRepository().writeThrowableToCategory(getMethodNamePc(pc, method), e);
			}
		}

		RepositoryServer.location.exiting();
		return map;
	}

	/**
	 * Lets every component serving the connection fill texts into the instance, in list order; a
	 * null instance is ignored and failures are logged per component.
	 */
	public void setAllTexts(com.sap.ip.mmr.IConnection connection, com.sap.ip.mmr.IMMRInstance mmri) throws com.sap.exception.BaseException,
			com.sap.exception.BaseRuntimeException {

		String method = "setAllTexts(IConnection connection, IMMRInstance mmri)";
		if (mmri == null) {
			return;
		}

		RepositoryServer.location.entering(method);
		Iterator iter = getPCsOfConnection(connection).iterator();
		while (iter.hasNext()) {
			PersistenceComponent pc = (PersistenceComponent) iter.next();
			if (pc != null && !pc.equals(pc)) {
				continue;
			}
			try {
				synchronized (pc.getComponent()) {
					pc.getComponent().setAllTexts(connection, mmri);
				}
			} catch (Exception e) {
				connection.getRepository().writeThrowableToCategory(getMethodNamePc(pc, method), e);
			}
		}

		RepositoryServer.location.exiting();
	}

	/**
	 * Notifies all persistence components that the content of the workspace has changed.
	 */
	public void workspaceContentHasChanged(com.sap.ip.mmr.IConnection connection, IWorkspace workspace) {
		// Every registered component is told, not only those of the connection, each under its
		// monitor; an exception stops the loop and reaches the caller.
		Iterator iter = this.pcs.iterator();
		while (iter.hasNext()) {
			PersistenceComponent pc = (PersistenceComponent) iter.next();
			synchronized (pc.getComponent()) {
				pc.getComponent().workspaceContentHasChanged(connection, workspace);
			}
		}
	}

	/**
	 * Looks the association id up through select, excluding the asking component. If the found
	 * object is an Association, its own qualified name is returned; otherwise the name of its meta
	 * object is returned when that is a ModelElement. Null when nothing is found.
	 */
	public String[] resolveAssociationName(com.sap.ip.mmr.IPersistence persistence, com.sap.ip.mmr.IConnection connection, String associationId) {

		String[] qn = null;

		if (associationId == null) {
			return qn;
		}

		List mofIds = new ArrayList();
		mofIds.add(associationId);
		java.util.Collection c = this.select(connection, mofIds, persistence);
		if (c != null && c.size() > 0) {
			RefBaseObject rbo = (RefBaseObject) c.iterator().next();
			if (rbo instanceof Association) {
				qn = Utilities.getUtilities().getArray(((ModelElement) rbo).getQualifiedName());
			} else {
				RefObject ro = rbo.refMetaObject();
				if (ro != null && ro instanceof ModelElement) {
					qn = Utilities.getUtilities().getArray(((ModelElement) ro).getQualifiedName());
				}
			}
		}

		return qn;
	}

	/**
	 * Updates the database under the main component's monitor; false when the main component is
	 * not a database.
	 */
	public boolean deployToDB() {
		boolean result = false;
		IPersistence p = getRepositoryDB();
		if (p instanceof IRepositoryDB) {
			synchronized (p) {
				result = ((IRepositoryDB) p).updateDb();
			}
		}
		return result;
	}

}
