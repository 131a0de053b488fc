/*
 * Stores repository instances, association data, class bytes and texts in relational tables, which
 * updateDb creates when missing, and reads them back per workspace. Workspace, deploy-unit, type
 * and class names are stored as integer SIDs through the cache and the number ranges. Database
 * connections come from a small pool. Inside a transaction, a repository connection keeps one
 * connection in transactionConnections until it commits, rolls back or closes. MmrDbConnection
 * lets deploy, undeploy and the reads use that connection or borrow one from the pool. deploy
 * first undeploys the same unit, then inserts all rows and queues the instances for the search
 * tables.
 */
package com.sap.ip.mmr.db;

import com.sap.exception.BaseException;
import com.sap.exception.BaseRuntimeException;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepositoryDB;
import com.sap.ip.mmr.IRepositoryServer;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.db.cache.Cache;
import com.sap.ip.mmr.db.search.AttributesValuesDB;
import com.sap.ip.mmr.db.tasks.TaskDeployToDB;
import com.sap.ip.mmr.dbmodel.Column;
import com.sap.ip.mmr.dbmodel.ITypes;
import com.sap.ip.mmr.dbmodel.Index;
import com.sap.ip.mmr.dbmodel.Table;
import com.sap.ip.mmr.foundation.AssociationsOfObject;
import com.sap.ip.mmr.foundation.Bytes;
import com.sap.ip.mmr.foundation.IAssociationsOfObject;
import com.sap.ip.mmr.foundation.IInstanceInfo;
import com.sap.ip.mmr.foundation.InstanceInfo;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.persistence.IWorkspace;
import com.sap.ip.mmr.persistence.PersistenceDefault;
import com.sap.ip.mmr.persistence.WorkspaceFactory;
import com.sap.ip.mmr.search.IQueryFilters;
import com.sap.tc.logging.Location;

import java.io.ByteArrayInputStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.jmi.reflect.RefObject;

/**
 * Persistence of the Model Repository in a relational database. The tables are defined with
 * {@link Table}/{@link Index} and created when missing; instances, associations, class data and
 * texts are stored per workspace and deploy unit (see {@link TaskDeployToDB}), values such as
 * workspace names and types are mapped to SIDs by the number ranges ({@link NumberRange}).
 */
public class RepositoryDB extends PersistenceDefault implements IRepositoryDB, ICommonFields {

	/**
	 * Instances: the XML of each instance with its workspace, type, qualified name and deploy unit.
	 */
	public static final String DBTABLEINSTANCES = DBTABLEPREFIX + "INST";
	/**
	 * Association data of an instance per workspace, one row per workspace and mofId.
	 */
	public static final String DBTABLEASSOCIATIONS = DBTABLEPREFIX + "ASSOC";
	/**
	 * Class bytes keyed only by the SID of the Java class name, with no workspace column.
	 */
	public static final String DBTABLECLASSES = DBTABLEPREFIX + "CLASS";
	/**
	 * Texts per instance, attribute and language; a text goes either to the TEXT column or to the
	 * TEXTCLOB column, depending on its length.
	 */
	public static final String DBTABLETEXTS = DBTABLEPREFIX + "TEXT";
	/**
	 * One row per deploy unit, with its name and the time of its last deployment.
	 */
	public static final String DBTABLEDEPLOYUNITS = DBTABLEPREFIX + "DEPLOY";

	/**
	 * Id written into log messages for connections not tied to a repository connection.
	 */
	private static final String CONNECTION_ID = "[repositoryDB]";

	private static final Location location = Utilities.getUtilities().getLocation(RepositoryDB.class);

	private DataSource dataSource;

	private NumberRange numberRange;

	/**
	 * Holds the mapping between values and SIDs; getSIDForValue and getValueBySID go through it.
	 */
	private Cache cache;

	private AttributesValuesDB attributesValuesDB;

	/**
	 * Built by the first getTables call and then kept.
	 */
	private List tables;

	/**
	 * Database connections not handed out at the moment; the data source gives each connection once.
	 */
	private LinkedList freeConnections = new LinkedList();

	/**
	 * The database connection of each repository connection inside a transaction.
	 */
	private Map transactionConnections = new HashMap();

	/**
	 * A database connection used by the repository database: either one of its own, given back by
	 * close, or the one of the transaction of a repository connection, which is committed or rolled
	 * back with that transaction.
	 */
	public static class MmrDbConnection {
		private RepositoryDB repositoryDB;

		private Connection con;

		/**
		 * True when the connection came from the pool. Only then do commit, rollback and close
		 * act, so a transaction's connection is left to transactionEnd.
		 */
		private boolean own;

		/**
		 * Text appended to the method name in log messages.
		 */
		private String id;

		private MmrDbConnection(RepositoryDB repositoryDB, Connection con, boolean own, String id) {
			this.repositoryDB = repositoryDB;
			this.con = con;
			this.own = own;
			this.id = id;
		}

		public static MmrDbConnection getMmrDbConnection(RepositoryDB repositoryDB, String id) {
			// The pooled connection can be null (transactionBegin checks for that case); commit,
			// rollback and close skip a null connection.
			return new MmrDbConnection(repositoryDB, repositoryDB.getFreeConnection(), true, id);
		}

