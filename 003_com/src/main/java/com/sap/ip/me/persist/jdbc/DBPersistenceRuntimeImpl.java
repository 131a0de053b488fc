/*
 * Singleton runtime that hands out persistence managers per conversation id. Registered package
 * masters merge their class descriptors into one table per conversation, shared by the user-shared
 * and separated ids. DBManager builds managers from those tables, and they are cached in
 * FIFO-bounded pools. Transaction and plain persistence managers come from the same txManagerPool,
 * so both see the same DBPersistenceManagerImpl for an id. Registering after a manager exists
 * updates its table map. The reset methods roll back or release the pools and drop the DBManager,
 * which getDbManager lazily obtains again.
 */
package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.persist.app.PackagePersistenceMaster;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.core.PersistenceImplementation;
import com.sap.ip.me.api.persist.core.PersistenceManager;
import com.sap.ip.me.api.persist.core.PersistenceRuntime;
import com.sap.ip.me.api.persist.core.TransactionManager;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.core.ConversationIdHandler;
import com.sap.ip.me.persist.core.PersistenceCleaner;
import com.sap.ip.me.persist.core.PersistenceManagerTXWrapper;
import com.sap.ip.me.persist.core.TransactionManagerTXWrapper;
import com.sap.ip.me.utils.MeLinkedList;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;

public final class DBPersistenceRuntimeImpl extends PersistenceRuntime implements PersistenceCleaner {

    /**
     * Set by the first constructor call; it is never cleared here, so even after a reset a second
     * construction throws.
     */
    private static DBPersistenceRuntimeImpl INSTANCE = null;

    final static Trace TRACE = Trace.getInstance("MI/Persistence");

    /**
     * Holds at most two conversations' managers; a third id evicts the oldest.
     */
    private PersistenceManagerPool txManagerPool = new PersistenceManagerPool(2);

    /**
     * Package-visible pool of up to eight entries; commitAll, rollbackAll and release cover it
     * together with txManagerPool.
     */
    final PersistenceManagerPool spiPool = new PersistenceManagerPool(8);

    /**
     * Maps conversation id to a Hashtable of classtype to ClassDescriptor. The shared and
     * separated ids of one registration point to the same table object.
     */
    private Hashtable persistenceMasters = new Hashtable();

    private DBManager dbManager;

    private DBTransactionManagerAdapter txManagerAdapter;

    /**
     * Bounded cache keyed by conversation id, with fifoList recording insertion order for
     * eviction. An evicted manager is dropped without commit or rollback.
     */
    class PersistenceManagerPool {
        private Hashtable cache = new Hashtable();

        private MeLinkedList fifoList = new MeLinkedList();

        private final int poolSize;

        PersistenceManagerPool(int size) {
            poolSize = size;
        }

        /**
         * Replacing an existing id keeps its original FIFO position. Example with size 2 holding A
         * and B: writing C evicts A, leaving B, C; writing B again only swaps its value, so the
         * next new id evicts B. A poolSize of 0 or less means no limit.
         */
        void writeCache(String convid, Object txManager) {
            if (cache.containsKey(convid)) {
                cache.put(convid, txManager);
                return;
            }
            if (poolSize > 0 && cache.size() == poolSize)
                releaseOldestManager();
            // The id is appended only when it is not yet cached. Eviction follows the order of these
            // appends.
            fifoList.addLast(convid);
            cache.put(convid, txManager);
        }

        private void releaseOldestManager() {
            String deleteKey = (String) fifoList.removeFirst();
            cache.remove(deleteKey);
        }

        /**
         * Only drops entries; rollbackAll must run first if pending work has to be undone, as
         * resetPersistence does.
         */
        void release() {
            while (cache.size() > 0) {
                releaseOldestManager();
            }
        }

        Enumeration convIds() {
            return cache.keys();
        }

        Object readCache(String convid) {
            return cache.get(convid);
        }

        Object removeCache(String convid) {
            return cache.remove(convid);
        }

