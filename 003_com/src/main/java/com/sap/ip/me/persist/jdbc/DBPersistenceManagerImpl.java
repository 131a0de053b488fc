/*
 * Implements the persistence manager on top of one JDBC connection, routing each entity to a
 * DBEntityStore that the store factory picks by classtype. Each write validates its arguments,
 * runs the store operation, records the store in commitList and clears the store's in-use list.
 * errorFlag records whether the latest write threw. commit and rollback act on the shared
 * connection first, then on every recorded store, then empty the list. Reads and queries go
 * straight to a store or to the connection and touch neither commitList nor errorFlag.
 */
package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.app.EntityFactory;
import com.sap.ip.me.api.persist.app.PersistableEntity;
import com.sap.ip.me.api.persist.core.PersistedObjectFactory;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.core.PersistenceManager;
import com.sap.ip.me.api.persist.core.TreeOptionType;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.persist.query.JQuery;
import com.sap.ip.me.api.persist.query.JQueryParameterSet;
import com.sap.ip.me.api.persist.query.JQueryResult;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.services.MeIterator;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

final public class DBPersistenceManagerImpl implements PersistenceManager {

    private final static Trace TRACE = Trace.getInstance("MI/Persistence");

    /**
     * Stores changed since the last commit or rollback, in the order they were first touched, each
     * listed once. Package-visible.
     */
    final Vector commitList = new Vector();

    /**
     * Set from the outcome of the most recent write call only, so a successful write after a
     * failed one sets it back to false. commit and rollback also reset it.
     */
    private boolean errorFlag = false;

    private DBConnectionManager connectionMngr;

    private final DBEntityStoreFactory entityStoreFactory;

    public DBPersistenceManagerImpl(DBTableMap tableNameMap, DBConnectionManager connectionMngr, DBConnectionDelegate delegate) {
        this.connectionMngr = connectionMngr;
        // The factory is built once and kept for the manager's lifetime; setTableMap and
        // registerEntityFactory change it in place.
        this.entityStoreFactory = new DBEntityStoreFactory(tableNameMap, delegate);
    }

    protected DBEntityStoreFactory getEntityStoreFactory() {
        return entityStoreFactory;
    }

    /**
     * If validate or the store call throws, success stays false, the finally block sets errorFlag
     * and the exception still propagates. On success the store is listed for commit and its in-use
     * list is cleared, in that order.
     */
    public void insert(PersistableEntity entity, TreeOptionType treeOption) throws PersistenceException {
        boolean success = false;
        try {
            DBEntityStore store = this.validate(entity, treeOption);
            store.insert(entity, treeOption);
            this.addStoreToCommitList(store);
            store.clearInUseList();
            success = true;
        } finally {
            // clear the error flag if the method returned gracefully
            this.errorFlag = !success;
        }
    }

    /**
     * update maps to the store's insertOrUpdate, while modify maps to the store's update.
     */
    public void update(PersistableEntity entity, TreeOptionType treeOption) throws PersistenceException {
        boolean success = false;
        try {
            DBEntityStore store = this.validate(entity, treeOption);
            store.insertOrUpdate(entity, treeOption);
            this.addStoreToCommitList(store);
            store.clearInUseList();
            success = true;
        } finally {
            // clear the error flag if the method returned gracefully
            this.errorFlag = !success;
        }
    }

    public void modify(PersistableEntity entity, TreeOptionType treeOption) throws PersistenceException {
        boolean success = false;
        try {
            DBEntityStore store = this.validate(entity, treeOption);
            store.update(entity, treeOption);
            this.addStoreToCommitList(store);
            store.clearInUseList();
            success = true;
        } finally {
            // clear the error flag if the method returned gracefully
            this.errorFlag = !success;
        }
    }

    /**
     * Reads always load with TreeOptionType.SKELETON and leave commitList and errorFlag unchanged.
     */
    public PersistableEntity get(ClassDescriptor desc, String entityKey) throws PersistenceException {
        return this.validate(desc).get(entityKey, TreeOptionType.SKELETON);
    }

    public MeIterator get(Query query) throws PersistenceException {
        return this.validate(query).get(query, TreeOptionType.SKELETON);
    }

    public int getCount(Query query) throws PersistenceException {
        return this.validate(query).getCount(query);
    }

    public MeIterator getAll(ClassDescriptor desc) throws PersistenceException {
        return this.validate(desc).getAll(TreeOptionType.SKELETON);
    }

    public void registerEntityFactory(EntityFactory factory) {
        this.entityStoreFactory.setEntityFactory(factory);
    }

    public boolean entityFactoryIsRegistered() {
        return this.entityStoreFactory.entityFactoryIsSet();
    }

    public PersistedObjectFactory getPersistedObjectFactory() {
        return DBPersistedObjectFactory.getInstance();
    }

    public void setTableMap(DBTableMap map) {
        this.entityStoreFactory.setTableMap(map);
    }
    
    protected DBEntityStoreFactory getStoreFactory() {
        return this.entityStoreFactory;
    }

    /**
     * Shared by commit, rollback and executeQuery. It logs the exception, then one line with the
     * driver error code and SQL state.
     */
    final static void processSQLException(SQLException sqe, String msg) {
        TRACE.logException(sqe, true);
        TRACE.log(msg + " - error code: {0} SQL state: {1}", Integer.toString(sqe.getErrorCode()), sqe.getSQLState());
    }