		public static MmrDbConnection getMmrDbConnection(RepositoryDB repositoryDB, IConnection connection) {
			Connection con = null;
			// Read under the map's lock, because transactionBegin and transactionEnd change the
			// map under the same lock.
			synchronized (repositoryDB.transactionConnections) {
				con = (Connection) repositoryDB.transactionConnections.get(connection);
			}
			if (con != null) {
				// Inside a transaction the shared connection is wrapped with own set to false, so
				// committing is left to transactionCommit or transactionRollback.
				return new MmrDbConnection(repositoryDB, con, false, String.valueOf(connection));
			}
			// Outside a transaction, the repository connection's text serves only as the id in
			// logs.
			return getMmrDbConnection(repositoryDB, String.valueOf(connection));
		}

		public static MmrDbConnection getMmrDbConnection(RepositoryDB repositoryDB) {
			return getMmrDbConnection(repositoryDB, CONNECTION_ID);
		}

		public Connection getDbConnection() {
			return con;
		}

		public void commit(String method) {
			// SQL errors are written to the log and not passed on to the caller.
			if (own && con != null) {
				try {
					con.commit();
				} catch (SQLException e) {
					Repository.writeThrowableToCategoryStatic(method + " " + id, e);
				}
			}
		}

		public void rollback(String method) {
			if (own && con != null) {
				try {
					con.rollback();
				} catch (SQLException e) {
					Repository.writeThrowableToCategoryStatic(method + " " + id, e);
				}
			}
		}

		public void close(String method) {
			if (own && con != null) {
				try {
					// Rolling back before the connection returns to the pool discards anything not
					// committed, so the next borrower starts with no pending changes.
					con.rollback();
				} catch (SQLException e) {
					Repository.writeThrowableToCategoryStatic(method + " " + id, e);
				}
				repositoryDB.releaseConnection(con);
			}
			// With the field set to null, a second close does nothing.
			con = null;
		}
	}

	public RepositoryDB() {
		super(null);
		dataSource = new DataSource();
		numberRange = new NumberRange(this);
		cache = new Cache(this);
		attributesValuesDB = new AttributesValuesDB(this);
	}

	public void setRepositoryServer(IRepositoryServer repositoryServer) {
		this.repositoryServer = repositoryServer;
	}

	/**
	 * Returns null when no database is set (system property "mmr_db" or "mmr_db_url").
	 */
	public Object getDataSource() {
		return dataSource.isConfigured() ? dataSource : null;
	}

	public NumberRange getNumberRange() {
		return numberRange;
	}

	public AttributesValuesDB getAttributesValuesDB() {
		return attributesValuesDB;
	}

	public int getSIDForValue(String numberRangeID, String value) {
		return cache.getSIDForValue(numberRangeID, value);
	}

	public String getValueBySID(String numberRangeID, int sid) {
		return cache.getValueBySID(numberRangeID, sid);
	}

	/**
	 * Values of boolean columns (CHAR(1)).
	 */
	public static String booleanJavaToDb(boolean value) {
		// True is stored as "X" and false as a single blank.
		return value ? "X" : " ";
	}

	/**
	 * Synchronized on this instance so two callers never receive the same pooled connection; a new
	 * one is opened only when the pool is empty.
	 */
	private synchronized Connection getFreeConnection() {
		if (freeConnections.size() > 0) {
			return (Connection) freeConnections.removeFirst();
		}
		return dataSource.getConnection();
	}

	private synchronized void releaseConnection(Connection con) {
		if (con != null) {
			// Released connections go to the end and are taken from the front, so the pool is used
			// in turn.
			freeConnections.addLast(con);
		}
	}

	public boolean initialize() throws BaseException, BaseRuntimeException {
		// Without a configured database no table is touched, and false tells the caller so.
		if (getDataSource() == null) {
			return false;
		}
		updateDb();
		return true;
	}

	public void finalizer() throws BaseException, BaseRuntimeException {
		try {
			dataSource.closeConnections();
		} catch (SQLException e) {
			Repository.writeThrowableToCategoryStatic("finalizer()", e);
		}
	}