        /**
         * Dispatches by concrete type and skips entries of other types. The first exception stops
         * the loop, leaving later managers uncommitted.
         */
        void commitAll() throws PersistenceException {
            Enumeration managers = cache.elements();
            while (managers.hasMoreElements()) {
                Object next = managers.nextElement();
                if (next instanceof IPersistenceManagerImpl)
                    ((IPersistenceManagerImpl) next).commit();
                else if (next instanceof DBPersistenceManagerImpl)
                    ((DBPersistenceManagerImpl) next).commit();
            }
        }

        void rollbackAll() throws PersistenceException {
            Enumeration managers = cache.elements();
            while (managers.hasMoreElements()) {
                Object next = managers.nextElement();
                if (next instanceof IPersistenceManagerImpl)
                    ((IPersistenceManagerImpl) next).rollback();
                else if (next instanceof DBPersistenceManagerImpl)
                    ((DBPersistenceManagerImpl) next).rollback();
            }
        }

    }

    public DBPersistenceRuntimeImpl() {
        if (INSTANCE == null)
            INSTANCE = this;
        else {
            TRACE.log(60, "Illegal State: DBPersistenceruntime was already instantiated");
            throw new IllegalStateException("DBPersistenceruntime was already instantiated");
        }
    }

    /**
     * Last conversation id resolved by either public getter; each call overwrites it.
     */
    static String currentConvId;

    public TransactionManager getTransactionManager(VisibilityType visibility) throws PersistenceException {
        String convId = ConversationIdHandler.getInstance().getCurrentConversationId(visibility).getId();
        currentConvId = convId;
        return getTransactionManager(convId);
    }

    public PersistenceManager getPersistenceManager(VisibilityType visibility) throws PersistenceException {
        String convId = ConversationIdHandler.getInstance().getCurrentConversationId(visibility).getId();
        currentConvId = convId;
        return apiGetPersistenceManager(convId);
    }

    /**
     * The registered-master check runs even when a manager is cached. Each call builds a new
     * adapter and stores it in txManagerAdapter, replacing the previous one. Any creation failure
     * is logged and rethrown as an unchecked RuntimeException.
     */
    private synchronized TransactionManager getTransactionManager(String convId) throws PersistenceException {

        DBPersistenceManagerImpl txManager = (DBPersistenceManagerImpl) txManagerPool.readCache(convId);

        Hashtable cds = (Hashtable) persistenceMasters.get(convId);
        if (cds == null) {
            throw new PersistenceException("No PackagePersistenceMaster registered for MobileSolutionDescriptor {0}",
                    new Object[] { convId });
        }

        try {
            if (txManager == null) {
                txManager = this.getDbManager().createTransactionManager(convId, cds);
            }
            txManagerAdapter = new DBTransactionManagerAdapter(cds, txManager);
        } catch (Exception rt) {
            AppLog.getInstance("MI/Persistence").logException("Persistence could not be started", rt, false);
            throw new RuntimeException("Failed to generate TransactionManager Adapter");
        }

        txManagerPool.writeCache(convId, txManager);

        return new TransactionManagerTXWrapper(txManagerAdapter, txManagerAdapter.getTransaction());
    }

    /**
     * Unlike the transaction path, a cached manager is returned without checking registration. A
     * new wrapper is created on every call around the pooled manager.
     */
    private synchronized PersistenceManager apiGetPersistenceManager(String convId) throws PersistenceException {

        DBPersistenceManagerImpl txManager = (DBPersistenceManagerImpl) txManagerPool.readCache(convId);

        if (txManager == null) {
            Hashtable cds = (Hashtable) persistenceMasters.get(convId);
            if (cds == null) {
                throw new PersistenceException("No PackagePersistenceMaster registered for MobileSolutionDescriptor {0}",
                        new Object[] { convId });
            }

            try {
                txManager = this.getDbManager().createTransactionManager(convId, cds);
            } catch (SQLException e) {
                processSQLException(e, convId + " sql");
                AppLog.getInstance("MI/Persistence").logException(
                        "Persistence could not be initialized for ConvId " + convId, e, false);
                throw new PersistenceException("Failed to generate PersistenceManager");
            }

            txManagerPool.writeCache(convId, txManager);
        }
        return new PersistenceManagerTXWrapper(txManager);
    }