    /**
     * After a failed write, commit rolls back all pending work and throws instead. With an empty
     * commitList no JDBC commit is issued. Otherwise the connection is committed before any store.
     * The list is cleared only after every store committed. A SQLException triggers a full
     * rollback before it is wrapped and rethrown.
     */
    public void commit() throws PersistenceException {
        if (this.errorFlag) {
            this.rollback();
            throw new PersistenceException("Commit() was called after errors in transaction. Transaction has been rolled back.");
        }
        if (this.commitList.size() > 0) {
            try {
                connectionMngr.getConnection().commit();
                Enumeration enumeration = this.commitList.elements();
                while (enumeration.hasMoreElements()) {
                    DBEntityStore store = (DBEntityStore) enumeration.nextElement();
                    store.commit();
                }
                this.commitList.removeAllElements();
            } catch (SQLException e) {
                this.rollback();
                processSQLException(e, "commit()");
                throw new DBPersistenceException(e);
            }
        } else {
            TRACE.log(90, "commit() skipped due to no changes");
        }
    }

    /**
     * The finally block runs even if the connection rollback throws. Every listed store is
     * therefore rolled back, the list emptied and errorFlag cleared, and the wrapped exception
     * still propagates afterwards.
     */
    public void rollback() throws PersistenceException {

        try {
            this.connectionMngr.getConnection().rollback();
        } catch (SQLException e) {
            this.errorFlag = false;
            processSQLException(e, "rollback()");
            throw new DBPersistenceException(e);
        } finally {
            Enumeration enumeration = this.commitList.elements();
            while (enumeration.hasMoreElements()) {
                DBEntityStore store = (DBEntityStore) enumeration.nextElement();
                store.rollback();
            }
            this.commitList.removeAllElements();
            this.errorFlag = false;
        }
    }

    public void delete(PersistableEntity entity, TreeOptionType treeOption) throws PersistenceException {
        boolean success = false;
        try {
            DBEntityStore store = this.validate(entity, treeOption);
            store.delete(entity, treeOption);
            this.addStoreToCommitList(store);
            store.clearInUseList();
            success = true;
        } finally {
            // clear the error flag if the method returned gracefully
            this.errorFlag = !success;
        }
    }

    public void deleteAll(ClassDescriptor cdes, TreeOptionType treeOption) throws PersistenceException {
        boolean success = false;
        try {
            DBEntityStore store = this.validate(cdes, treeOption);
            // Unlike the other writes, the store is listed before the operation runs. If deleteAll
            // throws, the store stays in commitList and the next rollback or refused commit still
            // reaches it.
            this.addStoreToCommitList(store);
            store.deleteAll(treeOption);
            store.clearInUseList();
            success = true;
        } finally {
            // clear the error flag if the method returned gracefully
            this.errorFlag = !success;
        }

    }

    /**
     * Vector.contains compares with equals, so a store touched by several writes is committed or
     * rolled back only once.
     */
    final private void addStoreToCommitList(DBEntityStore store) {
        if (!this.commitList.contains(store)) {
            this.commitList.addElement(store);
        }
    }

    /**
     * No-op: work runs on the connection as it is, and doWait is ignored.
     */
    public void beginTransaction(boolean doWait) throws PersistenceException {
        // note: Transactions are not being started explicitly
    }

    /**
     * Each validate overload throws NullPointerException for a null argument, then asks the
     * factory for the store of the relevant classtype.
     */
    final private DBEntityStore validate(Query query) throws PersistenceException {
        if (query == null)
            throw new NullPointerException("query parameter");
        return this.getEntityStoreFactory().getEntityStore(query.getClasstype());
    }

    final private DBEntityStore validate(ClassDescriptor cdes) throws PersistenceException {
        if (cdes == null)
            throw new NullPointerException("PersistenceManager class descriptor parameter");
        return this.getEntityStoreFactory().getEntityStore(cdes.getClasstype());
    }

    final private DBEntityStore validate(ClassDescriptor cdes, TreeOptionType option) throws PersistenceException {
        if (option == null)
            throw new NullPointerException("PersistenceManager treeoptiontype parameter");
        return this.validate(cdes);
    }

    /**
     * The tree option is checked before the entity. The persisted object must be non-null because
     * its classtype selects the store.
     */
    final private DBEntityStore validate(PersistableEntity ent, TreeOptionType option) throws PersistenceException {
        if (option == null)
            throw new NullPointerException("PersistenceManager treeoptiontype parameter");
        if (ent == null)
            throw new NullPointerException("PersistenceManager entity parameter");
        if (ent.getPersistedObject() == null) {
            throw new NullPointerException("PersistableEntity parameter invalid (persisted object null) entity="
                    + ent.getClass().getName());
        }
        return this.getEntityStoreFactory().getEntityStore(ent.getPersistedObject().getClasstype());
    }

    /**
     * The query is cast to DBJQueryImpl, so any other JQuery implementation fails with
     * ClassCastException. A SQLException is wrapped in a plain PersistenceException rather than
     * DBPersistenceException.
     */
    public JQueryResult executeQuery(JQuery query, JQueryParameterSet params, int startIdx, int maxCount)
            throws PersistenceException {

        try {
            return ((DBJQueryImpl) query).execute(connectionMngr.getConnection(), this.entityStoreFactory.getTableMap(),
                    params, startIdx, maxCount);
        } catch (SQLException e) {
            processSQLException(e, "Cannot get connection");
            throw new PersistenceException(e);
        }

    }

    /**
     * The shorter overloads default to no parameters, start index 0 and maxCount -1.
     */
    public JQueryResult executeQuery(JQuery query, JQueryParameterSet params) throws PersistenceException {
        return this.executeQuery(query, params, 0, -1);
    }

    public JQueryResult executeQuery(JQuery query, int startIdx, int maxCount) throws PersistenceException {
        return this.executeQuery(query, null, startIdx, maxCount);
    }

    public JQueryResult executeQuery(JQuery query) throws PersistenceException {
        return this.executeQuery(query, null, 0, -1);
    }

}