	/**
	 * The tables of the repository database: instances, associations, classes, texts, deploy
	 * units, the number ranges and the search tables.
	 */
	public synchronized List getTables() {
		// Synchronized, so concurrent first calls do not build two lists.
		if (tables == null) {
			tables = new ArrayList();

			Table t = new Table(DBTABLEINSTANCES);
			// The last argument marks key columns. getCreateStatements makes those NOT NULL and
			// part of the primary key, so WORKSPACE and MOFID together identify an instance.
			t.addColumn(WORKSPACE_NAME, WORKSPACE_TYPE, WORKSPACE_SIZE, true);
			t.addColumn(MOFID_NAME, MOFID_TYPE, MOFID_SIZE, true);
			t.addColumn(OBJTYPE_NAME, OBJTYPE_TYPE, OBJTYPE_SIZE, false);
			t.addColumn(QUALIFIEDNAME_NAME, QUALIFIEDNAME_TYPE, QUALIFIEDNAME_SIZE, false);
			t.addColumn(DEPLOYUNITNAME_NAME, DEPLOYUNITNAME_TYPE, DEPLOYUNITNAME_SIZE, false);
			t.addColumn(OBJXML_NAME, OBJXML_TYPE, OBJXML_SIZE, false);
			// getCreateStatements names the index by joining the table name and this suffix with
			// an underscore.
			Index index = new Index(DBTABLEINSTANCES, "01");
			index.addColumn(WORKSPACE_NAME);
			index.addColumn(OBJTYPE_NAME);
			t.addIndex(index);
			// Serves the selects and deletes by DEPLOYUNITNAME in undeploy.
			index = new Index(DBTABLEINSTANCES, "02");
			index.addColumn(DEPLOYUNITNAME_NAME);
			t.addIndex(index);
			tables.add(t);

			t = new Table(DBTABLEASSOCIATIONS);
			t.addColumn(WORKSPACE_NAME, WORKSPACE_TYPE, WORKSPACE_SIZE, true);
			t.addColumn(MOFID_NAME, MOFID_TYPE, MOFID_SIZE, true);
			t.addColumn(DEPLOYUNITNAME_NAME, DEPLOYUNITNAME_TYPE, DEPLOYUNITNAME_SIZE, false);
			t.addColumn(XML_NAME, XML_TYPE, XML_SIZE, false);
			tables.add(t);

			t = new Table(DBTABLECLASSES);
			// Only the class name forms the key, so each class name has at most one row.
			t.addColumn(CLASSNAME_NAME, CLASSNAME_TYPE, CLASSNAME_SIZE, true);
			t.addColumn(DEPLOYUNITNAME_NAME, DEPLOYUNITNAME_TYPE, DEPLOYUNITNAME_SIZE, false);
			t.addColumn(CLASSDATA_NAME, CLASSDATA_TYPE, CLASSDATA_SIZE, false);
			tables.add(t);

			t = new Table(DBTABLETEXTS);
			t.addColumn(WORKSPACE_NAME, WORKSPACE_TYPE, WORKSPACE_SIZE, true);
			t.addColumn(MOFID_NAME, MOFID_TYPE, MOFID_SIZE, true);
			// The key is workspace, mofId, attribute and language, so there is one text per
			// language.
			t.addColumn(ATTRIBUTE_NAME, ATTRIBUTE_TYPE, ATTRIBUTE_SIZE, true);
			t.addColumn(LANGUAGE_NAME, LANGUAGE_TYPE, LANGUAGE_SIZE, true);
			t.addColumn(DEPLOYUNITNAME_NAME, DEPLOYUNITNAME_TYPE, DEPLOYUNITNAME_SIZE, false);
			t.addColumn(TEXT_NAME, TEXT_TYPE, TEXT_SIZE, false);
			t.addColumn(TEXTCLOB_NAME, TEXTCLOB_TYPE, TEXTCLOB_SIZE, false);
			tables.add(t);

			t = new Table(DBTABLEDEPLOYUNITS);
			t.addColumn(DEPLOYUNITNAME_NAME, DEPLOYUNITNAME_TYPE, DEPLOYUNITNAME_SIZE, true);
			t.addColumn(DEPLOYNAME_NAME, DEPLOYNAME_TYPE, DEPLOYNAME_SIZE, false);
			t.addColumn(LASTCHANGED_NAME, LASTCHANGED_TYPE, LASTCHANGED_SIZE, false);
			tables.add(t);

			// The number range and search tables are appended so that updateDb creates them as
			// well.
			tables.addAll(numberRange.getTables());
			tables.addAll(attributesValuesDB.getTables());
		}
		return tables;
	}

	/**
	 * The column type in SQL. TIMESTAMP columns hold the milliseconds since 1970 that the callers
	 * write and read as long.
	 */
	protected String getSqlType(Column column) {
		// For example, a VARCHAR column of size 40 gives VARCHAR(40), and an unknown type falls
		// back to VARCHAR of the column's size.
		switch (column.type) {
		case ITypes.CHAR:
			return "CHAR(" + column.size + ")";
		case ITypes.VARCHAR:
			return "VARCHAR(" + column.size + ")";
		case ITypes.BINARY:
			return "BINARY(" + column.size + ")";
		case ITypes.VARBINARY:
			return "VARBINARY(" + column.size + ")";
		case ITypes.INTEGER:
			return "INTEGER";
		case ITypes.DECIMAL:
			return "DECIMAL(" + column.size + ")";
		case ITypes.CLOB:
			return "CLOB";
		case ITypes.BLOB:
			return "BLOB";
		case ITypes.BOOLEAN:
			// Matches the one-character values written by booleanJavaToDb.
			return "CHAR(1)";
		case ITypes.TIMESTAMP:
			return "BIGINT";
		default:
			return "VARCHAR(" + column.size + ")";
		}
	}

	/**
	 * The statements that create a table with its primary key and indexes.
	 */
	protected List getCreateStatements(Table table) {
		List list = new ArrayList();
		// For columns A (key), B (key) and C, the result is CREATE TABLE T (A ... NOT NULL, B ...
		// NOT NULL, C ..., PRIMARY KEY (A, B)).
		StringBuffer sql = new StringBuffer("CREATE TABLE " + table.getName() + " (");
		StringBuffer keys = new StringBuffer();
		for (int i = 0; i < table.getColumnSize(); i++) {
			Column column = table.getColumn(i);
			if (i > 0) {
				sql.append(", ");
			}
			sql.append(column.name).append(' ').append(getSqlType(column));
			if (column.isKey) {
				sql.append(" NOT NULL");
				// Key columns enter the primary key in column order.
				if (keys.length() > 0) {
					keys.append(", ");
				}
				keys.append(column.name);
			}
		}
		if (keys.length() > 0) {
			sql.append(", PRIMARY KEY (").append(keys).append(')');
		}
		sql.append(')');
		list.add(sql.toString());

		Iterator iter = table.getIndexes().iterator();
		while (iter.hasNext()) {
			Index index = (Index) iter.next();
			StringBuffer sqlIndex = new StringBuffer("CREATE ");
			// For example, a unique index "01" on WORKSPACE and OBJTYPE of table T gives CREATE
			// UNIQUE INDEX T_01 ON T (WORKSPACE, OBJTYPE); a non-unique index omits UNIQUE.
			if (index.isUnique()) {
				sqlIndex.append("UNIQUE ");
			}
			sqlIndex.append("INDEX ").append(index.getTableName()).append('_').append(index.getName());
			sqlIndex.append(" ON ").append(index.getTableName()).append(" (");
			for (int i = 0; i < index.getColumnSize(); i++) {
				if (i > 0) {
					sqlIndex.append(", ");
				}
				sqlIndex.append(index.getColumn(i).name);
			}
			sqlIndex.append(')');
			list.add(sqlIndex.toString());
		}
		return list;
	}