    /**
     * Registers the master under both visibility ids of the current conversation.
     */
    public void registerPersistenceMaster(PackagePersistenceMaster pm) throws PersistenceException {
        String convId_shared = ConversationIdHandler.getInstance().getCurrentConversationId(VisibilityType.USER_SHARED).getId();
        String convId_separated = ConversationIdHandler.getInstance().getCurrentConversationId(VisibilityType.SEPARATED).getId();
        registerPersistenceMaster(pm, convId_shared, convId_separated);
    }

    /**
     * Only a cached manager is updated. An id not in the pool is skipped, and a manager created
     * later reads the merged descriptors at creation.
     */
    private void adjustPersistenceManager(String convId) throws PersistenceException {
        try {
            Enumeration enumeration = txManagerPool.convIds();
            while (enumeration.hasMoreElements()) {
                String conv = (String) enumeration.nextElement();
                if (conv != null && conv.equals(convId)) {
                    DBPersistenceManagerImpl pm = (DBPersistenceManagerImpl) txManagerPool.readCache(convId);
                    this.getDbManager().setTableMap(pm, convId, (Hashtable) persistenceMasters.get(convId));
                }
            }
        } catch (java.sql.SQLException e) {
            processSQLException(e, "sql");
            throw new DBPersistenceException(e);
        }
    }

    /**
     * The lookup uses the shared id only. If that id has no table yet, one new table is stored
     * under both ids, so later registrations for either id fill the same table.
     */
    private void registerPersistenceMaster(PackagePersistenceMaster pm, String convId_shared, String convId_separated)
            throws PersistenceException {

        Hashtable cds = (Hashtable) persistenceMasters.get(convId_shared);
        if (cds == null) {
            cds = new Hashtable();
            persistenceMasters.put(convId_shared, cds);
            persistenceMasters.put(convId_separated, cds);
        }
        fillClassDescriptors(cds, pm);

        adjustPersistenceManager(convId_shared);
        adjustPersistenceManager(convId_separated);

    }

    /**
     * The first descriptor registered for a classtype wins and later ones are only counted.
     * Example: cds holds A and the master offers A and B, so B is added and the trace shows 1/1/2.
     * The returned table is the one passed in.
     */
    private Hashtable fillClassDescriptors(Hashtable cds, PackagePersistenceMaster ppm) {

        int numberOfNew = 0;
        int numberOfOld = 0;
        String[] classtypes = ppm.getClasstypes();
        for (int i = 0; i < classtypes.length; i++) {
            if (!cds.containsKey(classtypes[i])) {
                cds.put(classtypes[i], ppm.getClassDescriptor(classtypes[i]));
                numberOfNew++;
            } else
                numberOfOld++;
        }

        if (TRACE.isLogging(90)) {
            TRACE.log(90, "PersistenceMaster " + ppm.hashCode()
                    + " registration status: classytpes new/skipped/overall {0}/{1}/{2}", Integer.toString(numberOfNew),
                    Integer.toString(numberOfOld), Integer.toString(cds.size()));
        }
        return cds;

    }

    /**
     * Scans every conversation's table in Hashtable order and returns the first match, or null if
     * no table has the classtype. A table shared by two ids may be visited twice.
     */
    public ClassDescriptor getClassDescriptor(String classtype) {
        ClassDescriptor cdes;
        Enumeration e = persistenceMasters.elements();
        while (e.hasMoreElements()) {
            Hashtable cds = (Hashtable) e.nextElement();
            cdes = (ClassDescriptor) cds.get(classtype);
            if (cdes != null)
                return cdes;
        }
        return null;
    }

