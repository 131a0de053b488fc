package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.query.JQuery;
import com.sap.ip.me.api.persist.query.JQueryParameterSet;
import com.sap.ip.me.api.persist.query.JQueryResult;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.persist.core.TxList;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;
import com.sap.ip.me.spi.persist.ICondition;
import com.sap.ip.me.spi.persist.IJQueryFilter;
import com.sap.ip.me.spi.persist.IPersistenceContainer;
import com.sap.ip.me.spi.persist.IPersistenceException;
import com.sap.ip.me.spi.persist.IPersistenceManager;
import com.sap.ip.me.spi.persist.IPersistenceWriter;
import com.sap.ip.me.spi.persist.IQuery;
import com.sap.ip.me.utils.MeIteratorVectorImpl;

import java.sql.SQLException;
import java.util.Vector;

/**
 * This class is the implementation of the entity management methods of the internal persistence layer API
 * (IPersistenceManager) for one conversation id. It offers methods to manipulate entities (e.g. get object with a key),
 * tracks the changed tables and commits or rolls them back together with the database connection.
 */
public class IPersistenceManagerImpl implements IPersistenceManager {

	/**
	 * Holds each table written in the current transaction exactly once; commit() and rollback()
	 * pop them all.
	 */
	private final TxList        commitList = new TxList(10);
	private final DBTableManager tabProv;
	private final String convId;
	private final DBManager    connectionMngr;
	/**
	 * Each write overwrites this in its finally block, so it reflects only the most recent write:
	 * a later successful write clears an earlier failure.
	 */
	private boolean errorFlag = false;
	private boolean ignoreErrorFlag = false;

	private final IPersistenceWriterImpl charProcessor;
	
	private static final Trace TRACE = Trace.getInstance("MI/Persistence");

	protected IPersistenceManagerImpl(String convId, DBManager dbManager, DBTableManager tabProv) {
		this.convId = convId;
		this.tabProv = tabProv;
		this.connectionMngr = dbManager;
		charProcessor = new IPersistenceWriterImpl(tabProv, dbManager, convId);
	}

	/**
	 * Will be ignored for this implementation.
	 */
	public void beginTransaction(boolean wait) {
	}

	/**
	 * Makes commit() go on even if errors occurred in the transaction.
	 */
	public void _ignoreErrorFlag() {
		ignoreErrorFlag = true;
	}

	/**
	 * Inserts the container into its table and registers the table for commit.
	 */
	public void insert(IPersistenceContainer p) {
		// Starts as true so that any exception thrown below leaves errorFlag set when the finally
		// block runs.
		boolean failed = true;
		try {
			Table tab = getTable(p.descriptor());
			tab.insert((IPersistenceContainerImpl) p);
			addStoreToCommitList(tab);
			failed = false;
		} finally {
			errorFlag = failed;
		}
	}

	/**
	 * Updates the persistent image of the container in the database
	 */
	public void update(IPersistenceContainer p) {
		boolean failed = true;
		try {
			Table tab = getTable(p.descriptor());
			tab.update((IPersistenceContainerImpl) p);
			addStoreToCommitList(tab);
			failed = false;
		} finally {
			errorFlag = failed;
		}
	}

	/**
	 * Loads the entity with the specified primary key (if present in the database).
	 * @param des
	 * @param key
	 * @return entity
	 */
	public IPersistenceContainer get(IClassDescriptor des, Object key) {
		Table tab = getTable(des);
		return tab.get(key);
	}

	/**
	 * Loads one field of the entity with the specified primary key (if present in the database).
	 * @param des
	 * @param key
	 * @return field value
	 */
	public Object get(IClassDescriptor des, IAttributeDescriptor att, Object key) {
		Table tab = getTable(des);
		return tab.getSingleColumn(att, key);
	}