	/**
	 * Creates the tables that do not exist yet.
	 */
	public boolean updateDb() {
		String method = "updateDb()";
		boolean done = false;
		// Always a pooled connection, so table creation is committed here regardless of any
		// transaction.
		MmrDbConnection con = MmrDbConnection.getMmrDbConnection(this, CONNECTION_ID);
		try {
			DatabaseMetaData md = con.getDbConnection().getMetaData();
			Iterator iter = getTables().iterator();
			while (iter.hasNext()) {
				Table table = (Table) iter.next();
				// Any row returned for the name counts as existing. A missing table gets its
				// CREATE TABLE and all of its index statements.
				ResultSet res = md.getTables(null, null, table.getName(), null);
				boolean exists = res.next();
				res.close();
				if (!exists) {
					Statement stmt = con.getDbConnection().createStatement();
					Iterator sqls = getCreateStatements(table).iterator();
					while (sqls.hasNext()) {
						stmt.executeUpdate((String) sqls.next());
					}
					stmt.close();
					location.infoT(method, "Table created: " + table.getName());
					done = true;
				}
			}
			// Commits on the raw connection. close then rolls back, which has nothing left to
			// undo.
			con.getDbConnection().commit();
		} catch (Exception e) {
			// On failure the error is logged, and done keeps whatever value it had reached.
			Repository.writeThrowableToCategoryStatic(method, e);
		} finally {
			con.close(method);
		}
		return done;
	}

	public boolean transactionBegin(IConnection connection) throws BaseException, BaseRuntimeException {
		synchronized (transactionConnections) {
			// A second begin for the same connection keeps its existing database connection; only
			// the first begin takes one from the pool. getFreeConnection locks this instance while
			// the map lock is held, so code taking both locks must keep this order.
			if (!transactionConnections.containsKey(connection)) {
				Connection con = getFreeConnection();
				if (con == null) {
					// With no connection available, false is returned and no transaction is
					// recorded.
					return false;
				}
				transactionConnections.put(connection, con);
			}
		}
		return true;
	}

	public boolean transactionCommit(IConnection connection) throws BaseException, BaseRuntimeException {
		return transactionEnd(connection, true);
	}

	public boolean transactionRollback(IConnection connection) throws BaseException, BaseRuntimeException {
		return transactionEnd(connection, false);
	}

	public void connectionClosed(IConnection connection) throws BaseException, BaseRuntimeException {
		// Closing a connection rolls back any transaction it still has open.
		transactionEnd(connection, false);
	}

	private boolean transactionEnd(IConnection connection, boolean commit) {
		String method = "transactionEnd(IConnection connection, boolean commit)";
		Connection con = null;
		synchronized (transactionConnections) {
			// Removing the entry under the lock ensures only one caller ends a given transaction.
			con = (Connection) transactionConnections.remove(connection);
		}
		if (con == null) {
			// Having no open transaction counts as success.
			return true;
		}
		boolean result = true;
		try {
			if (commit) {
				con.commit();
			} else {
				con.rollback();
			}
		} catch (SQLException e) {
			Repository.writeThrowableToCategoryStatic(method, e);
			result = false;
		}
		// The connection returns to the pool even when the commit or rollback failed.
		releaseConnection(con);
		return result;
	}

	/**
	 * The workspace the data of a connection is deployed to: its first workspace that is not read-only.
	 */
	protected String getWorkspaceNameForUpdate(IConnection connection) {
		// For example, workspaces [A read-only, B, C] give B; when all are read-only, or there are
		// none, the default name is used.
		Iterator iter = connection.getConnectionSpec().getWorkspaces().iterator();
		while (iter.hasNext()) {
			IWorkspace w = (IWorkspace) iter.next();
			if (!w.isReadOnly()) {
				return w.getName();
			}
		}
		return IWorkspace.DEFAULT;
	}

	/**
	 * The SIDs of the workspaces a connection reads, in its order (the default workspace if it has
	 * none); a workspace without a SID holds no data and is left out.
	 */
	private List getWorkspaceSids(IConnection connection) {
		List workspaceNames = new ArrayList();
		Iterator w = connection.getConnectionSpec().getWorkspaces().iterator();
		while (w.hasNext()) {
			workspaceNames.add(((IWorkspace) w.next()).getName());
		}
		if (workspaceNames.isEmpty()) {
			workspaceNames.add(IWorkspace.DEFAULT);
		}
		// The order of this list decides which workspace select and selectAssoc take: the first
		// one holding a row for the mofId.
		List workspaceSids = new ArrayList();
		for (int k = 0; k < workspaceNames.size(); k++) {
			int sid = numberRange.readSID(INumberRanges.WORKSPACE, (String) workspaceNames.get(k));
			if (sid >= 0) {
				workspaceSids.add(new Integer(sid));
			}
		}
		return workspaceSids;
	}