    /**
     * Lazy and unsynchronized. A failure to obtain the manager becomes an unchecked
     * RuntimeException.
     */
    final DBManager getDbManager() {
        if (dbManager == null) {
            try {
                PersistenceImplementation prov = PersistenceImplementation.getImplementation();
                dbManager = (DBManager) prov.getDBManagerInstance();
            } catch (Exception exc) {
                TRACE.logException("Error while creating Instance of DBManager", exc, true);
                throw new RuntimeException("DatabaseManager could not be instantiated");
            }
        }
        return dbManager;
    }

    /**
     * The connection is committed first so pending work is written before the conversation's data
     * is deleted. After getDbManager returns, the field is set, so it is used directly.
     */
    public void deleteAllDataForConversationId(String convId) throws PersistenceException {
        try {
            this.getDbManager().getConnection().commit();
            dbManager.deleteAllDataForConversationId(convId);
        } catch (SQLException e) {
            processSQLException(e, "deleteAllDataForConvId");
            throw new DBPersistenceException(e);
        }
    }

    protected DBTransactionManagerAdapter getTransactionManagerAdapter() {
        return this.txManagerAdapter;
    }

    /**
     * Logs at level 50 and, unlike the persistence manager's version, includes the exception
     * message.
     */
    public final static void processSQLException(SQLException sqe, String msg) {
        TRACE.logException(sqe, true);
        TRACE.log(50, msg + " - error code: {0} SQL state: {1} Message: {2}", Integer.toString(sqe.getErrorCode()),
                sqe.getSQLState(), sqe.getMessage());
    }

    /**
     * Rollback failures are ignored, and the first one ends that pool's rollback. The DBManager
     * reference is dropped whether or not its reset succeeds, so the next getDbManager fetches a
     * fresh one.
     */
    public void resetPersistence() {
        try {
            txManagerPool.rollbackAll();
            spiPool.rollbackAll();
        } catch (PersistenceException pe) {
            // ignored
        }
        persistenceMasters.clear();
        txManagerPool.release();
        spiPool.release();
        try {
            getDbManager().resetPersistence();
            dbManager = null;
        } catch (SQLException sqe) {
            DBPersistenceManagerImpl.processSQLException(sqe, "_reset()");
        } finally {
            dbManager = null;
        }
    }

    /**
     * No rollback here. The connection is closed only if a DBManager was already obtained, and the
     * reference is always dropped afterwards.
     */
    public void _reset() {
        TRACE.log(70, "_reset() was triggered");

        persistenceMasters.clear();
        txManagerPool.release();
        spiPool.release();

        if (dbManager != null) {
            try {
                dbManager.closeConnection();
            } catch (SQLException sqe) {
                DBPersistenceManagerImpl.processSQLException(sqe, "_reset()");
            } finally {
                dbManager = null;
            }
        }
    }

    final DBTableManager getTableManager() {
        return this.getDbManager().getTableManager();
    }

    /**
     * All pooled managers are committed first, spi pool before transaction pool. A commit failure
     * throws before optimization starts, and a false result from DBManager becomes a
     * PersistenceException.
     */
    public void optimizeDatabase() throws PersistenceException {
        TRACE.log(70, "optimizeDatabase() was triggered");

        // All Persistence managers need to be commited
        spiPool.commitAll();
        txManagerPool.commitAll();

        boolean success = this.getDbManager().optimizeDatabase();
        if (!success) {
            throw new PersistenceException("Error during optimizeDatabase()");
        }
        TRACE.log(70, "optimizeDatabase() has finished");
    }

    /**
     * Closes the connection if a DBManager is still held when the runtime is collected.
     */
    protected void finalize() {
        if (dbManager != null) {
            try {
                dbManager.closeConnection();
            } catch (SQLException sqe) {
                processSQLException(sqe, "Error during finalize()");
            }
        }
    }

}