	/**
	 * Deletes the entity with the given primary key from the database.
	 */
	public boolean delete(IClassDescriptor des, Object key) {
		boolean failed = true;
		try {
			Table tab = getTable(des);
			// With blobs, the row is loaded first so that the delete can reach its blob handles.
			// Without blobs, it is deleted by key and never loaded.
			if( ((IClassDescriptorImpl)des).hasBlobs ) {
				IPersistenceContainer pc = tab.get(key);
				boolean ret = tab.delete(pc);
				addStoreToCommitList(tab);
				failed = false;
				return ret;
			} else {
				boolean ret =  tab.deleteForKey(key);
				addStoreToCommitList(tab);
				failed = false;
				return ret;
			}
		} finally {
			errorFlag = failed;
		}
	}

	/**
	 * Returns TRUE, if the entity is present in the database.
	 */
	public boolean contains(IClassDescriptor des, Object key) {
		Table tab = getTable(des);
		return tab.contains(key);
	}

	/**
	 * Returns the entries matching the query.
	 */
	public MeIterator get(IQuery query) {
		Table tab = getTable(query.getIClassDescriptor());
		Vector result = tab.getByQuery(query);
		return new MeIteratorVectorImpl(result);
	}

	/**
	 * Returns the entries matching the condition.
	 * @return iterator
	 */
	public MeIterator get(IClassDescriptor des, ICondition cond) {
		Table tab = getTable(des);
		Vector result = tab.getByCondition(cond);
		return new MeIteratorVectorImpl(result);
	}

	/**
	 * Selects a Count()
	 * @param query
	 * @return counted
	 */
	public int getCount(IQuery query) {
		Table tab = getTable(query.getIClassDescriptor());
		return tab.getCountByQuery(query);
	}

	/**
	 * Commits all changes of the current transaction.
	 */
	public void commit() {
		try {
			// After a failed write, the whole transaction is rolled back and the caller gets an
			// exception instead of a commit, unless _ignoreErrorFlag() was called.
			if( errorFlag && ignoreErrorFlag == false) {
				final String text = "commit() was called after errors in transaction. Transaction has been rolled back.";
				TRACE.log(50, text);
				rollback();
				throw new IPersistenceException(text);
			}
			errorFlag = false;
			// Commit is skipped when no table was written, the writer has no changes and no table
			// was created in this transaction.
			if( commitList.size() > 0 || charProcessor.changes || tabProv.createdInTransaction.size() > 0 ) {
				// The database commits first. If it throws SQLException, the tables stay in
				// commitList and keep their uncommitted state.
				connectionMngr.getConnection().commit();
				// The size is read once before the loop, because pop() shrinks the list on each
				// pass.
				int max = commitList.size();
				for (int i = 0; i < max; i++) {
					Table tab = (Table)commitList.pop();
					tab.commit();
				}
				tabProv.commit();
				charProcessor.changes = false;
			} else {
				TRACE.log(90, "commit() skipped due to no changes");
			}
		} catch (SQLException e) {
			DBPersistenceRuntimeImpl.processSQLException(e, "Error during commit()");
			throw new IPersistenceException(e);
		}
	}

	/**
	 * Discards all changes of the current transaction.
	 */
	public void rollback() {
		if( commitList.size() > 0 || charProcessor.changes || tabProv.createdInTransaction.size() > 0 ) {
			try {
				TRACE.log(90, "rollback() called on PersistenceManager");
				connectionMngr.getConnection().rollback();
			} catch (SQLException e) {
				TRACE.logException(50, "rollback error", e, false);
				connectionMngr.restoreConnection();
				return;
			} finally {
				int max = commitList.size();
				for (int i = 0; i < max; i++) {
					Table tab = (Table)commitList.pop();
					tab.rollback();
				}
				tabProv.rollback(convId);
				// Cleared so that the next getTable() asks the table manager again instead of
				// reusing a table from the rolled-back transaction.
				cachedTable = null;
				errorFlag = false;
				charProcessor.clear();
			}
		} else {
			errorFlag = false;
			TRACE.log(90, "rollback() was ignored because nothing was changed");
		}
	}