	/**
	 * Stores the data extracted by the task (instances, associations, class data, texts) as the
	 * deploy unit into the workspace of the connection, replacing an earlier deployment of the same
	 * unit, and queues the instances for the search.
	 */
	public boolean deploy(IConnection connection, TaskDeployToDB task, String deployUnitName) {
		String method = "deploy(IConnection connection, TaskDeployToDB task, String deployUnitName)";
		// A null or empty unit name is replaced by IWorkspace.DEFAULT.
		if (deployUnitName == null || deployUnitName.length() < 1) {
			deployUnitName = IWorkspace.DEFAULT;
		}
		// Passing null removes the unit from every workspace, not only the target one. If that
		// fails, nothing is inserted.
		if (!undeploy(connection, deployUnitName, null)) {
			return false;
		}
		String workspaceName = getWorkspaceNameForUpdate(connection);
		int workspaceSid = getSIDForValue(INumberRanges.WORKSPACE, workspaceName);
		int deployUnitSid = getSIDForValue(INumberRanges.DEPLOY_UNIT, deployUnitName);

		Properties types = task.getTypeInformations();
		// Inverts the task's map so the qualified name can be looked up by mofId. If two names map
		// to one mofId, the one iterated last wins.
		Map names = new HashMap();
		Iterator iter = task.getQualifiedNames().entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry e = (Map.Entry) iter.next();
			names.put(e.getValue(), e.getKey());
		}

		// Inside a transaction this is the transaction's connection, and the commit, rollback and
		// close below do nothing; otherwise it is a pooled connection that is committed here.
		MmrDbConnection con = MmrDbConnection.getMmrDbConnection(this, connection);
		try {
			Connection c = con.getDbConnection();
			List mofIds = new ArrayList();
			List typeSids = new ArrayList();

			PreparedStatement ps = c.prepareStatement("INSERT INTO " + DBTABLEINSTANCES
					+ " (WORKSPACE, MOFID, OBJTYPE, QUALNAME, DEPLOYUNITNAME, OBJXML) VALUES (?, ?, ?, ?, ?, ?)");
			iter = task.getDataInstanceXMI().entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry e = (Map.Entry) iter.next();
				String mofId = (String) e.getKey();
				String type = types.getProperty(mofId);
				// An instance with no type entry is stored with SID_UNDEFINED as its type.
				int typeSid = type == null ? INumberRanges.SID_UNDEFINED : getSIDForValue(INumberRanges.OBJECT_TYPE, type);
				ps.setInt(1, workspaceSid);
				ps.setString(2, mofId);
				ps.setInt(3, typeSid);
				ps.setString(4, (String) names.get(mofId));
				ps.setInt(5, deployUnitSid);
				// The stored XML bytes are decoded as UTF-8 into a string column.
				ps.setString(6, new String(((Bytes) e.getValue()).getData(), "UTF-8"));
				ps.executeUpdate();
				// mofIds and typeSids stay aligned by index for markForUpdate below.
				mofIds.add(mofId);
				typeSids.add(new Integer(typeSid));
			}
			ps.close();

