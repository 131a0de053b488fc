/*
 * Implements the repository API over a per-connection cache of model instances. Each instance in
 * the cache carries a state such as new, changed, deleted or unchanged. Names and MOF ids are
 * looked up first in the cache (unless the connection spec bypasses buffers), then in the
 * registered package factories, then in the shared repository server, and server hits are added to
 * the cache. Package, class, association and structure proxies are built through the Instantiator
 * from generated Java class names and inserted into the cache. commit writes the cached deletions,
 * insertions and link changes inside one server transaction, then snapshots the cache into a
 * backup that rollback restores from. Each operation that calls assertConnectionOpen fails once
 * finalizer has set the closed flag.
 */
package com.sap.ip.mmr;

import com.sap.exception.BaseException;
import com.sap.exception.BaseRuntimeException;
import com.sap.ip.mmr.foundation.AssociationsContainer;
import com.sap.ip.mmr.foundation.AssociationsOfObject;
import com.sap.ip.mmr.foundation.Cache;
import com.sap.ip.mmr.foundation.ClassLoaderFactory;
import com.sap.ip.mmr.foundation.CreateException;
import com.sap.ip.mmr.foundation.FilterTypes;
import com.sap.ip.mmr.foundation.IAssociationsContainer;
import com.sap.ip.mmr.foundation.IAssociationsOfObject;
import com.sap.ip.mmr.foundation.IInstanceInfo;
import com.sap.ip.mmr.foundation.IListInstanceInfo;
import com.sap.ip.mmr.foundation.ImageWeb;
import com.sap.ip.mmr.foundation.InstanceInfo;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.generate.jmi.Generator;
import com.sap.ip.mmr.generate.jmi.GeneratorAssociation;
import com.sap.ip.mmr.generate.jmi.GeneratorClass;
import com.sap.ip.mmr.generate.jmi.GeneratorPackage;
import com.sap.ip.mmr.generate.jmi.GeneratorStructureType;
import com.sap.ip.mmr.graphics.Graphic;
import com.sap.ip.mmr.graphics.IGraphic;
import com.sap.ip.mmr.graphics.IGraphicBridge;
import com.sap.ip.mmr.graphics.jnet.IJNetAdaptor;
import com.sap.ip.mmr.images.IconMapper;
import com.sap.ip.mmr.mof14.PackageFactory;
import com.sap.ip.mmr.mof14.generic.AttributeMultipleValues;
import com.sap.ip.mmr.mof14.generic.IInstantiator;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.InstanceDeletedException;
import com.sap.ip.mmr.mof14.generic.Instantiator;
import com.sap.ip.mmr.mof14.generic.MMRClass;
import com.sap.ip.mmr.mof14.generic.MMRObject;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.search.AttributesValues;
import com.sap.ip.mmr.search.Collector;
import com.sap.ip.mmr.search.ICollector;
import com.sap.ip.mmr.search.IQueryFilters;
import com.sap.ip.mmr.search.QueryFilters;
import com.sap.ip.mmr.tools.IInstanceComparator;
import com.sap.ip.mmr.tools.InstanceComparator;
import com.sap.ip.mmr.trace.MethodIdentifier;
import com.sap.ip.mmr.trace.MmrTrace;
import com.sap.ip.mmr.xml.XmlReader;
import com.sap.ip.mmr.xml.XmlWriter;
import com.sap.localization.LocalizableText;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import javax.jmi.model.AggregationKindEnum;
import javax.jmi.model.Association;
import javax.jmi.model.ModelElement;
import javax.jmi.model.MofClass;
import javax.jmi.model.MofPackage;
import javax.jmi.model.MultiplicityType;
import javax.jmi.model.Namespace;
import javax.jmi.model.Reference;
import javax.jmi.model.ScopeKindEnum;
import javax.jmi.model.StructureType;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefAssociation;
import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefFeatured;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;
import javax.jmi.xmi.MalformedXMIException;
import javax.jmi.xmi.XmiReader;
import javax.jmi.xmi.XmiWriter;

/**
 * Repository implementation of the interface <code>IRepository</code>.
 */
public class Repository implements IRepository {
	/**
	 * Log category shared by all repositories; writeThrowableToCategoryStatic and the argument
	 * checks in read write their errors here.
	 */
	public static final Category category = Category
			.getCategory(Category.APPLICATIONS, "/MMR");
	/**
	 * Logging location for this class, passed with every category write and used for the
	 * step-by-step debug output of commit and rollback.
	 */
	protected static final Location location = Utilities.getUtilities()
			.getLocation(Repository.class);

	/**
	 * Connection this repository serves: it supplies the user name for new instances, the
	 * workspaces, the bypass-buffers flag and the class loader key. finalizer sets it to null.
	 */
	private IConnection connection = null;
	/**
	 * Holds link changes per object. It is created lazily by getAssociationsContainer; commit
	 * writes and clears its changes and rollback undoes them.
	 */
	private AssociationsContainer associationsContainer = null;
	/**
	 * Instances keyed by MOF id, each with a state. select, query and resolveQualifiedName read it
	 * before the package factories and the server, except when the connection spec bypasses
	 * buffers.
	 */
	private Cache cache = new Cache();
	/**
	 * Clones of committed instances, refilled by copy4Commit after each successful commit.
	 * copy4Rollback copies them back into the cache and drops cache entries that have no clone
	 * here.
	 */
	private Cache cacheBackup = new Cache();
	/**
	 * Changed instances of the last commit. runTask hands them to the task under the key
	 * "collection2".
	 */
	private Vector instancesForTask = new Vector();
	/**
	 * Deleted instances of the last commit that had deletions. runTask hands them to the task
	 * under the key "collectionDeleted".
	 */
	private Vector instancesDeletedForTask = new Vector();
	private IconMapper iconMapper = null;
	/**
	 * Packages already built by selectRefPackage, keyed by their encoded qualified name.
	 * removeFromFactories walks its values.
	 */
	private Map refPackages = new ConcurrentHashMap();
	/**
	 * Set only by finalizer; assertConnectionOpen throws once it is true.
	 */
	private boolean closed = false;
	/**
	 * Stack traces of throwables caught by this repository, newest at index 0; getMessages trims
	 * it to MaxNumberOfMessages entries.
	 */
	private Vector messages = new Vector();
	private final int MaxNumberOfMessages = 100;
	/**
	 * Factories searched in registration order by refPackage, resolveQualifiedName, selectInternal
	 * and selectAssoc; the first non-null answer wins.
	 */
	private Vector packageFactories = new Vector();
	/**
	 * Built at most once by createPackageFactoryMOF, which getPackageFactories calls before every
	 * factory lookup.
	 */
	private PackageFactoryCore packageFactoryMOF;
	/**
	 * Built at most once by createPackageFactoryMMR, also triggered by getPackageFactories.
	 */
	private PackageFactoryCore packageFactoryMMR;
	/**
	 * While true, assertInstanceNotDeleted returns without checking, so a cascading delete can
	 * still touch instances already marked deleted.
	 */
	private boolean refDeleteRunning = false;

	/**
	 * Creates an instance of the interface
	 * <code>com.sap.ip.mmr.IRepository</code>. This interface contains the
	 * functions which are needed to access model data and it represents an
	 * MMR-repository.
	 * 
	 * @param connection
	 *            the connection object
	 * @return an interface of type <code>com.sap.ip.mmr.IRepository</code> which
	 *         represents a certain <code>MMR</code>-repository
	 */
	public static IRepository createInstance(IConnection connection) {
		// The constructors are private, so this is the way to obtain a repository; the connection
		// is stored as given.
		return new Repository(connection);
	}

	/**
	 * Returns the loader that loaded this class, not the per-connection loader that
	 * getClassLoaderMMR gets from ClassLoaderFactory.
	 */
	public static ClassLoader getClassLoaderMmrCore() {
		return Repository.class.getClassLoader();
	}

	/**
	 * Replaces the connection only; the cache, backup and factories built for the previous
	 * connection stay as they are.
	 */
	public void setConnection(IConnection connection) {
		this.connection = connection;
	}

	public static Category getCategory() {
		return category;
	};

	/**
	 * Leaves the connection null until setConnection supplies one.
	 */
	private Repository() {
		final String method = "Repository(IConnection connection)";
		location.entering(method);
		this.connection = null;
		location.exiting(method);
	}

	private Repository(IConnection connection) {
		final String method = "Repository(IConnection connection)";
		location.entering(method);
		this.connection = connection;
		location.exiting(method);
	}

	/**
	 * Tries to build the metamodel factory by reflection from a class that has a public
	 * constructor taking IConnection. If the class is missing, the constructor throws, or the
	 * object is not a PackageFactoryCore, the catch blocks clear the field and the built-in mof14
	 * PackageFactory is used instead.
	 */
	protected void createPackageFactoryMOF() {
		if (this.packageFactoryMOF == null) {
			try {
				Class c = Class.forName("javax.jmi.model.impl.PackageFactory");
				if (c != null) {
					Class[] pt = new Class[1];
					pt[0] = IConnection.class;
					Constructor constructor = c.getConstructor(pt);
					Object[] args = new Object[1];
					args[0] = this.connection;
					// A ClassCastException here falls into the Exception handler, so a class of
					// the wrong type also leads to the fallback.
					this.packageFactoryMOF = (PackageFactoryCore) constructor
							.newInstance(args);
				}
			} catch (Exception t) {
				this.packageFactoryMOF = null;
			} catch (Error t) {
				this.packageFactoryMOF = null;
			}
			if (this.packageFactoryMOF == null) {
				this.packageFactoryMOF = new PackageFactory(this.connection);
			}
		}
	}

	/**
	 * Same reflective lookup for the MMR package factory. On any Exception or Error the fallback
	 * is a plain PackageFactoryCore bound to the same connection.
	 */
	protected void createPackageFactoryMMR() {
		if (this.packageFactoryMMR == null) {
			try {
				Class c = Class.forName("com.sap.ip.mmr.PackageFactory");
				if (c != null) {
					Class[] pt = new Class[1];
					pt[0] = IConnection.class;
					Constructor constructor = c.getConstructor(pt);
					Object[] args = new Object[1];
					args[0] = this.connection;
					this.packageFactoryMMR = (PackageFactoryCore) constructor
							.newInstance(args);
				}
			} catch (Exception t) {
				this.packageFactoryMMR = new PackageFactoryCore(this.connection);
			} catch (Error t) {
				this.packageFactoryMMR = new PackageFactoryCore(this.connection);
			}
		}
	}