	/**
	 * Deletes mutliple lines specified by a condition
	 * @param des
	 * @param cond
	 */
	public void deleteMultiple(IClassDescriptor des, ICondition cond) {
		boolean failed = true;
		try {
			Table tab = getTable(des);
			tab.deleteMultiple(cond);
			addStoreToCommitList(tab);
			failed = false;
		} finally {
			errorFlag = failed;
		}
	}

	/**
	 * Update mutliple columns specified by a condition
	 * @param des
	 * @param cond
	 */
	public void updateMultiple(IClassDescriptor des, IAttributeDescriptor[] columns, Object[] values, ICondition cond) {
		boolean failed = true;
		try {
			// This check throws inside the try, so a length mismatch also sets errorFlag.
			if (columns.length != values.length) {
				throw new IllegalArgumentException("Column[].length != Value[].length");
			}
			Table tab = getTable(des);
			tab.updateMultiple(columns, values, cond);
			addStoreToCommitList(tab);
			failed = false;
		} finally {
			errorFlag = failed;
		}
	}

	/**
	 * returns all persisted entities from db as iterator
	 * @param des
	 * @return iterator
	 */
	public MeIterator getAll(IClassDescriptor des) {
		Table tab = getTable(des);
		Vector result = tab.getAll();
		return new MeIteratorVectorImpl(result);
	}
	
	/**
	 * Drops all tables of this conversation; not allowed during a pending transaction.
	 */
	public void dropAllTables() {
		// Only an empty commitList counts as "no pending transaction"; writer changes and newly
		// created tables are not checked here.
		if( commitList.size() == 0 ) {
			cachedTable = null;
			charProcessor.clear();
			tabProv.dropTables(convId);
		} else {
			throw new IPersistenceException("Cannot drop tables during pending transaction. Call rollback() or commit() first");
		}
	}
	
	/** Executes a JQuery */
	public JQueryResult executeQuery(JQuery query, JQueryParameterSet params, int offset, int count, IJQueryFilter filter) {
		try {
			return ((DBJQueryImpl)query).spiExecute( connectionMngr.getConnection(), tabProv.getTableMap(convId), params, offset, count, filter);
		} catch (SQLException ex) {
			DBPersistenceManagerImpl.processSQLException(ex, "Cannot execute JQuery");
			throw new IPersistenceException("Cannot execute JQuery",ex);
		}
	}

	/**
	 * get the PersistenceWriter that is contained in this PersistenceManager
	 * @return current writer
	 */
	public final IPersistenceWriter getPersistenceWriter() {
		return charProcessor;
	}

	/** adds an item to the list of commited items if the same isn't already in there */	
	private final void addStoreToCommitList(Table tab) {
		// Tables are compared by instance, so one table is committed or rolled back once, however
		// many writes touched it.
		if( ! commitList.containsInstance(tab) ) {
			commitList.push(tab);
		}
	}
	
	private Table cachedTable = null;
	
	private final Table getTable( IClassDescriptor des ) {
		// A one-entry cache matched by descriptor name: another descriptor object with the same
		// name gets the cached table.
		if( cachedTable != null && des.getName().equals(cachedTable.classDesc.getName()) ) return cachedTable;
		cachedTable = tabProv.getTable(convId, (IClassDescriptorImpl)des, connectionMngr);
		return cachedTable;
	}

	/**
	 * will drop a table
	 * @param des
	 */
	public void dropTable(IClassDescriptor des) {
		if( des != null ) {
			if( commitList.size() > 0 ) {
				throw new IllegalStateException("Cannot drop a table during pending transaction!");
			} else {
				// The cached table is dropped along with the table, so getTable() will not return
				// it afterwards.
				if( cachedTable != null && des.getName().equals(cachedTable.classDesc.getName()) ) {
					cachedTable = null;
				}
				tabProv.dropTable(des, convId);
			}
		} else {
			throw new IllegalArgumentException("Descriptor is null!");
		}
	}
}