			ps = c.prepareStatement("INSERT INTO " + DBTABLEASSOCIATIONS + " (WORKSPACE, MOFID, DEPLOYUNITNAME, XML) VALUES (?, ?, ?, ?)");
			iter = task.getDataAssociationXMI().entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry e = (Map.Entry) iter.next();
				ps.setInt(1, workspaceSid);
				ps.setString(2, (String) e.getKey());
				ps.setInt(3, deployUnitSid);
				ps.setString(4, new String(((Bytes) e.getValue()).getData(), "UTF-8"));
				ps.executeUpdate();
			}
			ps.close();

			ps = c.prepareStatement("INSERT INTO " + DBTABLECLASSES + " (CLASSNAME, DEPLOYUNITNAME, CLASSDATA) VALUES (?, ?, ?)");
			iter = task.getClassData().iterator();
			while (iter.hasNext()) {
				Bytes bytes = (Bytes) iter.next();
				// The class name column holds the SID of the name, not the name itself.
				ps.setInt(1, getSIDForValue(INumberRanges.JAVA_CLASS_NAME, bytes.getName()));
				ps.setInt(2, deployUnitSid);
				ps.setBytes(3, bytes.getData());
				ps.executeUpdate();
			}
			ps.close();

			ps = c.prepareStatement("INSERT INTO " + DBTABLETEXTS
					+ " (WORKSPACE, MOFID, ATRNAME, LANGU, DEPLOYUNITNAME, TEXT, TEXTCLOB) VALUES (?, ?, ?, ?, ?, ?, ?)");
			iter = task.getTexts().entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry e = (Map.Entry) iter.next();
				Iterator atrs = ((Map) e.getValue()).entrySet().iterator();
				while (atrs.hasNext()) {
					Map.Entry atr = (Map.Entry) atrs.next();
					Iterator langs = ((Map) atr.getValue()).entrySet().iterator();
					while (langs.hasNext()) {
						Map.Entry lang = (Map.Entry) langs.next();
						String language = String.valueOf(lang.getKey());
						String text = String.valueOf(lang.getValue());
						ps.setInt(1, workspaceSid);
						ps.setString(2, (String) e.getKey());
						ps.setString(3, (String) atr.getKey());
						// Language keys longer than the column are cut to LANGUAGE_SIZE
						// characters.
						ps.setString(4, language.length() > LANGUAGE_SIZE ? language.substring(0, LANGUAGE_SIZE) : language);
						ps.setInt(5, deployUnitSid);
						// A text one character longer than TEXT_SIZE goes only to TEXTCLOB with
						// TEXT set to null. A text of TEXT_SIZE characters or fewer goes only to
						// TEXT.
						ps.setString(6, text.length() > TEXT_SIZE ? null : text);
						ps.setString(7, text.length() > TEXT_SIZE ? text : null);
						ps.executeUpdate();
					}
				}
			}
			ps.close();

			ps = c.prepareStatement("INSERT INTO " + DBTABLEDEPLOYUNITS + " (DEPLOYUNITNAME, DEPLOYNAME, LASTCHANGED) VALUES (?, ?, ?)");
			ps.setInt(1, deployUnitSid);
			ps.setString(2, deployUnitName);
			// LASTCHANGED holds milliseconds, which getTimeLastDeployment reads back with MAX.
			ps.setLong(3, System.currentTimeMillis());
			ps.executeUpdate();
			ps.close();

			int[] sids = new int[typeSids.size()];
			for (int i = 0; i < sids.length; i++) {
				sids[i] = ((Integer) typeSids.get(i)).intValue();
			}
			// Queues the instances for the search tables on the same connection, so the queue
			// entries are committed or rolled back together with the rows.
			if (sids.length > 0) {
				attributesValuesDB.markForUpdate(c, workspaceSid, sids, mofIds, true);
			}
			location.infoT(method, "Deployed " + deployUnitName + " into workspace " + workspaceName + ": " + mofIds.size() + " instances");
			// Commits only a pooled connection; inside a transaction the rows wait for
			// transactionCommit.
			con.commit(method);
		} catch (Exception e) {
			Repository.writeThrowableToCategoryStatic(method, e);
			// On error the inserts are rolled back (again only on a pooled connection) and false
			// is returned.
			con.rollback(method);
			return false;
		} finally {
			con.close(method);
		}
		return true;
	}

	/**
	 * Removes the deploy unit from the workspace (from all workspaces if workspace is null) and
	 * queues its instances for the search, which then drops them.
	 */
	public boolean undeploy(IConnection connection, String deployUnitName, IWorkspace workspace) {
		String method = "undeploy(IConnection connection, String deployUnitName, IWorkspace workspace)";
		// readSID gives a negative value for a unit that never got a SID; such a unit has nothing
		// to remove, and the call counts as done.
		int deployUnitSid = numberRange.readSID(INumberRanges.DEPLOY_UNIT, deployUnitName);
		if (deployUnitSid < 0) {
			return true;
		}
		// With a workspace, the clause reads WHERE DEPLOYUNITNAME = ? AND WORKSPACE = ?, so the
		// workspace SID is bound second; without one, only the unit is matched.
		String where = " WHERE DEPLOYUNITNAME = ?" + (workspace != null ? " AND WORKSPACE = ?" : "");
		int workspaceSid = workspace != null ? getSIDForValue(INumberRanges.WORKSPACE, workspace.getName()) : INumberRanges.SID_UNDEFINED;

		MmrDbConnection con = MmrDbConnection.getMmrDbConnection(this, connection);
		try {
			Connection c = con.getDbConnection();
			// key: workspace SID, value: lists of the type SIDs and mofIds
			Map removed = new HashMap();
			// The instances are read before deleting so the search tables can be told which ones
			// are removed, grouped by workspace.
			PreparedStatement ps = c.prepareStatement("SELECT WORKSPACE, OBJTYPE, MOFID FROM " + DBTABLEINSTANCES + where);
			ps.setInt(1, deployUnitSid);
			if (workspace != null) {
				ps.setInt(2, workspaceSid);
			}
			ResultSet res = ps.executeQuery();
			while (res.next()) {
				Integer ws = new Integer(res.getInt(1));
				List[] lists = (List[]) removed.get(ws);
				if (lists == null) {
					lists = new List[] { new ArrayList(), new ArrayList() };
					removed.put(ws, lists);
				}
				lists[0].add(new Integer(res.getInt(2)));
				// trim removes any trailing blanks the column returns with the mofId.
				lists[1].add(res.getString(3).trim());
			}
			res.close();
			ps.close();

			String[] tablesOfUnit = new String[] { DBTABLEINSTANCES, DBTABLEASSOCIATIONS, DBTABLETEXTS };
			for (int i = 0; i < tablesOfUnit.length; i++) {
				ps = c.prepareStatement("DELETE FROM " + tablesOfUnit[i] + where);
				ps.setInt(1, deployUnitSid);
				if (workspace != null) {
					ps.setInt(2, workspaceSid);
				}
				ps.executeUpdate();
				ps.close();
			}
			if (workspace == null) {
				// Class data and the deploy-unit row carry no workspace, so they are deleted only
				// when the unit is removed from all workspaces.
				tablesOfUnit = new String[] { DBTABLECLASSES, DBTABLEDEPLOYUNITS };
				for (int i = 0; i < tablesOfUnit.length; i++) {
					ps = c.prepareStatement("DELETE FROM " + tablesOfUnit[i] + " WHERE DEPLOYUNITNAME = ?");
					ps.setInt(1, deployUnitSid);
					ps.executeUpdate();
					ps.close();
				}
			}

			Iterator iter = removed.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry e = (Map.Entry) iter.next();
				List[] lists = (List[]) e.getValue();
				int[] sids = new int[lists[0].size()];
				for (int i = 0; i < sids.length; i++) {
					sids[i] = ((Integer) lists[0].get(i)).intValue();
				}
				// Each workspace gets one call with its aligned lists of type SIDs and mofIds.
				attributesValuesDB.markForUpdate(c, ((Integer) e.getKey()).intValue(), sids, lists[1], true);
			}
			// When deploy calls this outside a transaction, the removal is committed here, before
			// the inserts begin.
			con.commit(method);
		} catch (Exception e) {
			Repository.writeThrowableToCategoryStatic(method, e);
			con.rollback(method);
			return false;
		} finally {
			con.close(method);
		}
		return true;
	}

	/**
	 * Each value is bound to the next ? in order. On error the failure is logged and the mofIds
	 * read up to that point are returned.
	 */
	private Collection selectMofIds(String sql, int[] values) {
		String method = "selectMofIds(String sql, int[] values)";
		List mofIds = new ArrayList();
		// Always a pooled connection; the IConnection passed to the public callers is not used, so
		// a running transaction's connection is not involved.
		MmrDbConnection con = MmrDbConnection.getMmrDbConnection(this, CONNECTION_ID);
		try {
			PreparedStatement ps = con.getDbConnection().prepareStatement(sql);
			for (int i = 0; i < values.length; i++) {
				ps.setInt(i + 1, values[i]);
			}
			ResultSet res = ps.executeQuery();
			while (res.next()) {
				mofIds.add(res.getString(1).trim());
			}
			res.close();
			ps.close();
		} catch (Exception e) {
			Repository.writeThrowableToCategoryStatic(method, e);
		} finally {
			con.close(method);
		}
		return mofIds;
	}

	/**
	 * The mofIds of all instances of the workspace.
	 */
	public Collection selectAllMofIds(IConnection connection, int workspaceSid) {
		return selectMofIds("SELECT MOFID FROM " + DBTABLEINSTANCES + " WHERE WORKSPACE = ?", new int[] { workspaceSid });
	}

	/**
	 * The mofIds of all instances of the type in the workspace.
	 */
	public Collection selectAllOfType(IConnection connection, int workspaceSid, int typeSid) {
		return selectMofIds("SELECT MOFID FROM " + DBTABLEINSTANCES + " WHERE WORKSPACE = ? AND OBJTYPE = ?", new int[] { workspaceSid,
				typeSid });
	}

	/**
	 * Reads the instances from their stored XML.
	 */
	public Collection select(IConnection connection, Collection mofIds) throws BaseException, BaseRuntimeException {
		String method = "select(IConnection connection, Collection mofIds)";
		List result = new ArrayList();
		// Null or empty input returns an empty list without touching the database.
		if (mofIds == null || mofIds.size() <= 0) {
			return result;
		}
		List workspaceSids = getWorkspaceSids(connection);
		MmrDbConnection con = MmrDbConnection.getMmrDbConnection(this, connection);
		try {
			PreparedStatement ps = con.getDbConnection().prepareStatement(
					"SELECT WORKSPACE, DEPLOYUNITNAME, OBJXML FROM " + DBTABLEINSTANCES + " WHERE MOFID = ? AND WORKSPACE = ?");
			Iterator iter = mofIds.iterator();
			while (iter.hasNext()) {
				String mofId = (String) iter.next();
				ps.setString(1, mofId);
				ResultSet res = null;
				// The workspaces are tried in order and the first holding the mofId wins. For
				// example, with workspaces [W1, W2] and the instance present in both, the row of
				// W1 is read.
				for (int k = 0; k < workspaceSids.size(); k++) {
					ps.setInt(2, ((Integer) workspaceSids.get(k)).intValue());
					res = ps.executeQuery();
					if (res.next()) {
						break;
					}
					res.close();
					res = null;
				}
				if (res != null) {
					int workspaceSid = res.getInt(1);
					int deployUnitSid = res.getInt(2);
					String xml = res.getString(3);
					// The stored XML is parsed again through the repository; of the objects read,
					// only those whose mofId matches are kept.
					Collection col = connection.getRepository().read(new ByteArrayInputStream(xml.getBytes("UTF-8")), null, null);
					Iterator i = col.iterator();
					while (i.hasNext()) {
						Object o = i.next();
						if (o instanceof RefObject && mofId.equals(((RefObject) o).refMofId())) {
							IMMRInstance mmri = (IMMRInstance) o;
							// The instance is marked as unchanged and given the workspace and
							// deploy-unit names looked up from their stored SIDs.
							mmri.set___Repository(connection.getRepository());
							mmri.set___State(StateEnum.STATE_UNCHANGED);
							mmri.set___WorkspaceName(getValueBySID(INumberRanges.WORKSPACE, workspaceSid));
							mmri.set___DeployUnit(getValueBySID(INumberRanges.DEPLOY_UNIT, deployUnitSid));
							result.add(o);
						}
					}
				}
				if (res != null) {
					res.close();
				}
			}
			ps.close();
		} catch (Exception e) {
			// A failure is logged through the repository, and the instances read so far are
			// returned.
			connection.getRepository().writeThrowableToCategory(method, e);
		} finally {
			con.close(method);
		}
		return result;
	}

	/**
	 * Searches the instances of the type (all types if null) in the workspaces of the connection
	 * (the default workspace if it has none) by their attribute values ({@link AttributesValuesDB}).
	 * 
	 * @return the mofIds found, or their instance infos if onlyList is true
	 */
	public List query(IConnection connection, String[] qualifiedNameOfType, IQueryFilters filters, boolean includeSubTypes,
			boolean onlyList) throws BaseException, BaseRuntimeException {
		// A copy, so adding the default workspace does not change the connection's own list.
		List workspaces = new ArrayList(connection.getConnectionSpec().getWorkspaces());
		if (workspaces.size() <= 0) {
			workspaces.add(WorkspaceFactory.createWorkspaceDb(IWorkspace.DEFAULT));
		}
		List mofIds = new ArrayList();
		Iterator iter = workspaces.iterator();
		while (iter.hasNext()) {
			// Results from all workspaces are concatenated, so a mofId found in two workspaces
			// appears twice.
			mofIds.addAll(attributesValuesDB.query(connection, (IWorkspace) iter.next(), qualifiedNameOfType, filters));
		}
		if (!onlyList) {
			return mofIds;
		}
		List result = new ArrayList();
		// Each mofId is read back through select, so only instances it can still load produce an
		// info.
		iter = select(connection, mofIds).iterator();
		while (iter.hasNext()) {
			IMMRInstance mmri = (IMMRInstance) iter.next();
			// The type's qualified name is encoded with encodeMmrQualifiedName before it goes into
			// the info.
			IInstanceInfo info = new InstanceInfo(mmri.getMmrId(), Utilities.getUtilities().encodeMmrQualifiedName(
					mmri.get___QualifiedNameOfType()), mmri.getMmrQualifiedName(), mmri.get___Annotation(), mmri.get___LastChangedAt(), mmri);
			info.setDeployUnit(mmri.get___DeployUnit());
			result.add(info);
		}
		return result;
	}

	/**
	 * Reads the associations of the instance mofId.
	 */
	public IAssociationsOfObject selectAssoc(IConnection connection, String associationId, String mofId) throws BaseException,
			BaseRuntimeException {
		String method = "selectAssoc(IConnection connection, String associationId, String mofId)";
		IAssociationsOfObject aoo = null;
		List workspaceSids = getWorkspaceSids(connection);
		MmrDbConnection con = MmrDbConnection.getMmrDbConnection(this, connection);
		try {
			PreparedStatement ps = con.getDbConnection().prepareStatement("SELECT WORKSPACE, XML FROM " + DBTABLEASSOCIATIONS + " WHERE MOFID = ? AND WORKSPACE = ?");
			ps.setString(1, mofId);
			// The same precedence as in select applies: the first workspace with a row for the
			// mofId decides, even if decoding that row gives null.
			for (int k = 0; k < workspaceSids.size(); k++) {
				ps.setInt(2, ((Integer) workspaceSids.get(k)).intValue());
				ResultSet res = ps.executeQuery();
				boolean found = res.next();
				if (found) {
					int workspaceSid = res.getInt(1);
					aoo = AssociationsOfObject.decodeAssocXML(connection, res.getString(2));
					if (aoo != null) {
						aoo.setWorkspaceName(getValueBySID(INumberRanges.WORKSPACE, workspaceSid));
						aoo.setState(StateEnum.STATE_UNCHANGED);
					}
				}
				res.close();
				if (found) {
					break;
				}
			}
			ps.close();
		} catch (Exception e) {
			connection.getRepository().writeThrowableToCategory(method, e);
		} finally {
			con.close(method);
		}
		return aoo;
	}

	/**
	 * Returns an HTML table row with the number of rows of the table.
	 */
	public String getTableCount(Table table) {
		String method = "getTableCount(Table table)";
		StringBuffer state = new StringBuffer();
		MmrDbConnection con = MmrDbConnection.getMmrDbConnection(this, CONNECTION_ID);
		try {
			PreparedStatement ps = con.getDbConnection().prepareStatement("SELECT COUNT(*) FROM " + table.getName());
			ResultSet res = ps.executeQuery();
			// An empty result counts as zero rows.
			long count = res.next() ? res.getLong(1) : 0L;
			res.close();
			ps.close();
			state.append("<tr><td>").append(table.getName()).append("</td><td>").append(count).append("</td></tr>\n");
		} catch (Exception e) {
			// On error the row is left out and an empty string is returned.
			Repository.writeThrowableToCategoryStatic(method, e);
		} finally {
			con.close(method);
		}
		return state.toString();
	}

	/**
	 * With the parameters "workspace" and "type": the stored search data of that type as XML; else
	 * the sizes of the tables and the number ranges as HTML.
	 */
	public String getMMRDBInformation(Map connectionParameters) {
		String method = "getMMRDBInformation(Map connectionParameters)";
		// Both parameters must be present; with only one of them, the HTML overview is produced.
		if (connectionParameters != null && connectionParameters.get("workspace") != null && connectionParameters.get("type") != null) {
			return attributesValuesDB.getMMRDBInformation(this, connectionParameters);
		}
		StringBuffer state = new StringBuffer();
		state.append("<table border=\"1\" cellspacing=\"0\" cellpadding=\"5\" >\n");
		Iterator iter = getTables().iterator();
		while (iter.hasNext()) {
			// Each table is counted on a pooled connection of its own.
			state.append(getTableCount((Table) iter.next()));
		}
		state.append("</table>\n");
		MmrDbConnection con = MmrDbConnection.getMmrDbConnection(this, CONNECTION_ID);
		try {
			// The connection is released even if getDBInformation throws, and the exception then
			// leaves this method.
			state.append(numberRange.getDBInformation(con.getDbConnection()));
		} finally {
			con.close(method);
		}
		// Details of the search tables are appended to the same buffer.
		attributesValuesDB.getMMRDBInformation(this, state);
		return state.toString();
	}

	public long getTimeLastDeployment() {
		String method = "getTimeLastDeployment()";
		long time = 0L;
		MmrDbConnection con = MmrDbConnection.getMmrDbConnection(this, CONNECTION_ID);
		try {
			PreparedStatement ps = con.getDbConnection().prepareStatement("SELECT MAX(LASTCHANGED) FROM " + DBTABLEDEPLOYUNITS);
			ResultSet res = ps.executeQuery();
			// MAX over no rows gives one row holding SQL NULL, which getLong turns into 0. An
			// error also leaves 0, so 0 means no deployment was found.
			if (res.next()) {
				time = res.getLong(1);
			}
			res.close();
			ps.close();
		} catch (Exception e) {
			Repository.writeThrowableToCategoryStatic(method, e);
		} finally {
			con.close(method);
		}
		return time;
	}
}