	/**
	 * Empties the local cache first, then deletes everything on the server in one begin, delete
	 * and commit sequence. Any exception is logged and stored in messages instead of being thrown,
	 * and the cache stays empty either way.
	 */
	public void deleteAll() throws ConnectionClosedException {
		final String method = "deleteAll()";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[0], true);
		}
		this.assertConnectionOpen(method);
		this.cache.clear();
		try {
			this.getRepositoryServer().transactionBegin(this.connection);
			this.getRepositoryServer().deleteAll(this.connection);
			this.getRepositoryServer().transactionCommit(this.connection);
		} catch (Exception e) {
			writeThrowableToCategory(method, e);
		}
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[0], true);
		}
	}

	/**
	 * A closed connection is reported as an IOException, so callers only deal with the reader's
	 * exception types. A null stream is logged with message key 0012 and yields null. Exceptions
	 * other than IOException and MalformedXMIException are logged, and null is then returned.
	 */
	public Collection read(InputStream stream, String URI, RefPackage extent)
			throws IOException, MalformedXMIException {
		final String method = "read(java.io.InputStream,java.lang.String,javax.jmi.reflect.RefPackage))";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { URI, extent }, false);
		}
		try {
			this.assertConnectionOpen(method);
		} catch (ConnectionClosedException e) {
			throw new IOException(e.toString());
		}
		if (stream == null) {
			getCategory().errorT(
					location,
					method,
					MMRResourceAccessor.getInstance().getMessageText(
							this.connection, "0012"));
			return null;
		}
		// A new XMI 2.0 reader is bound to this repository for each call, so read instances can be
		// created in it.
		XmiReader xmiReader = new com.sap.ip.mmr.xmi20.XmiReader(this);
		Collection col = null;
		try {
			// The URI passes through enhanceURI first; for example "models/a.xmi" becomes
			// "file:models/a.xmi".
			col = xmiReader.read(stream, this.enhanceURI(URI), extent);
		} catch (IOException e1) {
			throw e1;
		} catch (MalformedXMIException e2) {
			throw e2;
		} catch (Exception e) {
			writeThrowableToCategory(method, e);
		}
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { col }, false);
		}
		return col;
	}

	/**
	 * Same contract as the stream variant, but the reader opens the resource itself. A null URI is
	 * logged with message key 0013 and yields null.
	 */
	public Collection read(String URI, RefPackage extent) throws IOException,
			MalformedXMIException {
		final String method = "read(java.lang.String,javax.jmi.reflect.RefPackage)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { URI, extent }, true);
		}
		try {
			this.assertConnectionOpen(method);
		} catch (ConnectionClosedException e) {
			throw new IOException(e.toString());
		}
		XmiReader xmiReader = new com.sap.ip.mmr.xmi20.XmiReader(this);
		if (URI == null) {
			getCategory().errorT(
					location,
					method,
					MMRResourceAccessor.getInstance().getMessageText(
							this.connection, "0013"));
			return null;
		}
		Collection col = null;
		try {
			col = xmiReader.read(this.enhanceURI(URI), extent);
		} catch (IOException e1) {
			throw e1;
		} catch (MalformedXMIException e2) {
			throw e2;
		} catch (Exception e) {
			writeThrowableToCategory(method, e);
		}
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { col }, true);
		}
		return col;
	}

	/**
	 * Writes the whole extent as XMI in the given version. The writer is bound to the connection,
	 * and its IOException reaches the caller unchanged.
	 */
	public void write(OutputStream stream, RefPackage extent, String xmiVersion)
			throws IOException {
		final String method = "write(java.io.OutputStream,javax.jmi.reflect.RefPackage,java.lang.String)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { extent, xmiVersion }, false);
		}
		try {
			this.assertConnectionOpen(method);
		} catch (ConnectionClosedException e) {
			throw new IOException(e.toString());
		}
		XmiWriter xmiWriter = new com.sap.ip.mmr.xmi20.XmiWriter(this.connection);
		xmiWriter.write(stream, extent, xmiVersion);
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] {}, false);
		}
	}

	/**
	 * Writes only the given objects as XMI; like the extent variant, a closed connection becomes
	 * an IOException.
	 */
	public void write(OutputStream stream, Collection objects, String xmiVersion)
			throws IOException {
		final String method = "write(java.io.OutputStream,java.util.Collection,java.lang.String)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { objects, xmiVersion }, false);
		}
		try {
			this.assertConnectionOpen(method);
		} catch (ConnectionClosedException e) {
			throw new IOException(e.toString());
		}
		XmiWriter xmiWriter = new com.sap.ip.mmr.xmi20.XmiWriter(this.connection);
		xmiWriter.write(stream, objects, xmiVersion);
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] {}, false);
		}
	}

	private String enhanceURI(String URI) {
		if (URI == null) {
			return null;
		}
		String uri = URI;
		if (URI.indexOf("http") != 0 && URI.indexOf("jar") != 0) {
			uri = "file:" + URI;
		}
		return uri;
	}

	/**
	 * Opens nothing on the server; it only checks that the connection is open and returns true.
	 * writeAccess is only traced. The server transaction is opened inside commit.
	 */
	public boolean beginTransaction(boolean writeAccess) throws ResourceException,
			ConnectionClosedException {
		final String method = "beginTransaction(boolean)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { writeAccess }, true);
		}
		this.assertConnectionOpen(method);
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { Boolean.TRUE }, true);
		}
		return true;
	}

	/**
	 * Maps to rollback() or commit() and returns their result.
	 */
	public boolean endTransaction(boolean rollback) throws ResourceException,
			ConnectionClosedException {
		final String method = "endTransaction(boolean)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { rollback }, true);
		}
		this.assertConnectionOpen(method);
		boolean flag = true;
		if (rollback) {
			flag = this.rollback();
		} else {
			flag = this.commit();
		}
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { flag }, true);
		}
		return flag;
	}

	/**
	 * For a commit, elements that are not IMMRInstance are dropped before commit(l) is called.
	 * Either branch yields false when the called method returns a non-null collection.
	 */
	public boolean endTransaction(Collection collection, boolean rollback)
			throws ResourceException, ConnectionClosedException {
		final String method = "endTransaction(java.util.Collection,boolean)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { collection, rollback }, true);
		}
		this.assertConnectionOpen(method);
		boolean flag = true;
		if (rollback) {
			Collection col = this.rollback(collection);
			if (col != null) {
				flag = false;
			}
		} else {
			List l = new ArrayList();
			Iterator i = collection.iterator();
			while (i.hasNext()) {
				Object o = i.next();
				if (o instanceof IMMRInstance) {
					l.add(o);
				}
			}
			Collection col = this.commit(l);
			if (col != null) {
				flag = false;
			}
		}
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { new Boolean(flag) }, true);
		}
		return flag;
	}

	/**
	 * Delegates to the server. BaseException and BaseRuntimeException are logged and stored in
	 * messages, and null is returned.
	 */
	public Collection selectAllTypes() throws ConnectionClosedException {
		final String method = "selectAllTypes()";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[0], true);
		}
		this.assertConnectionOpen(method);
		Collection col = null;
		try {
			col = this.getRepositoryServer().selectAllTypes(this.connection);
		} catch (BaseRuntimeException e) {
			writeThrowableToCategory(method, e);
		} catch (BaseException e) {
			writeThrowableToCategory(method, e);
		}
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { col }, true);
		}
		return col;
	}

	/**
	 * With nameJavaImpl null, the Instantiator picks the implementation from the class name;
	 * otherwise the given implementation class is used. A created instance gets the current user
	 * as creator and last changer, the current time from two separate calls, this repository, and
	 * state NEW. It is not added to the cache here.
	 */
	public Object createInstance(String nameJavaImpl, String[] className, List args,
			boolean noMessage) throws ConnectionClosedException {
		final String method = "createInstance(java.lang.String,java.lang.String[],java.util.List,boolean)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { nameJavaImpl, className, args,
							new Boolean(noMessage) }, true);
		}
		this.assertConnectionOpen(method);
		IMMRInstance o = null;
		if (nameJavaImpl == null) {
			o = (IMMRInstance) Instantiator.getInstantiator().createInstance(this,
					className, args, noMessage);
		} else {
			o = (IMMRInstance) Instantiator.getInstantiator().createInstance(
					this, nameJavaImpl, className, args, noMessage);
		}
		if (o != null) {
			o.set___CreatedBy(this.connection.getConnectionSpec().getUserName());
			o.set___CreatedAt(Utilities.getUtilities().getTimeSAPInternalFormat());
			o.set___LastChangedBy(this.connection.getConnectionSpec()
					.getUserName());
			o.set___LastChangedAt(Utilities.getUtilities()
					.getTimeSAPInternalFormat());
			o.set___Repository(this);
			o.set___State(StateEnum.STATE_NEW);
		}
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { o }, true);
		}
		return o;
	}

	/**
	 * Acts as the close of this repository. It records a Connection.close() entry in the trace,
	 * lets the associations container release its data, drops the connection's class loader, sets
	 * closed and nulls the state fields. After that, any method calling assertConnectionOpen
	 * throws ConnectionClosedException. packageFactories and messages are kept.
	 */
	public void finalizer() {
		final String method = "finalizer()";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, Connection.class,
					"close()", new Object[0], true);
			mi.endOfMethod(new Object[0], false);

		}
		mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					"finalizer()", new Object[0], false);
		}
		if (associationsContainer != null) {
			associationsContainer.finalizer();
		}
		// The class loader is keyed by the connection, so this call must run before the connection
		// field is set to null below.
		ClassLoaderFactory.getClassLoaderFactory()
				.removeClassLoader(this.connection);
		this.closed = true;
		this.connection = null;
		this.associationsContainer = null;
		this.cache = null;
		this.cacheBackup = null;
		this.instancesForTask = null;
		this.instancesDeletedForTask = null;
		this.iconMapper = null;
		this.refPackages = null;
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[0], false);
		}
	}

	/**
	 * The server is a shared object from a static accessor; the connection is passed with each
	 * call instead of being bound to it. If the accessor throws, the exception is logged and null
	 * is returned.
	 */
	public IRepositoryServer getRepositoryServer()
			throws ConnectionClosedException {
		final String method = "getRepositoryServer()";
		this.assertConnectionOpen(method);
		IRepositoryServer rs = null;
		try {
			rs = RepositoryServer.getRepositoryServer();
		} catch (Exception e) {
			writeThrowableToCategory(method, e);
		}
		return rs;
	}

	public List getWorkspacesAvailable() throws ConnectionClosedException {
		final String method = "getWorkspacesAvailable()";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[0], true);
		}
		this.assertConnectionOpen(method);
		List l = this.getRepositoryServer().getWorkspacesAvailable(this.connection);
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { l }, false);
		}
		return l;
	}

	public final IConnection getConnection() {
		return this.connection;
	}

	/**
	 * Before delegating, it adds the instances recorded by the last commit to properties. If the
	 * key "collection2" or "collectionDeleted" already exists, the repository's instances are
	 * appended to that collection, which must therefore accept addAll. Otherwise this repository's
	 * own Vector is stored under the key. properties must be non-null whenever such instances
	 * exist.
	 */
	public boolean runTask(String classNameOfTask, Map properties)
			throws ConnectionClosedException {
		final String method = "runTask(java.lang.String,java.util.Map)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { classNameOfTask, properties }, true);
		}
		this.assertConnectionOpen(method);
		if (this.instancesForTask != null && this.instancesForTask.size() > 0) {
			if (properties.containsKey("collection2")) {
				Collection col = (Collection) properties.get("collection2");
				col.addAll(this.instancesForTask);
			} else {
				properties.put("collection2", this.instancesForTask);
			}
		}
		if (this.instancesDeletedForTask != null
				&& this.instancesDeletedForTask.size() > 0) {
			if (properties.containsKey("collectionDeleted")) {
				Collection col = (Collection) properties.get("collectionDeleted");
				col.addAll(this.instancesDeletedForTask);
			} else {
				properties.put("collectionDeleted", this.instancesDeletedForTask);
			}
		}
		boolean result = this.getRepositoryServer().runTask(this.connection,
				classNameOfTask, properties);
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { new Boolean(result) }, true);
		}
		return result;
	}

	/**
	 * Consults only the cache: an id that is not cached yields false even if it was never
	 * persisted.
	 */
	public boolean isNewInstance(String mofId) throws ConnectionClosedException {
		final String method = "isNewInstance(java.lang.String)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { mofId }, true);
		}
		this.assertConnectionOpen(method);
		boolean isNew = false;
		IMMRInstance mmro = (IMMRInstance) this.cache.get(mofId);
		if (mmro != null) {
			isNew = mmro.get___State() == StateEnum.STATE_NEW;
		}
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { new Boolean(isNew) }, true);
		}
		return isNew;
	}

	/**
	 * A single-segment name is first offered to the package factories in order. If none answers,
	 * the name Model is built as the metamodel package without a model element. Without a Java
	 * interface name, the qualified name must resolve to a MofPackage, or null is returned. With a
	 * Java interface name, no model lookup is made. The build itself is done by the protected
	 * refPackage.
	 */
	public RefPackage refPackage(String[] packageName,
			String javaInterfaceNameQualified) throws ConnectionClosedException {
		final String method = "refPackage(java.lang.String[],java.lang.String)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { packageName, javaInterfaceNameQualified },
					true);
		}
		this.assertConnectionOpen(method);
		RefPackage rp = null;
		if (packageName.length == 1) {
			Iterator i = this.getPackageFactories().iterator();
			while (i.hasNext() && rp == null) {
				PackageFactoryCore pf = (PackageFactoryCore) i.next();
				rp = pf.selectRefPackage(packageName);
			}
		}
		if (rp == null) {
			ModelElement me = null;
			// The single name Model denotes the MOF metamodel package; me stays null for it.
			if (packageName[0] != null && packageName.length == 1
					&& packageName[0].equals("Model")) {
				me = null;
			} else if (javaInterfaceNameQualified == null) {
				me = this.isValidQualifiedName(packageName);
				if (me == null || (me instanceof MofPackage == false)) {
					return null;
				}
			}
			rp = this.refPackage(me, packageName, javaInterfaceNameQualified);
		}
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { rp }, true);
		}
		return rp;
	}

	/**
	 * Chooses the implementation class name and qualified name, then lets the Instantiator build
	 * the package. For Model, javax.jmi.model.impl.ModelPackage is tried through the connection
	 * loader and then this class's loader; if neither loads it, the mof14 ModelPackage name is
	 * used. The loaded class only decides which name is passed on. Any exception, or a null
	 * result, gives the generic RefPackage. Each call assigns a fresh MOF id and inserts the
	 * package.
	 */
	protected RefPackage refPackage(ModelElement me, String[] packageName,
			String javaInterfaceNameQualified) throws ConnectionClosedException {
		final String method = "refPackage(javax.jmi.model.ModelElement, java.lang.String[], java.lang.String)";
		this.assertConnectionOpen(method);
		RefPackage rp = null;
		String javaName = null;
		String[] qn = null;
		try {
			if (javaInterfaceNameQualified == null) {
				if (packageName[0] != null && packageName.length == 1
						&& packageName[0].equals("Model")) {
					qn = new String[] { "Model" };
					javaName = "javax.jmi.model.impl.ModelPackage";
					ClassLoader cl = ClassLoaderFactory.getClassLoaderFactory().
							getClassLoader(this, this.connection);
					Class c = null;
					try {
						c = cl.loadClass(javaName);
					} catch (Exception t1) {
						try {
							c = this.getClass().getClassLoader()
									.loadClass(javaName);
						} catch (Exception t2) {
							c = null;
						}
					}
					if (c == null) {
						javaName = "com.sap.ip.mmr.mof14.model.impl.ModelPackage";
						try {
							c = cl.loadClass(javaName);
						} catch (Exception t1) {
							try {
								c = this.getClass().getClassLoader()
										.loadClass(javaName);
							} catch (Exception t2) {
								c = null;
							}
						}
					}
				}
				if (qn == null) {
					// me is non-null here, because the public refPackage returns early when a
					// non-Model name does not resolve to a MofPackage.
					qn = Utilities.getUtilities().getArray(me.getQualifiedName());
					javaName = GeneratorPackage.getJavaClassNameQualified((MofPackage) me);
				}
			} else {
				// With an explicit interface name, addDirImplementation turns it into the
				// implementation class name.
				qn = packageName;
				javaName = Generator
						.addDirImplementation(javaInterfaceNameQualified);
			}
			if (rp == null) {
				rp = (RefPackage) Instantiator.getInstantiator().createInstance(
						this, javaName, qn, null, true);
			}
		} catch (Exception e) {
			writeThrowableToCategory(method, e);
			rp = null;
		}
		// The generic RefPackage is the fallback for a failed or empty instantiation, so this
		// method does not return null.
		if (rp == null) {
			rp = new com.sap.ip.mmr.mof14.generic.RefPackage(this);
		}
		if (rp != null) {
			if (rp instanceof IMMRInstance) {
				if (((IMMRInstance) rp).get___QualifiedNameOfType() == null) {
					((IMMRInstance) rp).set___QualifiedNameOfType(packageName);
				}
				((IMMRInstance) rp).set___Repository(this);
				((IMMRInstance) rp).setMmrId(Utilities.getUtilities().createMofId());
			}
			// insert stamps the repository and workspace name. addToCache stores only RefObject
			// instances, so a package reaches the cache only if its implementation is also a
			// RefObject.
			this.insert((IMMRInstance) rp);
		}
		return rp;
	}

	/**
	 * Without a Java interface name, the name must resolve to an Association, or null is returned.
	 * A null Instantiator result gives the generic RefAssociation, which also gets the qualified
	 * name. Any exception is logged, null is returned, and nothing is inserted. A found
	 * association gets a fresh MOF id and is inserted.
	 */
	public RefAssociation refAssociation(String[] associationName,
			String javaInterfaceNameQualified) throws ConnectionClosedException {
		final String method = "refAssociation(java.lang.String[],java.lang.String)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { associationName, javaInterfaceNameQualified },
					true);
		}
		this.assertConnectionOpen(method);
		RefAssociation ra = null;
		ModelElement me = null;
		if (javaInterfaceNameQualified == null) {
			me = this.isValidQualifiedName(associationName);
			if (me == null || (me instanceof Association == false)) {
				if (MmrTrace.isRecording()) {
					mi.endOfMethod(new Object[] { ra }, true);
				}
				return null;
			}
		}
		try {
			String javaName = null;
			String[] qn = null;
			if (javaInterfaceNameQualified == null) {
				javaName = GeneratorAssociation
						.getJavaClassNameQualified((Association) me);
				qn = Utilities.getUtilities().getArray(me.getQualifiedName());
			} else {
				javaName = Generator
						.addDirImplementation(javaInterfaceNameQualified);
				qn = associationName;
			}
			ra = (RefAssociation) Instantiator.getInstantiator().createInstance(
					this, javaName, qn, null, true);
			if (ra == null) {
				ra = new com.sap.ip.mmr.mof14.generic.RefAssociation(this);
			}
		} catch (Exception e) {
			writeThrowableToCategory(method, e);
			ra = null;
		}
		if (ra != null) {
			if (ra instanceof IMMRInstance) {
				if (((IMMRInstance) ra).get___QualifiedNameOfType() == null) {
					((IMMRInstance) ra).set___QualifiedNameOfType(associationName);
				}
				((IMMRInstance) ra).setMmrId(Utilities.getUtilities().createMofId());
				if (ra instanceof com.sap.ip.mmr.mof14.generic.RefAssociation) {
					((com.sap.ip.mmr.mof14.generic.RefAssociation) ra)
							.setMmrQualifiedName(associationName);
				}
			}
			this.insert((IMMRInstance) ra);
		}
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { ra }, true);
		}
		return ra;
	}

	/**
	 * Works like refAssociation, but the name must resolve to a MofClass. The fallback is an
	 * MMRClass for the type name. Here an exception is logged and then rethrown wrapped in a
	 * RuntimeException instead of yielding null.
	 */
	public RefClass refClass(String[] typeName, String javaInterfaceNameQualified)
			throws ConnectionClosedException {
		final String method = "refClass(java.lang.String[],java.lang.String)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { typeName, javaInterfaceNameQualified },
					true);
		}
		this.assertConnectionOpen(method);
		RefClass rc = null;
		ModelElement me = null;
		if (javaInterfaceNameQualified == null) {
			me = this.isValidQualifiedName(typeName);
			if (me == null || (me instanceof MofClass == false)) {
				if (MmrTrace.isRecording()) {
					mi.endOfMethod(new Object[] { rc }, true);
				}
				return null;
			}
		}
		try {
			String javaName = null;
			String[] qn = null;
			if (javaInterfaceNameQualified == null) {
				javaName = GeneratorClass.getJavaClassNameQualified((MofClass) me);
				qn = Utilities.getUtilities().getArray(me.getQualifiedName());
			} else {
				javaName = Generator
						.addDirImplementation(javaInterfaceNameQualified);
				qn = typeName;
			}
			rc = (RefClass) Instantiator.getInstantiator().createInstance(
					this, javaName, qn, null, true);
			if (rc == null) {
				rc = new MMRClass(this, typeName);
			}
		} catch (Exception e) {
			writeThrowableToCategory(method, e);
			throw new RuntimeException(e);
		}
		if (rc != null) {
			if (rc instanceof IMMRInstance) {
				if (((IMMRInstance) rc).get___QualifiedNameOfType() == null) {
					((IMMRInstance) rc).set___QualifiedNameOfType(typeName);
				}
				((IMMRInstance) rc).setMmrId(Utilities.getUtilities().createMofId());
			}
			this.insert((IMMRInstance) rc);
		}
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { rc }, true);
		}
		return rc;
	}

	/**
	 * An explicit Java interface name is used as given, without the implementation mapping the
	 * other factories apply. An unknown structure name is turned into a class name by
	 * correctQualifiedName; a known one uses the generator name and the structure type's own
	 * qualified name. On success the struct gets a fresh MOF id. If nothing could be built, the
	 * nested-type retry below runs, and a TypeMismatchException carrying the structure name is
	 * thrown at the end.
	 */
	public RefStruct refCreateStruct(String[] structureName, List args,
			String javaInterfaceNameQualified) throws TypeMismatchException,
			ConnectionClosedException {
		final String method = "refCreateStruct(java.lang.String[],java.util.List,java.lang.String)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { structureName, args,
							javaInterfaceNameQualified }, true);
		}
		this.assertConnectionOpen(method);
		ModelElement meStruct = this.isValidQualifiedName(structureName);
		RefStruct rs = null;
		String javaName = null;
		try {
			if (javaInterfaceNameQualified != null) {
				javaName = javaInterfaceNameQualified;
			} else if (meStruct == null) {
				javaName = Generator.correctQualifiedName(Utilities.getUtilities()
						.getList(structureName));
			} else {
				javaName = GeneratorStructureType
						.getJavaClassNameQualified((StructureType) meStruct);
			}
			// The qualified name handed to the struct comes from the resolved structure type when
			// there is one, otherwise from the caller's segments.
			String[] qn = meStruct != null ? ((IMMRInstance) meStruct)
					.getMmrQualifiedName() : structureName;
			rs = (RefStruct) Instantiator.getInstantiator().createInstance(
					this, javaName, qn, args, true);
			if (rs instanceof IMMRInstance) {
				((IMMRInstance) rs).setMmrId(Utilities.getUtilities()
						.createMofId());
			}
		} catch (Exception e) {
			writeThrowableToCategory(method, e);
			rs = null;
		}
		if (rs == null) {
			// Nested retry: for {"P","C","S"}, if {"P","C"} resolves to a MofClass, the call is
			// repeated with {"S"} alone. A success there is returned as the inner call left it,
			// with the one-segment name. If the inner call also fails, its own
			// TypeMismatchException for {"S"} propagates.
			int n = structureName.length;
			if (n > 1) {
				// it may be a nested structure type
				String[] qn = new String[n - 1];
				for (int i = 0; i < n - 1; i++) {
					qn[i] = structureName[i];
				}
				 ModelElement me = (ModelElement)this.resolveQualifiedName(qn);
				if (me != null && me instanceof MofClass) {
					String[] sName = new String[1];
					sName[0] = structureName[n - 1];
					rs = this.refCreateStruct(sName, args, null);
					if (rs != null) {
						return rs;
					}
				}
			}
		}
		// The full caller name replaces whatever qualified name the instantiated struct had.
		if (rs != null) {
			if (rs instanceof IMMRInstance) {
				((IMMRInstance) rs).setMmrQualifiedName(structureName);
			}
			if (MmrTrace.isRecording()) {
				mi.endOfMethod(new Object[] { rs }, true);
			}
			return rs;
		}
		String s = "[";
		Iterator iter = args.iterator();
		while (iter.hasNext()) {
			Object o = iter.next();
			if (o != null) {
				s += "(";
				s += o.getClass().getName();
				s += ")";
				s += o.toString();
			} else {
				s += "null";
			}
			if (iter.hasNext()) {
				s += ",";
			}
		}
		s += "]";
		// Reached only when neither the direct build nor the nested retry produced a struct.
		TypeMismatchException ex = new TypeMismatchException(null,
				structureName, null);
		throw ex;
	}

	/**
	 * Cascading delete. Instances of every class proxy are deleted and the proxy is queued,
	 * associations are queued, and each nested package is handled by a recursive call before this
	 * package is added. delete then marks the queue as deleted in the cache and removes their
	 * links. Nothing reaches the server until commit.
	 */
	public void refDelete(RefPackage refPackage) throws ConnectionClosedException {
		final String method = "refDelete(javax.jmi.reflect.RefPackage)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { refPackage }, true);
		}
		this.assertConnectionOpen(method);
		Collection colDelete = new ArrayList();
		Iterator ic = refPackage.refAllClasses().iterator();
		while (ic.hasNext()) {
			RefClass rc = (RefClass) ic.next();
			((IRefClass) rc).deleteInstances();
			colDelete.add(rc);
		}
		Iterator ia = refPackage.refAllAssociations().iterator();
		while (ia.hasNext()) {
			RefAssociation ra = (RefAssociation) ia.next();
			colDelete.add(ra);
		}
		Iterator ip = refPackage.refAllPackages().iterator();
		while (ip.hasNext()) {
			RefPackage rp = (RefPackage) ip.next();
			this.refDelete(rp);
		}
		colDelete.add(refPackage);
		this.delete(colDelete);
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] {}, true);
		}
	}

	/**
	 * Returns the class bytes the server holds for the name; the second variant restricts the
	 * lookup to the given workspaces.
	 */
	public byte[] loadJavaClass(String className) throws ConnectionClosedException {
		final String method = "loadJavaClass(java.lang.String)";
		this.assertConnectionOpen(method);
		return this.getRepositoryServer().loadJavaClass(className);
	}

	public byte[] loadJavaClass(String className, Set workspaces)
			throws ConnectionClosedException {
		final String method = "loadJavaClass(java.lang.String,java.util.Set)";
		this.assertConnectionOpen(method);
		return this.getRepositoryServer().loadJavaClass(className, workspaces);
	}

	/**
	 * Returns the workspaces from the connection spec; getWritableWorkspace picks the first
	 * writable one from the same set.
	 */
	public Set getWorkspaces() throws ConnectionClosedException {
		final String method = "getWorkspaces()";
		this.assertConnectionOpen(method);
		Set set = this.connection.getConnectionSpec().getWorkspaces();
		return set;
	}

	/**
	 * Drops every link of the object from the associations container, creating the container first
	 * if it does not exist yet.
	 */
	public void removeAllLinks(RefObject refObject) throws ConnectionClosedException {
		final String method = "removeAllLinks(javax.jmi.reflect.RefObject)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { refObject }, true);
		}
		this.assertConnectionOpen(method);
		this.getAssociationsContainer().removeAllLinks(refObject);
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[0], true);
		}
	}

	/**
	 * Returns the shared Instantiator singleton, the same one the ref factories use.
	 */
	public IInstantiator createInstantiator()
								throws ConnectionClosedException {
		final String method = "createInstantiator()";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
								method, new Object [] {}, true);
		}
		this.assertConnectionOpen(method);
		IInstantiator inst = Instantiator.getInstantiator();
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object [] { inst }, true);
		}
		return inst;
	}

	/**
	 * Builds a generic object of the type. If the constructor with arguments throws
	 * InstantiationException, the object is built without arguments instead. The object is not
	 * inserted into the cache here.
	 */
	public RefObject createMMRObject(String[] qualifiedNameOfType, List args)
		throws ConnectionClosedException {
		final String method = "createMMRObject(java.lang.String[],java.util.List)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object [] { this }, true);
		}
		this.assertConnectionOpen(method);
		RefObject ro = null;
		try {
			ro = new MMRObject(this, qualifiedNameOfType, args);
		} catch (InstantiationException e) {
			ro = new MMRObject(this, qualifiedNameOfType);
		}
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object [] { ro }, true);
		}
		return ro;
	}

	/**
	 * Only builds the exception with message key 2601 and the arguments; the caller decides
	 * whether to throw it.
	 */
	public JmiException createCreateException(Object[] arguments)
								throws ConnectionClosedException {
		final String method = "createCreateException(java.lang.Object[])";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object [] { arguments }, true);
		}
		this.assertConnectionOpen(method);
		JmiException jmiException = new CreateException("2601", arguments);
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object [] { jmiException }, true);
		}
		return jmiException;
	}

	/**
	 * Builds a new generic enum literal on each call; the name is not checked against the model.
	 */
	public RefEnum refGetEnum(String[] enumName, String name)
			throws ConnectionClosedException {
		final String method = "refGetEnum(java.lang.String[],java.lang.String)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object [] { enumName, name }, true);
		}
		this.assertConnectionOpen(method);
		RefEnum refEnum = new com.sap.ip.mmr.mof14.generic.RefEnum(enumName, name);
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object [] { refEnum }, true);
		}
		return refEnum;
	}

	/**
	 * The graphic uses the caller's class loader, not the per-connection one.
	 */
	public IGraphic createGraphic(ClassLoader classLoader)
			throws ConnectionClosedException {
		final String method = "createGraphic()";
		this.assertConnectionOpen(method);
		IGraphic g = new Graphic(classLoader);
		return g;
	}

	public ICollector createCollector() throws ConnectionClosedException {
		final String method = "createCollector()";
		this.assertConnectionOpen(method);
		ICollector c = new Collector();
		return c;
	}

	/**
	 * The class is loaded through the per-connection loader and created with its no-argument
	 * constructor. A missing class or a failed instantiation is logged, and null is returned.
	 */
	public IGraphicBridge createGraphicBridge(String className)
			throws ConnectionClosedException {
		final String method = "createGraphicBridge(java.lang.String)";
		this.assertConnectionOpen(method);
		IGraphicBridge gb = null;
		ClassLoader loader = ClassLoaderFactory.getClassLoaderFactory().getClassLoader(this, this.connection);
		try {
			Class cl = loader.loadClass(className);
			try {
				gb = (IGraphicBridge) cl.newInstance();
			} catch (InstantiationException e) {
				writeThrowableToCategory(method, e);
			} catch (IllegalAccessException e) {
				writeThrowableToCategory(method, e);
			}
		} catch (ClassNotFoundException e) {
			writeThrowableToCategory(method, e);
		}
		return gb;
	}

	public void deleteWorkspace(IWorkspace workspace)
			throws ConnectionClosedException {
		final String method = "deleteWorkspace(com.sap.ip.mmr.persistence.IWorkspace)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object [] { workspace }, true);
		}
		this.assertConnectionOpen(method);
		this.getRepositoryServer().deleteWorkspace(workspace);
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object [] { }, true);
		}
	}

	/**
	 * Lazily creates the container bound to this repository; finalizer lets it release its data
	 * and drops the reference.
	 */
	public IAssociationsContainer getAssociationsContainer()
			throws ConnectionClosedException {
		final String method = "getAssociationsContainer()";
		this.assertConnectionOpen(method);
		if (this.associationsContainer == null) {
			this.associationsContainer = new AssociationsContainer(
					this);
		}
		return this.associationsContainer;
	}

	/**
	 * Returns true on failure, the opposite of commit(). A null instance returns true at once,
	 * without a closing trace entry. Otherwise the instance is wrapped in a list for
	 * insert(Collection), and true is returned only if that call returns a non-empty collection.
	 */
	public boolean insert(IMMRInstance instance) throws ConnectionClosedException {
		final String method = "insert(com.sap.ip.mmr.IMMRInstance)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { instance }, true);
		}
		this.assertConnectionOpen(method);
		if (instance == null) {
			return true;
		}
		List l = new LinkedList();
		l.add(instance);
		Collection c = this.insert(l);
		boolean failed = false;
		if (c != null) {
			if (c.size() > 0) {
				failed = true;
			}
		}
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { new Boolean(failed) }, true);
		}
		return failed;
	}

	/**
	 * Stamps every IMMRInstance with this repository and, if there is one, the writable
	 * workspace's name, then puts the collection into the cache. Nothing is sent to the server and
	 * states are left unchanged. The returned failure collection is null. A null collection
	 * returns null at once.
	 */
	public Collection insert(Collection instances) throws ConnectionClosedException {
		final String method = "insert(java.util.Collection)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { instances }, true);
		}
		this.assertConnectionOpen(method);
		if (instances == null) {
			return null;
		}
		IWorkspace w = this.getWritableWorkspace();
		Iterator i = instances.iterator();
		while (i.hasNext()) {
			Object o = i.next();
			if (o instanceof IMMRInstance) {
				((IMMRInstance) o).set___Repository(this);
				if (w != null) {
					((IMMRInstance) o).set___WorkspaceName(w.getName());
				}
			}
		}
		this.addToCache(instances);
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { null }, true);
		}
		return null;
	}

	/**
	 * Returns the first workspace, in the connection spec's iteration order, that is neither
	 * read-only nor jar based, or null if there is none.
	 */
	private IWorkspace getWritableWorkspace() {
		IWorkspace wWritable = null;
		Iterator i = this.getConnection().getConnectionSpec().getWorkspaces()
				.iterator();
		while (i.hasNext() && wWritable == null) {
			IWorkspace w = (IWorkspace) i.next();
			if (!w.isReadOnly() && !w.isJarBased()) {
				wWritable = w;
			}
		}
		return wWritable;
	}

	/**
	 * Merges cache hits with server results. Ids found in the cache go into setFoundMofIds, so the
	 * server's entry for the same id is skipped and the cached version wins. Without onlyList,
	 * server results come as ids or instances and are fetched through select, which also caches
	 * them. A server error is logged, and only the cache results are returned.
	 */
	public List query(String[] qualifiedNameOfType, IQueryFilters filters,
			boolean includeSubTypes, boolean onlyList)
			throws ConnectionClosedException {
		final String method = "query(java.lang.String[],com.sap.ip.mmr.search.IQueryFilters,boolean,boolean)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { qualifiedNameOfType, filters,
							new Boolean(includeSubTypes), new Boolean(onlyList) },
					true);
		}
		this.assertConnectionOpen(method);
		Set setFoundMofIds = new HashSet();
		List list1 = this.queryCache(qualifiedNameOfType, filters, includeSubTypes,
				onlyList, setFoundMofIds);
		List list2 = null;
		try {
			list2 = this.getRepositoryServer().query(this.connection,
					qualifiedNameOfType, filters, includeSubTypes, onlyList);
		} catch (BaseRuntimeException e) {
			writeThrowableToCategory(method, e);
			list2 = null;
		} catch (BaseException e) {
			writeThrowableToCategory(method, e);
			list2 = null;
		}
		List found = null;
		// List mode: the cache already produced InstanceInfo entries; the server's entries are
		// appended unless their id was found in the cache.
		if (onlyList) {
			found = list1;
			if (list2 != null) {
				Iterator iter = list2.iterator();
				while (iter.hasNext()) {
					IInstanceInfo ii = (IInstanceInfo) iter.next();
					if (!setFoundMofIds.contains(ii.getMofId())) {
						found.add(ii);
					}
				}
			}
		} else {
			found = new ArrayList();
			if (list1 != null && list1.size() > 0) {
				Iterator iter = list1.iterator();
				while (iter.hasNext()) {
					RefBaseObject rbo = (RefBaseObject) iter.next();
					if (rbo != null) {
						found.add(rbo);
					}
				}
			}
			if (list2 != null && list2.size() > 0) {
				Iterator iter = list2.iterator();
				while (iter.hasNext()) {
					Object o = iter.next();
					String mofId = null;
					// The server may answer with MOF id strings or with instances; both are
					// reduced to an id and fetched through select.
					if (o instanceof String) {
						mofId = (String) o;
					} else if (o instanceof IMMRInstance) {
						mofId = ((IMMRInstance) o).getMmrId();
					}
					if (!setFoundMofIds.contains(mofId)) {
						RefBaseObject rbo = this.select(mofId);
						if (rbo != null) {
							found.add(rbo);
						}
						// Without a type filter, the links of each server hit are also loaded into
						// the associations container.
						if (qualifiedNameOfType == null && onlyList == false) {
							((AssociationsContainer) this.getAssociationsContainer())
									.loadAssociations(null, mofId);
						}
					}
				}
			}
		}
		// Removes instances in state DELETED. In list mode the entries are InstanceInfo objects
		// rather than IMMRInstance, so this loop leaves them all in place.
		Iterator i = found.iterator();
		while (i.hasNext()) {
			Object o = i.next();
			if (o instanceof IMMRInstance) {
				IMMRInstance mmri = (IMMRInstance) o;
				if (mmri.get___State().equals(StateEnum.STATE_DELETED)) {
					i.remove();
				}
			}
		}
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { found }, true);
		}
		return found;
	}

	/**
	 * Returns an empty list when the connection bypasses buffers. Otherwise it queries the cache
	 * values with the filters, for the given type or, when includeSubTypes is set and the name
	 * resolves to a MofClass, for the type and all its subtypes. Each id is taken once, and every
	 * id found is recorded in the caller's setFoundMofIds.
	 */
	private List queryCache(String[] qualifiedNameOfType, IQueryFilters filters,
			boolean includeSubTypes, boolean onlyList, Set setFoundMofIds) {
		List found = new ArrayList();
		if (this.getConnection().getConnectionSpec().isBypassingBuffers() == false) {
			if (qualifiedNameOfType == null) {
				Collection c = AttributesValues.queryCollection(this.cache
						.values(), null, filters);
				if (c != null) {
					Iterator iter = c.iterator();
					while (iter.hasNext()) {
						IMMRInstance mmri = (IMMRInstance) iter.next();
						if (!setFoundMofIds.contains(mmri.getMmrId())) {
							setFoundMofIds.add(mmri.getMmrId());
							if (onlyList) {
								IInstanceInfo ii = new InstanceInfo(mmri
										.getMmrId(), Utilities.getUtilities()
										.encodeMmrQualifiedName(
												mmri.get___QualifiedNameOfType()), mmri
										.getMmrQualifiedName(), mmri
										.get___Description(), mmri
										.get___LastChangedAt(), mmri);
								found.add(ii);
							} else {
								found.add(mmri);
							}
						}
					}
				}
			} else {
				// Each entry is a qualified name as a String array; the requested type comes
				// first, then its subtypes.
				List qnots = new ArrayList();
				qnots.add(qualifiedNameOfType);
				if (includeSubTypes) {
					ModelElement me = (ModelElement) this.resolveQualifiedName(qualifiedNameOfType);
					if (me instanceof MofClass) {
						MofClass mc = (MofClass) me;
						Collection subt = Utilities.getUtilities().getAllSubtypes(mc);
						if (subt != null) {
							Iterator i = subt.iterator();
							while (i.hasNext()) {
								ModelElement mesubt = (ModelElement) i.next();
								List qualName = mesubt.getQualifiedName();
								String[] qualifiedName = new String [qualName.size()];
								qualName.toArray(qualifiedName);
								qnots.add(qualifiedName);
							}
						}
					}
				}
				Iterator i = qnots.iterator();
				while (i.hasNext()) {
					String[] qn = (String[]) i.next();
					Collection c = AttributesValues.queryCollection(this.cache
							.values(), qn, filters);
					if (c != null) {
						Iterator iter = c.iterator();
						while (iter.hasNext()) {
							IMMRInstance mmri = (IMMRInstance) iter.next();
							if (!setFoundMofIds.contains(mmri.getMmrId())) {
								setFoundMofIds.add(mmri.getMmrId());
								if (onlyList) {
									IInstanceInfo ii = new InstanceInfo(mmri
											.getMmrId(), Utilities
											.getUtilities()
											.encodeMmrQualifiedName(
													mmri
															.get___QualifiedNameOfType()), mmri
											.getMmrQualifiedName(), mmri
											.get___Description(), mmri
											.get___LastChangedAt(), mmri);
									found.add(ii);
								} else {
									found.add(mmri);
								}
							}
						}
					}
				}
			}
			// class proxies and packages are not part of the cache result
			if (found != null) {
				// The ids of removed class proxies and packages stay in setFoundMofIds, so query
				// also drops the server's entries for them.
				Iterator iter = found.iterator();
				while (iter.hasNext()) {
					Object o = iter.next();
					if (o instanceof RefClass || o instanceof RefPackage) {
						iter.remove();
					}
				}
			}
		}
		return found;
	}

	/**
	 * Returns null for a null name before any open check or trace. Lookup order is the cache
	 * (unless buffers are bypassed), then the package factories, then the server; a server hit is
	 * added to the cache. Server exceptions are logged. Any result is bound to this repository.
	 */
	public IMMRInstance resolveQualifiedName(String[] qualifiedName)
			throws ConnectionClosedException {
		final String method = "resolveQualifiedName(java.lang.String[])";
		IMMRInstance o = null;
		if (qualifiedName == null) {
			return o;
		}
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { qualifiedName }, true);
		}
		this.assertConnectionOpen(method);
		try {
			if (this.getConnection().getConnectionSpec().isBypassingBuffers() == false) {
				o = this.cache.resolveQualifiedName(qualifiedName);
			}
			if (o == null) {
				Iterator i = this.getPackageFactories().iterator();
				while (i.hasNext() && o == null) {
					PackageFactoryCore pf = (PackageFactoryCore) i.next();
					o = pf.resolveQualifiedName(qualifiedName);
				}
			}
			if (o == null) {
				o = this.getRepositoryServer().resolveQualifiedName(this.connection,
						qualifiedName);
				if (o != null) {
					this.addToCache(o);
				}
			}
		} catch (BaseRuntimeException e) {
			writeThrowableToCategory(method, e);
		} catch (BaseException e) {
			writeThrowableToCategory(method, e);
		}
		if (o != null) {
			o.set___Repository(this);
		}
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { o }, true);
		}
		return o;
	}

	/**
	 * Runs selectInternal for one id and returns the element whose refMofId equals it, or null.
	 */
	public RefBaseObject select(String mofId) throws ConnectionClosedException {
		final String method = "select(java.lang.String)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { mofId }, true);
		}
		this.assertConnectionOpen(method);
		RefBaseObject rbo = null;
		List l = new ArrayList(1);
		l.add(mofId);
		Collection c = this.selectInternal(l, null);
		if (c != null) {
			Iterator iter = c.iterator();
			while (iter.hasNext() && rbo == null) {
				Object o = iter.next();
				if (o instanceof RefBaseObject) {
					RefBaseObject tmp = (RefBaseObject) o;
					if (tmp.refMofId().equals(mofId)) {
						rbo = tmp;
					}
				}
			}
		}
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { rbo }, true);
		}
		return rbo;
	}

	/**
	 * Returns the instances for the given ids from cache, factories and server, with entries the
	 * server added for other ids filtered out.
	 */
	public Collection select(Collection mofIds) throws ConnectionClosedException {
		final String method = "select(java.util.Collection)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { mofIds }, true);
		}
		Collection col = this.selectInternal(mofIds, null);
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { col }, true);
		}
		return col;
	}

	/**
	 * Unlike select, it also keeps instances the server returned for ids that were not requested,
	 * because selectInternal copies them into the set before filtering. The result is deduplicated
	 * through a HashSet, so its order is not defined.
	 */
	public Collection selectAndReturnAll(Collection mofIds)
			throws ConnectionClosedException {
		Set set = new HashSet();
		Collection c = this.selectInternal(mofIds, set);
		if (c != null) {
			set.addAll(c);
		}
		return new ArrayList(set);
	}

	/**
	 * Looks ids up in three stages; each stage removes the ids it found. Duplicate ids collapse in
	 * the HashSet, so for {a, a, b} a and b are each looked up once. For ids {a, b, c}, a might
	 * come from the cache, b from a factory and c from the server in one call. At the end every
	 * found instance is bound to this repository, and instances whose id was not requested are
	 * dropped.
	 */
	private Collection selectInternal(Collection mofIds, Collection colFoundAll)
			throws ConnectionClosedException {
		final String method = "selectInternal(java.util.Collection)";
		if (mofIds == null) {
			return null;
		}
		this.assertConnectionOpen(method);
		Set setToSearch = new HashSet(mofIds.size());
		Set colToSearch = new HashSet(mofIds);
		Collection colFound = new ArrayList(mofIds.size());
		Iterator iter = colToSearch.iterator();
		while (iter.hasNext()) {
			String mofId = (String) iter.next();
			setToSearch.add(mofId);
			// A cached instance in state DELETED is not taken, so its id goes on to the factories
			// and the server. addToCache then keeps the deleted cached instance rather than the
			// loaded copy.
			if (this.getConnection().getConnectionSpec().isBypassingBuffers() == false) {
				Object o = this.cache.get(mofId);
				if (o != null) {
					if (o instanceof IMMRInstance) {
						IMMRInstance mmri = (IMMRInstance) o;
						if (!StateEnum.STATE_DELETED.equals(mmri.get___State())) {
							colFound.add(o);
							iter.remove();
						}
					}
				}
			}
		}
		iter = colToSearch.iterator();
		while (iter.hasNext()) {
			String mofId = (String) iter.next();
			setToSearch.add(mofId);
			Object o = null;
			Iterator i = this.getPackageFactories().iterator();
			while (i.hasNext() && o == null) {
				PackageFactoryCore pf = (PackageFactoryCore) i.next();
				o = pf.select(mofId);
				if (o != null) {
					colFound.add(o);
					iter.remove();
				}
			}
		}
		if (colToSearch.size() > 0) {
			Collection colFoundDB = null;
			try {
				// One server round trip for all ids still missing; its results are cached and
				// removed from the ids still open.
				colFoundDB = this.getRepositoryServer().select(this.connection,
						colToSearch);
				if (colFoundDB != null && colFoundDB.size() > 0) {
					colFound.addAll(colFoundDB);
					this.addToCache(colFoundDB);
					iter = colFound.iterator();
					while (iter.hasNext()) {
						RefBaseObject rbo = (RefBaseObject) iter.next();
						colToSearch.remove(rbo.refMofId());
					}
				}
			} catch (BaseRuntimeException e) {
				writeThrowableToCategory(method, e);
			} catch (BaseException e) {
				writeThrowableToCategory(method, e);
			}
		}
		if (colFound != null && colFound.size() > 0) {
			// colFoundAll receives every found instance before those with unrequested ids are
			// removed below.
			if (colFoundAll != null) {
				colFoundAll.addAll(colFound);
			}
			iter = colFound.iterator();
			while (iter.hasNext()) {
				IMMRInstance mmri = (IMMRInstance) iter.next();
				colToSearch.remove(mmri.getMmrId());
				mmri.set___Repository(this);
				if (!setToSearch.contains(mmri.getMmrId())) {
					iter.remove();
				}
			}
		}
		return colFound;
	}

	/**
	 * Returns the server's texts for the instance in the given language; errors are logged and
	 * yield null.
	 */
	public Map selectTexts(String mofId, String language)
			throws ConnectionClosedException {
		final String method = "selectTexts(java.lang.String,java.lang.String)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { mofId, language }, true);
		}
		this.assertConnectionOpen(method);
		Map map = null;
		try {
			map = this.getRepositoryServer().selectTexts(this.connection,
					mofId, language);
		} catch (BaseRuntimeException e) {
			writeThrowableToCategory(method, e);
		} catch (BaseException e) {
			writeThrowableToCategory(method, e);
		}
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { map }, true);
		}
		return map;
	}

	/**
	 * Although the signature declares the base exceptions, the server's exceptions are caught,
	 * logged and stored in messages instead of reaching the caller.
	 */
	public void setAllTexts(IMMRInstance mmri)
			throws BaseException, BaseRuntimeException {
		final String method = "setAllTexts(com.sap.ip.mmr.IMMRInstance)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { mmri }, true);
		}
		this.assertConnectionOpen(method);
		try {
			this.getRepositoryServer().setAllTexts(this.connection, mmri);
		} catch (BaseRuntimeException e) {
			writeThrowableToCategory(method, e);
		} catch (BaseException e) {
			writeThrowableToCategory(method, e);
		}
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] {}, true);
		}
	}

	/**
	 * Reads only the cache, with no open check and no server access.
	 */
	public Collection refAllOfClass(String[] qualifiedNameOfClass) {
		final String method = "refAllOfClass(java.lang.String[])";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { qualifiedNameOfClass }, true);
		}
		Collection c = this.cache.getAllOfType(qualifiedNameOfClass);
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { c }, true);
		}
		return c;
	}

	/**
	 * Combines the server's instances of the type with, unless usePersistenceOnly is set, the
	 * cached ones. The result is an unordered set whose members are all bound to this repository.
	 * Server errors are logged, and the cache part is still returned.
	 */
	public Collection selectAllOfType(String[] qualifiedName,
			boolean includeSubTypes, boolean usePersistenceOnly)
			throws ConnectionClosedException {
		final String method = "selectAllOfType(java.lang.String[],boolean,boolean)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method,
					new Object[] { qualifiedName,
							new Boolean(includeSubTypes),
							new Boolean(usePersistenceOnly) }, true);
		}
		this.assertConnectionOpen(method);
		Set set = new HashSet();
		try {
			Collection col = this.getRepositoryServer().selectAllOfType(
					this.connection, qualifiedName, includeSubTypes);
			if (col != null) {
				if (col.size() > 0) {
					set.addAll(col);
				}
			}
		} catch (BaseRuntimeException e) {
			writeThrowableToCategory(method, e);
		} catch (BaseException e) {
			writeThrowableToCategory(method, e);
		}
		if (usePersistenceOnly == false) {
			Collection col = this.cache.getAllOfType(qualifiedName);
			if (col != null) {
				if (col.size() > 0) {
					set.addAll(col);
				}
			}
		}
		Iterator iter = set.iterator();
		while (iter.hasNext()) {
			IMMRInstance me = (IMMRInstance) iter.next();
			me.set___Repository(this);
		}
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { set }, true);
		}
		return set;
	}

	/**
	 * Delegates to the server; errors are logged and yield null.
	 */
	public IListInstanceInfo selectInstanceInfos(String[] qualifiedNameOfType,
			String pattern, boolean includeSubTypes) throws BaseException,
			BaseRuntimeException {
		final String method = "selectInstanceInfos(java.lang.String[],java.lang.String,boolean)";
		IListInstanceInfo lii = null;
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method,
					new Object[] { qualifiedNameOfType, pattern,
							new Boolean(includeSubTypes) }, true);
		}
		this.assertConnectionOpen(method);
		try {
			lii = this.getRepositoryServer().selectInstanceInfos(this.connection,
					qualifiedNameOfType, pattern, includeSubTypes);
		} catch (BaseRuntimeException e) {
			writeThrowableToCategory(method, e);
		} catch (BaseException e) {
			writeThrowableToCategory(method, e);
		}
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { lii }, true);
		}
		return lii;
	}

	/**
	 * A null or empty name yields null. Otherwise it calls refPackage directly, so unlike
	 * selectRefPackage it does not use the refPackages map.
	 */
	public RefPackage createRefPackage(String[] qualifiedName)
			throws ConnectionClosedException {
		final String method = "createRefPackage(java.lang.String[])";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { qualifiedName }, true);
		}
		this.assertConnectionOpen(method);
		RefPackage rp = null;
		if (qualifiedName == null || qualifiedName.length <= 0) {
		} else {
			rp = this.refPackage(qualifiedName, null);
			if (MmrTrace.isRecording()) {
				mi.endOfMethod(new Object[] { rp }, true);
			}
			return rp;
		}
		return rp;
	}

	/**
	 * Memoizes packages by encoded qualified name. On a miss it builds the package through
	 * refPackage. If the built package's own qualified name encodes differently from the requested
	 * one, it is renamed to the requested name before being stored. A null result is not stored,
	 * so the lookup is repeated on the next call.
	 */
	public RefPackage selectRefPackage(String[] qualifiedName)
			throws ConnectionClosedException {
		final String method = "selectRefPackage(java.lang.String[])";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { qualifiedName }, true);
		}
		this.assertConnectionOpen(method);
		if (qualifiedName == null || qualifiedName.length <= 0) {
		} else {
			String qn = Utilities.getUtilities().encodeMmrQualifiedName(qualifiedName);
			RefPackage rp = (RefPackage) this.refPackages.get(qn);
			if (rp == null) {
				rp = this.refPackage(qualifiedName, null);
				if (rp != null) {
					// the package is found again under this name (e.g. as immediate package of its instances)
					if (rp instanceof IMMRInstance && !qn.equals(Utilities.getUtilities().encodeMmrQualifiedName(((IMMRInstance) rp).getMmrQualifiedName()))) {
						((IMMRInstance) rp).setMmrQualifiedName(qualifiedName);
					}
					this.refPackages.put(qn, rp);
				}
			}
			if (MmrTrace.isRecording()) {
				mi.endOfMethod(new Object[] { rp }, true);
			}
			return rp;
		}
		return null;
	}

	/**
	 * Not memoized: each call builds a new class proxy through refClass with a fresh MOF id. A
	 * null or empty name yields null.
	 */
	public RefClass selectRefClass(String[] qualifiedName,
								   String javaInterfaceNameQualified)
						throws ConnectionClosedException {
		final String method = "selectRefClass(java.lang.String[],java.lang.String)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { qualifiedName,
							javaInterfaceNameQualified }, true);
		}
		this.assertConnectionOpen(method);
		if (qualifiedName == null || qualifiedName.length <= 0) {
		} else {
			RefClass rc = this.refClass(qualifiedName, javaInterfaceNameQualified);
			if (MmrTrace.isRecording()) {
				mi.endOfMethod(new Object[] { rc }, true);
			}
			return rc;
		}
		return null;
	}

	/**
	 * The package factories are asked first, in order; only if none knows the links is the server
	 * asked. Server errors are logged and yield null.
	 */
	public IAssociationsOfObject selectAssoc(String associationId, String mofId)
		throws ConnectionClosedException {
		final String method = "selectAssoc(java.lang.String,java.lang.String)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { associationId, mofId }, true);
		}
		this.assertConnectionOpen(method);
		IAssociationsOfObject aoo = null;
		Iterator i = this.getPackageFactories().iterator();
		while (i.hasNext() && aoo == null) {
			PackageFactoryCore pf = (PackageFactoryCore) i.next();
			aoo = pf.selectAssoc(associationId, mofId);
		}
		if (aoo == null) {
			try {
				aoo = this.getRepositoryServer().selectAssoc(
						this.connection, associationId, mofId);
			} catch (BaseRuntimeException e) {
				writeThrowableToCategory(method, e);
				aoo = null;
			} catch (BaseException e) {
				writeThrowableToCategory(method, e);
				aoo = null;
			}
		}
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { aoo }, true);
		}
		return aoo;
	}

	/**
	 * Never returns null: server results are copied into a new list, and any exception leaves that
	 * list empty.
	 */
	public Collection selectTopLevelPackages() throws ConnectionClosedException {
		final String method = "selectTopLevelPackages()";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[0], true);
		}
		this.assertConnectionOpen(method);
		Collection c = null;
		Collection cRet = new ArrayList();
		try {
			c = this.getRepositoryServer().selectTopLevelPackages(this.connection);
			if (c != null) {
				if (c.size() > 0) {
					cRet.addAll(c);
				}
			}
		} catch (Exception e) {
			writeThrowableToCategory(method, e);
		}
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { cRet }, true);
		}
		return cRet;
	}

	/**
	 * Marks the instances deleted in the cache and removes their links; the server is not touched
	 * until commit. The returned failure collection is null.
	 */
	public Collection delete(Collection mmris) throws ConnectionClosedException {
		final String method = "delete(java.util.Collection)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { mmris }, true);
		}
		this.assertConnectionOpen(method);
		Collection colFailed = null;
		if (mmris != null) {
			if (mmris.size() > 0) {
				this.cache.setDeleted(mmris);
				this.getAssociationsContainer().removeAllLinks(mmris);
			}
		}
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { colFailed }, true);
		}
		return colFailed;
	}

	/**
	 * A new m2layer collector is created for each call and does the search itself.
	 */
	public List collect(Collection elementSearch, String associationId,
			FilterTypes filterTypes, int searchDepth, boolean sortResult,
			Set treeResult) throws ConnectionClosedException {
		final String method = "collect(java.util.Collection,java.lang.String,com.sap.ip.mmr.foundation.FilterTypes,int,boolean,java.util.Set)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method,
					new Object[] { elementSearch, associationId, filterTypes,
							new Integer(searchDepth),
							new Boolean(sortResult), treeResult }, true);
		}
		this.assertConnectionOpen(method);
		List l = null;
		com.sap.ip.mmr.m2layer.Collector collector = new com.sap.ip.mmr.m2layer.Collector(this);
		l = collector.queryElements(elementSearch, associationId, filterTypes,
				searchDepth, sortResult, treeResult);
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { l }, true);
		}
		return l;
	}

	/**
	 * Logs the stack trace and puts it at index 0 of messages, so the newest message comes first.
	 */
	public void writeThrowableToCategory(String method, Throwable e) {
		String msg = writeThrowableToCategoryStatic(method, e);
		this.getMessages().add(0, msg);
	}

	/**
	 * Renders the full stack trace into a string through a PrintStream on a byte buffer, using the
	 * platform default charset. It then logs it and, while tracing, records the call stack.
	 */
	public static String writeThrowableToCategoryStatic(String method, Throwable e) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		e.printStackTrace(ps);
		String msg = baos.toString();
		getCategory().errorT(location, method, msg);
		if (MmrTrace.isRecording()) {
			com.sap.ip.mmr.trace.MmrTrace.getMmrTrace().writeThrowableCallStack(
					method, e);
		}
		return msg;
	}

	/**
	 * Collects the transitive contents of the given namespaces level by level; the starting
	 * elements appear only if another element contains them. For example, a package P holding
	 * class C, which holds attribute A, yields C and A. A null input yields null.
	 */
	protected Collection getContainedElements(Collection modelElements) {
		if (modelElements == null) {
			return null;
		}
		HashSet meIn = new HashSet(modelElements);
		HashSet meOut = new HashSet();
		HashSet meAll = new HashSet();
		while (meIn.size() > 0) {
			Iterator iter = meIn.iterator();
			while (iter.hasNext()) {
				ModelElement me = (ModelElement) iter.next();
				if (me instanceof Namespace) {
					List list = ((Namespace) me).getContents();
					Iterator iter1 = list.iterator();
					while (iter1.hasNext()) {
						ModelElement meContent = (ModelElement) iter1.next();
						meOut.add(meContent);
					}
				}
			}
			meAll.addAll(meOut);
			meIn.clear();
			meIn.addAll(meOut);
			meOut.clear();
		}
		return new ArrayList(meAll);
	}

	/**
	 * Commits all changes through commit(null) and returns true when that returns null. A failed
	 * commit throws ResourceException instead of returning false.
	 */
	public boolean commit() throws ResourceException, ConnectionClosedException {
		final String method = "commit()";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[0], true);
		}
		this.assertConnectionOpen(method);
		boolean result = false;
		Collection col = this.commit(null);
		if (col == null) {
			result = true;
		}
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { new Boolean(result) }, true);
		}
		return result;
	}

	/**
	 * Removes from the list any RefObject that is the direct value of an attribute of its
	 * immediate composite. Such objects are then left out of the insert set and the task list.
	 * Only direct attribute values are compared with equals.
	 */
	private void removeAttributes(Collection col) {
		if (col == null) {
			return;
		}
		Iterator iter = col.iterator();
		while (iter.hasNext()) {
			Object o = iter.next();
			if (o instanceof RefObject) {
				RefObject ro = (RefObject) o;
				RefFeatured ic = ((IMMRInstance) ro).get___ImmediateComposite();
				if (ic != null) {
					boolean isAttribute = false;
					IMMRInstance mmri = (IMMRInstance) ic;
					Map av = mmri.get___AttributesValues();
					Iterator iterator = av.values().iterator();
					while (iterator.hasNext() && isAttribute == false) {
						Object value = iterator.next();
						if (value != null) {
							if (ro.equals(value)) {
								isAttribute = true;
							}
						}
					}
					if (isAttribute) {
						iter.remove();
					}
				}
			}
		}
	}

	/**
	 * Runs in one server transaction. It collects changed instances (limited to instances when
	 * given) and all deleted ones, gathers their link changes and lets transactionBeforeCommit
	 * veto. It then deletes, inserts and writes links; each step runs only if the previous one
	 * reported no failures. On success the link changes are cleared and copy4Commit snapshots the
	 * cache. The finally block commits or rolls back and throws ResourceException on any failure.
	 */
	public Collection commit(Collection instances) throws ResourceException,
			ConnectionClosedException{
		final String method = "commit(java.util.Collection)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { instances }, true);
		}
		this.assertConnectionOpen(method);
		Collection colFailed = null;
		location.debugT(MMRResourceAccessor.getInstance().getMessageText(
				this.connection, "2000"));
		Exception thrownInTransaction = null;
		try{  
			this.getRepositoryServer().transactionBegin(this.connection);
			// instances null means every changed instance in the cache.
			Collection colI = this.cache.getAllChanged(instances);
			this.removeAttributes(colI);
			/*
			 * scheduling for call back after commit when inserting objects into
			 * the database
			 */
			this.instancesForTask.clear();
			if (colI.size() > 0){
				this.instancesForTask.addAll(colI);
			}
			/*
			 * scheduling for call back after commit when deleting objects from
			 * the database
			 */
			Collection colD = this.cache.getAllDeleted();
			if (colD.size() > 0) {
				this.instancesDeletedForTask.clear();
				this.instancesDeletedForTask.addAll(colD);
			}
			// The ids come from the changed set for a full commit, or from the given instances
			// otherwise. They limit which link changes are gathered and cleared.
			Collection mofIds = null;
			if (instances == null) {
				mofIds = new ArrayList();
				Iterator iter = colI.iterator();
				while (iter.hasNext()) {
					IMMRInstance mmri = (IMMRInstance) iter.next();
					mofIds.add(mmri.getMmrId());
				}
			} else {
				mofIds = new ArrayList();
				Iterator iter = instances.iterator();
				while (iter.hasNext()) {
					IMMRInstance mmri = (IMMRInstance) iter.next();
					mofIds.add(mmri.getMmrId());
				}
			}
			Map aoosI = new HashMap();
			if (instances != null && instances.size() > 0) {
				this.getAssociationsContainer().getAssociationsChanged(mofIds,
						aoosI);
			} else {
				this.getAssociationsContainer().getAssociationsChanged(null,
						aoosI);
			}
			// Every new instance gets an empty link record, so insertAssoc receives an entry for
			// it even when it has no links.
			this.addEmptyAssociations(aoosI, colI);
			// Link records of deleted instances are dropped, so they are not written back.
			Iterator iterD = colD.iterator();
			while (iterD.hasNext()) {
				IMMRInstance mmri = (IMMRInstance) iterD.next();
				aoosI.remove(mmri.getMmrId());
			}
			boolean res = true;
			try {
				res = this.getRepositoryServer().transactionBeforeCommit(this.connection,
						colI, aoosI, colD);
			} catch (Exception t) {
				// This and the veto below go to the outer catch, which turns them into a rollback.
				throw new ResourceException(location,
						MMRResourceAccessor.getInstance(), "2024",
						new Object[] { t.toString() });
			}
			if (res == false) {
				throw new ResourceException(location,
						MMRResourceAccessor.getInstance(), "2024",
						new Object[] { "" });
			}
			// Deletes are sent before inserts. A non-null failure list stops the later steps.
			if (colD.size() > 0) {
				location.debugT(MMRResourceAccessor.getInstance()
						.getMessageText(this.connection, "2006"),
						new Object[] { new Integer(colD.size()) });
				try {
					colFailed = this.getRepositoryServer().delete(this.connection,
							colD);
				} catch (BaseRuntimeException e) {
					throw e;
				} catch (BaseException e) {
					throw e;
				}
			}
			if (colFailed == null) {
				if (colI.size() > 0) {
					location.debugT(MMRResourceAccessor.getInstance()
							.getMessageText(this.connection, "2008"),
							new Object[] { new Integer(colI.size()) });
					try {
						colFailed = this.getRepositoryServer().insert(this.connection,
								colI);
					} catch (BaseRuntimeException e) {
						throw e;
					} catch (BaseException e) {
						throw e;
					}
				}
			}
			if (colFailed == null) {
				if (aoosI.size() > 0) {
					location.debugT(MMRResourceAccessor.getInstance()
							.getMessageText(this.connection, "2010"),
							new Object[] { new Integer(aoosI.size()) });
					// A false result counts every link record as failed. Exceptions here are only
					// logged and do not stop the commit.
					try {
						boolean bInserted = this.getRepositoryServer().insertAssoc(
								this.connection, aoosI);
						if (bInserted == false) {
							colFailed = new ArrayList();
							colFailed.addAll(aoosI.values());
						}
					} catch (BaseRuntimeException e) {
						writeThrowableToCategory(method, e);
					} catch (BaseException e) {
						writeThrowableToCategory(method, e);
					}
				}
			}
			// Reached only when deletes, inserts and link writes all succeeded.
			if (colFailed == null) {
				this.getAssociationsContainer().clearAssociationsChanged(
						mofIds);
				if (this.getAssociationsContainer() != null) {
					this.associationsContainer.commit();
				}
				// Marks the committed instances unchanged and refills the rollback backup.
				this.copy4Commit(instances);
			}
		} catch (Exception e) {
			writeThrowableToCategory(method, e);
			thrownInTransaction = e;
		} finally {
			// Runs even after an exception. A server commit or rollback that itself fails is
			// wrapped in a ResourceException, which replaces any exception thrown earlier.
			if (colFailed == null && thrownInTransaction == null) {
				location.debugT(MMRResourceAccessor.getInstance()
						.getMessageText(this.connection, "2012"));
				try {
					this.getRepositoryServer().transactionCommit(this.connection);
				} catch (Exception t) {
					throw new ResourceException(location, t);
				}
				location.debugT(MMRResourceAccessor.getInstance()
						.getMessageText(this.connection, "2013"));
			} else {
				location.errorT(MMRResourceAccessor.getInstance().getMessageText(
						this.connection, "2014"));
				try {
					this.getRepositoryServer().transactionRollback(this.connection);
				} catch (Exception t) {
					throw new ResourceException(location, t);
				}
				location.errorT(MMRResourceAccessor.getInstance().getMessageText(
						this.connection, "2015"));
				if (thrownInTransaction != null) {
					throw new ResourceException(location, thrownInTransaction);
				} else if (colFailed != null) {
					Collection colFailedShown;
					// At most nine failed entries are listed. For example, 12 failures report the
					// count 12 with an empty list.
					if (colFailed.size() < 10) {
						colFailedShown = colFailed;
					} else {
						colFailedShown = new ArrayList();
					}
					throw new ResourceException(
							location,
							MMRResourceAccessor.getInstance(),
							"0010",
							new Object[] { new Integer(colFailed.size()),
									colFailedShown });
				}
			}
		}
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { colFailed }, true);
		}
		return colFailed;
	}

	/**
	 * Adds an empty AssociationsOfObject, keyed by MOF id, for each NEW instance that has no link
	 * record yet; records that already exist are kept. A null collection changes nothing.
	 */
	private void addEmptyAssociations(Map aoos, Collection objects) {
		if (objects == null) {
			return;
		}
		Iterator iter = objects.iterator();
		while (iter.hasNext()) {
			Object o = iter.next();
			if (o instanceof IMMRInstance) {
				IMMRInstance mmri = (IMMRInstance) o;
				String mofId = mmri.getMmrId();
				if (mmri.get___State().equals(StateEnum.STATE_NEW)) {
					if (!aoos.containsKey(mofId)) {
						AssociationsOfObject aoo = new AssociationsOfObject(mofId);
						aoos.put(mofId, aoo);
					}
				}
			}
		}
	}

	/**
	 * Changed instances across the whole cache, with no limit to a subset.
	 */
	public Collection getAllChanged() {
		return this.cache.getAllChanged(null);
	}

	public Collection getAllNew() {
		return this.cache.getAllNew();
	}

	/**
	 * First maps the import repository's cached instances to the compare repository. An id found
	 * there is kept; otherwise the qualified name is resolved, and a hit records an old-to-new id
	 * pair. Each changed import instance that passes the filters is then cloned into the
	 * connection's repository as NEW, under the mapped id if there is one. Its links are re-added
	 * with mapped ids.
	 */
	public void compareWithPersistence(IRepository repositoryImport,
									   IRepository repositoryCompare,
									   String packageFilterString) {
		final String method = "compareWithPersistence(IRepository repositoryImport, IRepository repositoryCompare, String packageFilterString)";
		this.assertConnectionOpen(method);
		location.debugT(MMRResourceAccessor.getInstance().getMessageText(
				this.connection, "2001"));
		List packageFilters = null;
		if (packageFilterString != null) {
			packageFilters = new ArrayList();
			// Filters are separated by semicolons; "a.b;c" gives the patterns "a.b" and "c". A
			// null string means no filtering.
			String[] s = packageFilterString.split(";");
			for (int i = 0; i < s.length; i++) {
				packageFilters.add(s[i]);
			}
		}
		Map mapMofIdsOldToNew = new HashMap();
		Iterator iter = ((Repository) repositoryImport).getCache().getAll()
				.iterator();
		while (iter.hasNext()) {
			IMMRInstance meToBeCompared = (IMMRInstance) iter.next();
			IMMRInstance mmri = (IMMRInstance) repositoryCompare
					.select(meToBeCompared.getMmrId());
			// Found by id: the ids already agree, so no mapping is needed.
			if (mmri != null) {
			} else {
				String[] qn = meToBeCompared
						.getMmrQualifiedName();
				if (qn == null) {
					if (meToBeCompared instanceof ModelElement) {
						qn = Utilities.getUtilities().getArray(
								((ModelElement) meToBeCompared)
										.getQualifiedName());
					}
				}
				mmri = repositoryCompare.resolveQualifiedName(qn);
				if (mmri != null) {
					mapMofIdsOldToNew.put(meToBeCompared.getMmrId(), mmri
							.getMmrId());
				}
			}
		}
		Iterator iter1 = ((Repository) repositoryImport).getCache().getAllChanged()
				.iterator();
		while (iter1.hasNext()) {
			IMMRInstance mmri = (IMMRInstance) iter1.next();
			boolean copy = true;
			String qn = Utilities.getUtilities().encodeMmrQualifiedName(
					mmri.getMmrQualifiedName());
			// Instances without an MMR qualified name fall back to their model element name.
			if (qn == null) {
				if (mmri instanceof ModelElement) {
					qn = Utilities.getUtilities().encodeQualifiedName(
							((ModelElement) mmri).getQualifiedName());
				}
			}
			// Names starting with PrimitiveTypes are never copied.
			if (qn.indexOf("PrimitiveTypes") == 0) {
				copy = false;
			} else {
				if (!this.contains(packageFilters, qn)) {
					copy = false;
				}
			}
			if (copy) {
				IMMRInstance clone = this.getRepositoryServer().createClone(
						this.connection.getRepository(), mmri);
				clone.set___Repository(this.connection.getRepository());
				RefPackage rpInstance = mmri.get___ImmediatePackage();
				RefPackage rpClone = null;
				rpClone = this.connection.selectRefPackage(((IMMRInstance) rpInstance)
						.get___QualifiedNameOfType());
				clone.set___ImmediatePackage(rpClone);
				clone.set___State(StateEnum.STATE_NEW);
				// The clone is taken out of the cache before its id may change and put back
				// afterwards, so it is stored under its final id.
				this.cache.remove(clone);
				String mofId = (String) mapMofIdsOldToNew.get(clone.getMmrId());
				if (mofId != null) {
					clone.setMmrId(mofId);
				}
				this.cache.put(clone);
				IAssociationsOfObject aoo = ((AssociationsContainer) repositoryImport
						.getAssociationsContainer())
						.getAssociations(mmri.getMmrId());
				if (aoo != null) {
					mofId = (String) mapMofIdsOldToNew.get(aoo.getMofId());
					if (mofId != null) {
						aoo.setMofId(mofId);
					}
					// Links are added as NEW with no workspace, so a later commit writes them as
					// fresh links.
					aoo.setState(StateEnum.STATE_NEW);
					aoo.setWorkspaceName(null);
					Iterator i = aoo.getMofIdsForward().iterator();
					while (i.hasNext()) {
						com.sap.ip.mmr.foundation.Association a = (com.sap.ip.mmr.foundation.Association) i
								.next();
						mofId = (String) mapMofIdsOldToNew.get(a.getMofId1());
						if (mofId != null) {
							a.setMofId1(mofId);
						}
						mofId = (String) mapMofIdsOldToNew.get(a.getMofId2());
						if (mofId != null) {
							a.setMofId2(mofId);
						}
					}
					Iterator i1 = aoo.getMofIdsBackward().iterator();
					while (i1.hasNext()) {
						com.sap.ip.mmr.foundation.Association a = (com.sap.ip.mmr.foundation.Association) i1
								.next();
						mofId = (String) mapMofIdsOldToNew.get(a.getMofId1());
						if (mofId != null) {
							a.setMofId1(mofId);
						}
						mofId = (String) mapMofIdsOldToNew.get(a.getMofId2());
						if (mofId != null) {
							a.setMofId2(mofId);
						}
					}
					this.getAssociationsContainer().addLinksFromDB(aoo);
				}
			}
		}
	}

	/**
	 * True when there are no filters, when the name is null, or when any pattern matches the name
	 * through containsPattern.
	 */
	private boolean contains(List packageFilters, String qn) {
		if (packageFilters != null && qn != null) {
			boolean contained = false;
			Iterator i = packageFilters.iterator();
			while (i.hasNext() && contained == false) {
				String pattern = (String) i.next();
				contained = Utilities.getUtilities().containsPattern(qn, pattern);
			}
			return contained;
		} else {
			return true;
		}
	}

	/**
	 * rollback(null) returns null, so this yields true; nothing is sent to the server.
	 */
	public boolean rollback() throws ConnectionClosedException {
		final String method = "rollback()";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[0], true);
		}
		this.assertConnectionOpen(method);
		boolean flag = this.rollback(null) == null;
		location.debugT(MMRResourceAccessor.getInstance().getMessageText(
				this.connection, "2014"));
		location.debugT(MMRResourceAccessor.getInstance().getMessageText(
				this.connection, "2015"));
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { new Boolean(flag) }, true);
		}
		return flag;
	}

	/**
	 * Restores cached instances from the backup taken at the last commit. Only a full rollback
	 * (instances null) also undoes the link changes. The server is not contacted, and the returned
	 * collection is null.
	 */
	public Collection rollback(Collection instances) throws ConnectionClosedException {
		final String method = "rollback(java.util.Collection)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { instances }, true);
		}
		this.assertConnectionOpen(method);
		this.copy4Rollback(instances);
		if (instances == null) {
			if (this.associationsContainer != null) {
				this.associationsContainer.rollback();
			}
		}
		location.debugT(MMRResourceAccessor.getInstance().getMessageText(
				this.connection, "2015"));
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { null }, true);
		}
		return null;
	}

	/**
	 * Before the server call, every link record is stamped with the writable workspace's name, if
	 * there is one. Server errors are logged and yield false.
	 */
	public boolean insertAssoc(Map aoos) throws ConnectionClosedException {
		final String method = "insertAssoc(Map aoos)";
		this.assertConnectionOpen(method);
		boolean flag = true;
		try {
			IWorkspace w = this.getWritableWorkspace();
			if (w != null) {
				Iterator i = aoos.values().iterator();
				while (i.hasNext()) {
					IAssociationsOfObject aoo = (IAssociationsOfObject) i.next();
					aoo.setWorkspaceName(w.getName());
				}
			}
			flag = this.getRepositoryServer().insertAssoc(this.connection, aoos);
		} catch (BaseRuntimeException e) {
			writeThrowableToCategory(method, e);
			flag = false;
		} catch (BaseException e) {
			writeThrowableToCategory(method, e);
			flag = false;
		}
		return flag;
	}

	/**
	 * Server errors are logged and yield false instead of being thrown.
	 */
	public boolean deleteAssoc(Collection mofIds) throws ConnectionClosedException {
		final String method = "deleteAssoc(Collection mofIds)";
		this.assertConnectionOpen(method);
		boolean flag = true;
		try {
			flag = this.getRepositoryServer()
					.deleteAssoc(this.connection, mofIds);
		} catch (BaseRuntimeException e) {
			writeThrowableToCategory(method, e);
			flag = false;
		} catch (BaseException e) {
			writeThrowableToCategory(method, e);
			flag = false;
		}
		return flag;
	}

	/**
	 * Checks each RefBaseObject shallowly and collects the objects with violations, logging each
	 * violation with its element and object in error. If the check itself throws, the exception is
	 * logged and the object counts as passing. Returns null when nothing fails.
	 */
	public Collection verifyObjects(Collection objects) throws ConnectionClosedException {
		final String method = "verifyObjects(Collection objects)";
		this.assertConnectionOpen(method);
		Collection colFailed = null;
		if (objects != null) {
			Iterator iter = objects.iterator();
			while (iter.hasNext()) {
				Object o = iter.next();
				if (o instanceof RefBaseObject) {
					RefBaseObject ro = (RefBaseObject) o;
					Collection col = null;
					try {
						col = ro.refVerifyConstraints(false);
					} catch (Exception e) {
						writeThrowableToCategory(method,e);
					}
					if (col != null && col.size() > 0) {
						if (colFailed == null) {
							colFailed = new ArrayList();
						}
						colFailed.add(o);
						Iterator errorIter = col.iterator();
						while (errorIter.hasNext()) {
							// Each constraint result is a JmiException; the element and object in
							// error are appended to the log text when present.
							JmiException e = (JmiException) errorIter.next();
							RefObject e_ro = e.getElementInError();
							Object e_o = e.getObjectInError();
							String str  =  "";
							if (e_ro != null) {
								str += 	" " + MMRResourceAccessor.getInstance().getMessageText("2605",
										new Object[] {e_ro.toString()});
							}
							if (e_o != null) {
								str += 	" " + MMRResourceAccessor.getInstance().getMessageText("2606",
										new Object[] {e_o.toString()});
							}
							getCategory().errorT(location, method, MMRResourceAccessor
					.getInstance().getMessageText(this.connection, "0003"),
									new Object[] {e.toString() + ", " + str });
						}
					}
				}
			}
		}
		return colFailed;
	}

	/**
	 * Pairs an object with a name for sorting by that name. A comparison with any other type
	 * returns 0, and qualifiedName must be set before compareTo is called.
	 */
	protected class ObjectWithQualifiedName implements Comparable {
		public String qualifiedName;
		public Object object;

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Comparable#compareTo(java.lang.Object)
		 */
		public int compareTo(Object o) {
			int res = 0;
			if (o instanceof ObjectWithQualifiedName) {
				res = qualifiedName
						.compareTo(((ObjectWithQualifiedName) o).qualifiedName);
			}
			return res;
		}
	}

	/**
	 * Sorts instances by the number of name segments first and then by the encoded name. For
	 * example, {"A","Z"} comes before {"A","B","C"}, and {"A","B"} before {"A","C"}.
	 */
	protected class MmrInstanceQualifiedName implements Comparable {
		public String[] qualifiedName;
		public String qualifiedNameString;

		public IMMRInstance mmri;

		public MmrInstanceQualifiedName(IMMRInstance mmri) {
			this.mmri = mmri;
			this.initialize();
		}

		/**
		 * The name is captured once at construction; later renames of the instance do not change
		 * the sort order.
		 */
		private void initialize() {
			this.qualifiedName = this.mmri.getMmrQualifiedName();
			this.qualifiedNameString = Utilities.getUtilities()
					.encodeMmrQualifiedName(this.qualifiedName);
		}

		public String getQualifiedName() {
			return this.qualifiedNameString;
		}

		public int getQualifiedNameLength() {
			return this.qualifiedName.length;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Comparable#compareTo(java.lang.Object)
		 */
		public int compareTo(Object o) {
			int res = 0;
			if (o instanceof MmrInstanceQualifiedName) {
				int l1 = this.getQualifiedNameLength();
				int l2 = ((MmrInstanceQualifiedName) o).getQualifiedNameLength();
				if (l1 < l2) {
					res = -1;
				} else if (l1 > l2) {
					res = +1;
				} else {
					res = this.getQualifiedName().compareTo(
							((MmrInstanceQualifiedName) o).getQualifiedName());
				}
			}
			return res;
		}
	}

	/**
	 * Returns the resolved element as a ModelElement, or null; callers check its kind themselves.
	 */
	private ModelElement isValidQualifiedName(String[] qualifiedName)
			throws ConnectionClosedException {
		return (ModelElement) this.resolveQualifiedName(qualifiedName);
	}

	/**
	 * Returns the server's time of the last deployment.
	 */
	public long getTimeLastDeployment() throws ConnectionClosedException {
		final String method = "getTimeLastDeployment()";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[0], true);
		}
		this.assertConnectionOpen(method);
		long time = this.getRepositoryServer().getTimeLastDeployment();
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { new Long(time) }, true);
		}
		return time;
	}

	/**
	 * Built on first use; finalizer drops it, and the public icon methods check the connection
	 * before reaching this.
	 */
	private IconMapper getIconMapper() {
		if (this.iconMapper == null) {
			this.iconMapper = new IconMapper();
		}
		return this.iconMapper;
	}

	/**
	 * Returns the icon stream the mapper holds for the name.
	 */
	public InputStream getIcon(String name) throws ConnectionClosedException {
		final String method = "getIcon(String name)";
		this.assertConnectionOpen(method);
		return this.getIconMapper().getIcon(name);
	}

	public InputStream getIconByQualifiedName(String qualifiedName)
			throws ConnectionClosedException {
		final String method = "getIconByQualifiedName(String qualifiedName)";
		this.assertConnectionOpen(method);
		return this.getIconMapper().getIconByQualifiedName(qualifiedName);
	}

	public String getIconName(String qualifiedName)
			throws ConnectionClosedException {
		final String method = "getIconName(String qualifiedName)";
		this.assertConnectionOpen(method);
		return this.getIconMapper().getIconName(qualifiedName);
	}

	/**
	 * Each element is passed to addToCache(IMMRInstance); a null collection changes nothing.
	 */
	public void addToCache(Collection instances) throws ConnectionClosedException {
		final String method = "addToCache(Collection instances)";
		this.assertConnectionOpen(method);
		if (instances != null) {
			Iterator iter = instances.iterator();
			while (iter.hasNext()) {
				IMMRInstance mmri = (IMMRInstance) iter.next();
				this.addToCache(mmri);
			}
		}
	}

	/**
	 * Ignores null instances, instances without an id, and anything that is not a RefObject. If a
	 * different object is cached under the same id and is marked deleted, it stays and the new one
	 * is dropped, so a reload cannot revive a deletion before commit. Otherwise the old object is
	 * replaced; the same object is simply put again.
	 */
	public void addToCache(IMMRInstance mmri) throws ConnectionClosedException {
		final String method = "addToCache(IMMRInstance mmri)";
		this.assertConnectionOpen(method);
		if (mmri == null || mmri.getMmrId() == null
				|| mmri instanceof RefObject == false) {
		} else {
			Object o = cache.get(mmri.getMmrId());
			if (o != null) {
				if (o != mmri) {
					if (o instanceof IMMRInstance) {
						if (((IMMRInstance) o).get___State().equals(StateEnum.STATE_DELETED)) {
							return;
						}
					}
					cache.remove(o);
				}
			}
			cache.put(mmri);
		}
	}

	/**
	 * Removes the id from the cache and from both task lists.
	 */
	public void removeFromCache(String mofId) throws ConnectionClosedException {
		final String method = "removeFromCache(String mofId)";
		this.assertConnectionOpen(method);
		cache.remove(mofId);
		instancesForTask.remove(mofId);
		instancesDeletedForTask.remove(mofId);
	}

	/**
	 * Only generic RefPackages kept in refPackages are told to forget the id.
	 */
	public void removeFromFactories(String mofId) throws ConnectionClosedException {
		final String method = "removeFromFactories(String mofId)";
		this.assertConnectionOpen(method);
		Iterator i = this.refPackages.values().iterator();
		while (i.hasNext()) {
			Object o = i.next();
			if (o instanceof com.sap.ip.mmr.mof14.generic.RefPackage) {
				com.sap.ip.mmr.mof14.generic.RefPackage rp = (com.sap.ip.mmr.mof14.generic.RefPackage) o;
				rp.removeFromFactories(mofId);
			}
		}
	}

	/**
	 * Tells the server the workspace's content changed; nothing local is reset.
	 */
	public void workspaceContentHasChanged(IWorkspace workspace)
			throws ConnectionClosedException {
		final String method = "workspaceContentHasChanged(com.sap.ip.mmr.persistence.IWorkspace)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { workspace }, true);
		}
		this.assertConnectionOpen(method);
		this.getRepositoryServer().workspaceContentHasChanged(this.connection,
				workspace);
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] {}, true);
		}
	}

	/**
	 * Loads the JNet adaptor through the per-connection class loader and lets it render the
	 * instances. If the object is not an IJNetAdaptor, null is returned. Any exception is logged,
	 * and null is returned too.
	 */
	public ImageWeb createGraphic(String className, Collection instances,
			Properties properties, String graphicFormat)
			throws ConnectionClosedException {
		final String method = "createGraphic(java.lang.String,java.util.Collection,java.util.Properties,java.lang.String)";
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method,
					new Object[] { className, instances, properties,
							graphicFormat }, true);
		}
		this.assertConnectionOpen(method);
		ImageWeb imageWeb = null;
		try {
			Class c = this.getClassLoaderMMR().loadClass("com.sap.ip.mmr.graphics.jnet.JNetAdaptor");
			if (c != null) {
				Object o = c.newInstance();
				if (o instanceof IJNetAdaptor) {
					IJNetAdaptor adaptor = (IJNetAdaptor) o;
					imageWeb = adaptor.createGraphic(this.connection, className,
							instances, properties, graphicFormat);
				}
			}
		} catch (Exception e) {
			writeThrowableToCategory(method, e);
		}
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object[] { imageWeb }, true);
		}
		return imageWeb;
	}

	/**
	 * Creates an empty filter set for query; the int variant passes a mode to the filters.
	 */
	public IQueryFilters createQueryFilters()
			throws ConnectionClosedException {
		final String method = "createQueryFilters()";
		this.assertConnectionOpen(method);
		IQueryFilters qfs = new QueryFilters();
		return qfs;
	}

	public IQueryFilters createQueryFilters(int mode)
								throws ConnectionClosedException {
		final String method = "createQueryFilters(int)";
		this.assertConnectionOpen(method);
		IQueryFilters qfs = new QueryFilters(mode);
		return qfs;
	}

	/**
	 * The loader is per connection, obtained from ClassLoaderFactory.
	 */
	public ClassLoader getClassLoaderMMR()
			throws ConnectionClosedException {
		final String method = "getClassLoaderMMR()";
		this.assertConnectionOpen(method);
		ClassLoader cl = ClassLoaderFactory.getClassLoaderFactory().getClassLoader(
				this, this.connection);
		return cl;
	}

	/**
	 * Throws ConnectionClosedException with message key 4000 and the method name once finalizer
	 * has run; a null method name leaves the argument out.
	 */
	public final void assertConnectionOpen(String method)
									throws ConnectionClosedException {
		if (this.closed) {
			if (method != null) {
				throw new ConnectionClosedException(location, this
						.getLocalizableText("4000", new Object[] { method }));
			} else {
				throw new ConnectionClosedException(location, this
						.getLocalizableText("4000", null));
			}
		}
	}

	/**
	 * Skipped while a cascading delete runs, and for objects without an id. It throws only when
	 * the cached object under the id is this same object and is marked DELETED; a different object
	 * with the same id passes.
	 */
	public final void assertInstanceNotDeleted(RefBaseObject rbo) {
		if (this.isRefDeleteRunning()) {
			return;
		}
		if (rbo.refMofId() == null) {
			return;
		}
		IMMRInstance o = (IMMRInstance) this.cache.get(rbo.refMofId());
		if (o != null) {
			if (o == rbo) {
				if (o.get___State().equals(StateEnum.STATE_DELETED)) {
					throw new InstanceDeletedException(location, this
							.getLocalizableText("4002",
									new Object[] { rbo.toString() }));
				}
			}
		}
	}

	/**
	 * Looks up the localized message for the key and arguments.
	 */
	public LocalizableText getLocalizableText(String key, Object[] obj) {
		return MMRResourceAccessor.getInstance().getLocalizableText(key, obj);
	}

	/**
	 * A positive level starts tracing at that level; zero or below stops it.
	 */
	public void setMmrTraceLevel(int traceLevel) {
		if (traceLevel > 0) {
			MmrTrace.getMmrTrace().startTrace(traceLevel);
		} else {
			MmrTrace.getMmrTrace().stopTrace();
		}
	}

	/**
	 * Read instances are bound to this repository and marked UNCHANGED but are not added to the
	 * cache.
	 */
	public List readXmlStream(InputStream is) throws Exception {
		XmlReader xmlReader = new XmlReader();
		List list = xmlReader.read(this, is);
		this.setTransientAttributes(list);
		return list;
	}

	/**
	 * Walks collections and map values recursively; only IMMRInstance leaves are changed.
	 */
	private void setTransientAttributes(Object o) {
		if (o == null) {
			return;
		}
		if (o instanceof Collection) {
			Iterator iter = ((Collection) o).iterator();
			while (iter.hasNext()) {
				this.setTransientAttributes(iter.next());
			}
		} else if (o instanceof Map) {
			Iterator iter = ((Map) o).values().iterator();
			while (iter.hasNext()) {
				this.setTransientAttributes(iter.next());
			}
		} else {
			if (o instanceof IMMRInstance) {
				IMMRInstance mmri = (IMMRInstance) o;
				mmri.set___Repository(this);
				mmri.set___State(StateEnum.STATE_UNCHANGED);
			}
		}
	}

	/**
	 * Writes the instance as XML through a new writer for each call.
	 */
	public void writeXmlStream(OutputStream os, Object instance)
			throws Exception {
		XmlWriter xmlWriter = new XmlWriter();
		xmlWriter.write(this, os, instance);
	}

	public MultiplicityType createMultiplicityType(int lower, int upper,
			boolean ordered, boolean unique) throws ConnectionClosedException {
		final String method = "createMultiplicityType(int lower, int upper, boolean ordered, boolean unique)";
		this.assertConnectionOpen(method);
		// Creates a new mof14 MultiplicityType from the given bounds and flags on each call.
		MultiplicityType mt = new com.sap.ip.mmr.mof14.model.impl.MultiplicityType(
				lower, upper, ordered, unique);
		return mt;
	}

	/**
	 * The list is a new AttributeMultipleValues bound to the owning object.
	 */
	public List createAttributeMultipleValues(MultiplicityType multiplicityType,
			boolean ordered, RefFeatured featured) throws ConnectionClosedException {
		final String method = "createAttributeMultipleValues(...)";
		this.assertConnectionOpen(method);
		return new AttributeMultipleValues(multiplicityType, ordered, featured);
	}

	/**
	 * Dry run of commit's veto hook. It takes the new or changed and to-be-deleted sets,
	 * optionally adds their composite parts, and gathers link changes for the insert set.
	 * transactionBeforeCommit is then called without beginning or committing a transaction, and
	 * its result is not used. Unlike most methods, the open check runs before the trace entry.
	 */
	public void determineResourcesChange(Collection instancesNewOrChanged,
			Collection instancesToBeDeleted, boolean includeComposition) 
			throws BaseException {
		final String method = "determineResourcesChange(java.util.Collection,java.util.Collection,boolean)";
		this.assertConnectionOpen(method);
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
								method, new Object [] 
									{instancesNewOrChanged, 
									 instancesToBeDeleted,
									 new Boolean (includeComposition)}, true);
		}
		Set setI = new HashSet();
		Map aoosI = new HashMap();
		Set setD = new HashSet();
		if (instancesNewOrChanged != null) {
			setI.addAll(instancesNewOrChanged);
			if (includeComposition) {
				Iterator iter = instancesNewOrChanged.iterator();
				while (iter.hasNext()) {
					RefObject ro = (RefObject) iter.next();
					this.addCompositions(ro, setI);
				}
			}
			List mofIds = new ArrayList();
			Iterator iter = setI.iterator();
			while (iter.hasNext()) {
				RefObject ro = (RefObject) iter.next();
				mofIds.add(ro.refMofId());
			}
			this.getAssociationsContainer().getAssociationsChanged(mofIds,
					aoosI);
		}
		if (instancesToBeDeleted != null) {
			setD.addAll(instancesToBeDeleted);
			if (includeComposition) {
				Iterator iter = instancesToBeDeleted.iterator();
				while (iter.hasNext()) {
					RefObject ro = (RefObject) iter.next();
					this.addCompositions(ro, setD);
				}
			}
		}
		this.getRepositoryServer().transactionBeforeCommit(this.connection,
				setI, aoosI, setD);
		if (MmrTrace.isRecording()) {
			mi.endOfMethod(new Object [] {}, true);
		}
	}

	/**
	 * Follows every instance-level reference of the metaclass whose exposed end is composite.
	 * Single and collection values are added when new, and each added object is walked in turn.
	 * Membership in the set stops objects from being visited twice.
	 */
	private void addCompositions(RefObject ro, Set set) {
		MofClass metaObject = (MofClass) ro.refMetaObject();
		Iterator iter = Utilities.getUtilities().getAllContent(metaObject)
				.iterator();
		while (iter.hasNext()) {
			ModelElement me = (ModelElement) iter.next();
			if (me instanceof Reference) {
				Reference ref = (Reference) me;
				if (ScopeKindEnum.INSTANCE_LEVEL.equals(ref.getScope())) {
					if (((Object)ref.getExposedEnd().getAggregation()).equals(
										AggregationKindEnum.COMPOSITE)) {
				    Object value1 = ro.refGetValue(ref);
					if (value1 != null && value1 instanceof RefObject) {
					RefObject ro_ = (RefObject) value1;
						if (!set.contains(ro_)) {
							set.add(ro_);
							this.addCompositions(ro_, set);
						}
					} else if (value1 != null && value1 instanceof Collection) {
					    Iterator iterV = ((Collection) value1).iterator();
					    while (iterV.hasNext()) {
						Object value2 = iterV.next();
					    if (value2 != null && value2 instanceof RefObject) {
										RefObject ro_ = (RefObject) value2;
										if (!set.contains(ro_)) {
											set.add(ro_);
											this.addCompositions(ro_, set);
										}
									}
					    }
					 }
				  }
				}
			}
		}
	}

	/**
	 * With instances null, every cached object is checked. All constraint exceptions are gathered,
	 * and null is returned when there are none. Exceptions thrown by refVerifyConstraints are not
	 * caught here, unlike in verifyObjects.
	 */
	public Collection verifyConstraints(Collection instances,
										boolean deepVerify) {
		final String method = "verifyConstraints(java.util.Collection,boolean)";
		this.assertConnectionOpen(method);
		MethodIdentifier mi = null;
		if (MmrTrace.isRecording()) {
			mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
					method, new Object[] { instances,
								   new Boolean(deepVerify) }, true);
		}
		Collection col = instances;
		if (col == null) {
			col = this.cache.getAll();
		}
		Collection exceptions = null;
		if (col != null && col.size() > 0) {
			Iterator iter = col.iterator();
			while (iter.hasNext()) {
				Object o = iter.next();
				if (o instanceof RefBaseObject) {
					RefBaseObject rbo = (RefBaseObject) o;
					Collection c = rbo.refVerifyConstraints(deepVerify);
					if (c != null && c.size() > 0) {
						if (exceptions == null) {
							exceptions = new ArrayList();
						}
						exceptions.addAll(c);
					}
				}
			}
		}
		if (MmrTrace.isRecording()) {
		mi.endOfMethod( new Object [] {exceptions}, true);
		}
		return exceptions;
	}

	/**
	 * Records the connection's creation as a ConnectionFactory.createConnection entry in the
	 * trace.
	 */
	public void registerConnectionForTrace(IConnection con) {
		if (MmrTrace.isRecording()) {
			MethodIdentifier mi = MmrTrace.getMmrTrace().startOfMethod(this,
					ConnectionFactory.class,
					"createConnection(java.lang.String,com.sap.ip.mmr.ConnectionSpec)",
					new Object[] { con.getConnectionId(),
							con.getConnectionSpec() }, true);
			mi.endOfMethod(new Object[] {}, false);
		}
	}

	public final boolean isClosed() {
		return this.closed;
	}

	/**
	 * Drops UNCHANGED and READ_ONLY instances from the cache; new, changed and deleted ones stay
	 * for the next commit.
	 */
	public void clear() {
		Iterator i = this.cache.values().iterator();
		while (i.hasNext()) {
			IMMRInstance mmri = (IMMRInstance) i.next();
			if (mmri.get___State().equals(StateEnum.STATE_UNCHANGED)
					|| mmri.get___State().equals(
							StateEnum.STATE_READ_ONLY)) {
				i.remove();
			}
		}
	}

	public IInstanceComparator createInstanceComparator() {
		return new InstanceComparator();
	}

	/**
	 * When there are more than 100 messages, only the 100 newest (indices 0 to 99) are kept; for
	 * example, 105 messages shrink to 100. The live vector is returned.
	 */
	public List getMessages() {
		if (this.messages.size() > this.MaxNumberOfMessages) {
			List l = new ArrayList();
			l.addAll(this.messages.subList(0, this.MaxNumberOfMessages));
			this.messages.clear();
			this.messages.addAll(l);
		}
		return this.messages;
	}

	/**
	 * Returns the live cache; compareWithPersistence reads the import repository through it.
	 */
	public Cache getCache() {
		return this.cache;
	}

	/**
	 * Registration order is lookup order. null is ignored. The trace records the registration by
	 * the name of the factory's class.
	 */
	public void registerPackageFactory(PackageFactoryCore pf) {
		if (pf != null) {
			MethodIdentifier mi = null;
			if (MmrTrace.isRecording()) {
				mi = MmrTrace.getMmrTrace().startOfMethod(this, this.getClass(),
						"registerPackageFactory(java.lang.String)",
						new Object[] { pf.getClass().getName() }, true);
			}
			this.packageFactories.add(pf);
			if (MmrTrace.isRecording()) {
				mi.endOfMethod(new Object[0], true);
			}
		}
	}

	/**
	 * Makes the package factory of the class on this connection, which registers it (the replay of
	 * a recorded registration).
	 */
	public void registerPackageFactory(String className) throws Exception {
		// The class is loaded through the per-connection loader and needs a public constructor
		// taking IConnection; any reflective exception reaches the caller.
		Class c = ClassLoaderFactory.getClassLoaderFactory().getClassLoader(this,
				this.connection).loadClass(className);
		c.getConstructor(new Class[] { IConnection.class }).newInstance(
				new Object[] { this.connection });
	}

	/**
	 * Makes sure both core factories exist before the list is searched.
	 */
	protected Vector getPackageFactories() {
		this.createPackageFactoryMOF();
		this.createPackageFactoryMMR();
		return this.packageFactories;
	}

	/**
	 * Delegates to the server without an open check.
	 */
	public Collection checkPersistence() {
		return RepositoryServer.getRepositoryServer().checkPersistence(
				this.getConnection());
	}

	/**
	 * The clone is made in the repository the connection reports and placed in the package the
	 * connection resolves by the original package's type name. It is inserted into this cache. The
	 * original's links, read from its own repository, are added as NEW. A null instance yields
	 * null.
	 */
	public IMMRInstance createClone(IMMRInstance instance) {
		final String method = "createClone(IMMRInstance instance)";
		this.assertConnectionOpen(method);
		if (instance == null) {
			return null;
		}
		IMMRInstance clone = this.getRepositoryServer().createClone(
				this.connection.getRepository(), instance);
		clone.set___Repository(this.connection.getRepository());
		RefPackage rpInstance = instance.get___ImmediatePackage();
		RefPackage rpClone = null;
		rpClone = this.connection.selectRefPackage(((IMMRInstance) rpInstance)
				.get___QualifiedNameOfType());
		clone.set___ImmediatePackage(rpClone);
		this.insert(clone);
		IAssociationsOfObject aoo = instance.get___Repository()
				.selectAssoc(null, instance.getMmrId());
		if (aoo != null) {
			aoo.setState(StateEnum.STATE_NEW);
			this.connection.getRepository()
					.getAssociationsContainer().addLinksFromDB(aoo);
		}
		return clone;
	}

	/**
	 * Drops committed deleted instances from the cache: all of them, or only those in instances.
	 * It then empties the backup and stores clones of the committed instances, marked UNCHANGED.
	 * After a partial commit the backup therefore holds only the committed instances.
	 */
	private void copy4Commit(Collection instances) {
		Set mofIds = null;
		if (instances != null) {
			mofIds = new HashSet();
			Iterator i = instances.iterator();
			while (i.hasNext()) {
				IMMRInstance mmri = (IMMRInstance) i.next();
				mofIds.add(mmri.getMmrId());
			}
		}
		List listDeleted = this.cache.getAllDeleted();
		if (mofIds == null) {
			this.cache.remove(listDeleted);
		} else {
			Iterator i = listDeleted.iterator();
			while (i.hasNext()) {
				IMMRInstance mmri = (IMMRInstance) i.next();
				if (mofIds.contains(mmri.getMmrId())) {
					this.cache.remove(mmri.getMmrId());
				}
			}
		}
		this.cacheBackup.clear();
		Iterator i = this.cache.values().iterator();
		while (i.hasNext()) {
			IMMRInstance mmri = (IMMRInstance) i.next();
			if (mofIds != null) {
				if (!mofIds.contains(mmri.getMmrId())) {
					continue;
				}
			}
			// The state is set before cloning, so the backup clone also records UNCHANGED.
			mmri.set___State(StateEnum.STATE_UNCHANGED);
			IMMRInstance clone = mmri.___clone();
			clone.set___State(mmri.get___State());
			this.cacheBackup.put(clone.getMmrId(), clone);
		}
	}

	/**
	 * Copies each backed-up instance (only those in instances, if given) back into its live cached
	 * object, or re-adds a clone when the object has left the cache. Every cache entry without a
	 * backup, such as an instance created after the last commit, is then removed from the cache
	 * and from its class proxy's instance list. This removal is not limited to instances.
	 */
	private void copy4Rollback(Collection instances) {
		Set mofIds = null;
		if (instances != null) {
			mofIds = new HashSet();
			Iterator i = instances.iterator();
			while (i.hasNext()) {
				IMMRInstance mmri = (IMMRInstance) i.next();
				mofIds.add(mmri.getMmrId());
			}
		}
		Iterator i = this.cacheBackup.values().iterator();
		while (i.hasNext()) {
			IMMRInstance mmriBackup = (IMMRInstance) i.next();
			if (mofIds != null) {
				if (mofIds.contains(mmriBackup.getMmrId()) == false) {
					continue;
				}
			}
			IMMRInstance mmri = (IMMRInstance) this.cache.get(mmriBackup
					.getMmrId());
			if (mmri != null) {
				mmri.___copy(mmriBackup);
			} else {
				mmri = mmriBackup.___clone();
				this.cache.put(mmri.getMmrId(), mmri);
			}
			mmri.set___State(StateEnum.STATE_UNDEFINED);
			mmri.set___State(mmriBackup.get___State());
		}
		Iterator cacheIter = this.cache.values().iterator();
		while (cacheIter.hasNext()) {
			IMMRInstance mmri = (IMMRInstance) cacheIter.next();
			if (!this.cacheBackup.containsKey(mmri.getMmrId())) {
				if (mmri instanceof RefObject) {
					RefObject ro = (RefObject)mmri;
					RefClass rc = ro.refClass();
					if (rc != null) {
						((com.sap.ip.mmr.mof14.generic.RefClass)rc).
																removeInstance(ro);
					}
				}
				cacheIter.remove();
			}
		}
	}

	public boolean isRefDeleteRunning() {
		return this.refDeleteRunning;
	}

	/**
	 * Set around a cascading delete so assertInstanceNotDeleted lets calls on already deleted
	 * instances through.
	 */
	public void setRefDeleteRunning(boolean refDeleteRunning) {
		this.refDeleteRunning = refDeleteRunning;
	}

}
