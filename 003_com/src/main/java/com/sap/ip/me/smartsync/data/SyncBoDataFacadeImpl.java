/*
 * Reads, counts, queries, inserts, replaces and deletes SyncBos and their rows on top of a
 * persistence adapter and row managers, which the data runtime supplies at construction. Most
 * public methods wrap their work in a transaction begun on the adapter. They commit on success and
 * then null the local handle, so the finally block rolls back only when an exception left the
 * transaction open. Delete, insert and replace first refuse to run while the runtime is in reset
 * mode or in an inconsistent state. Top rows are reached through the top row manager, and other
 * rows through the runtime's per-descriptor row managers. executeQuery opens a transaction only
 * when none is running, and it reuses a cached filter that hides deleted rows.
 */
package com.sap.ip.me.smartsync.data;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.query.JQuery;
import com.sap.ip.me.api.persist.query.JQueryParameterSet;
import com.sap.ip.me.api.persist.query.JQueryResult;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.persist.query.RelationalOperatorType;
import com.sap.ip.me.api.services.MeIterator;
import com.sap.ip.me.api.smartsync.ModificationNotAllowedException;
import com.sap.ip.me.api.smartsync.Row;
import com.sap.ip.me.api.smartsync.RowCollection;
import com.sap.ip.me.api.smartsync.RowDescriptor;
import com.sap.ip.me.api.smartsync.RowDescriptorIterator;
import com.sap.ip.me.api.smartsync.RowList;
import com.sap.ip.me.api.smartsync.SmartSyncException;
import com.sap.ip.me.api.smartsync.SmartSyncTransactionManager;
import com.sap.ip.me.api.smartsync.SyncBo;
import com.sap.ip.me.api.smartsync.SyncBoCollection;
import com.sap.ip.me.api.smartsync.SyncBoDataFacade;
import com.sap.ip.me.api.smartsync.SyncBoDescriptor;
import com.sap.ip.me.api.smartsync.SyncBoDescriptorIterator;
import com.sap.ip.me.api.smartsync.SyncBoList;
import com.sap.ip.me.smartsync.meta.AbstractRowDescriptor;
import com.sap.ip.me.smartsync.meta.ChildRowDescriptor;
import com.sap.ip.me.smartsync.meta.TopRowDescriptor;
import com.sap.ip.me.smartsync.persadp.PersistenceAdapterImpl;
import com.sap.ip.me.smartsync.persadp.Transaction;
import com.sap.ip.me.spi.persist.IJQueryFilter;

import java.math.BigInteger;
import java.util.Enumeration;

/**
 * This class provides data related functionality for SyncBo's.
 */
public final class SyncBoDataFacadeImpl implements SyncBoDataFacade {

    /**
     * Taken from the runtime once in the constructor and used for top-row creation, lookup and
     * bulk deletion of clean rows.
     */
    private final TopRowManager topRowManager;
    private final PersistenceAdapterImpl persistenceAdapter;
    private final DataRuntimeImpl dataRuntime;

    /**
     * Created on the first executeQuery call and reused afterwards; it keeps only rows whose state
     * attribute is lower than State.FIRST_DEL_STATE.
     */
    private IJQueryFilter deletedRowFilter;

    /**
     * Package-visible, so instances are built from within this package; manager and adapter are
     * fetched once here and kept in final fields.
     */
    SyncBoDataFacadeImpl(DataRuntimeImpl dataRuntime) {
        this.dataRuntime = dataRuntime;
        topRowManager = dataRuntime.getTopRowManager();
        persistenceAdapter = dataRuntime.getPersistenceAdapter();
    }

    /**
     * 
     * @see com.sap.ip.me.api.smartsync.SyncBoDataFacade#createEmptySyncBo(SyncBoDescriptor
     *      desc)
     */
    public SyncBo createEmptySyncBo(SyncBoDescriptor desc) throws ModificationNotAllowedException {
        // Same transaction pattern as the other methods: tx is reset to null right after commit,
        // so the finally block rolls back only if create, getSyncBoImpl or commit threw.
        Transaction tx = null;
        try {
            tx = persistenceAdapter.beginTransaction();
            // The descriptor must be a TopRowDescriptor; otherwise the ClassCastException is
            // thrown inside the try and the open transaction is rolled back.
            TopRow topRow = topRowManager.create((TopRowDescriptor) desc);
            SyncBo ret = topRow.getSyncBoImpl();
            persistenceAdapter.commit(tx);
            tx = null;
            return ret;
        } finally {
            if (tx != null) {
                persistenceAdapter.rollback(tx);
            }
        }
    }

    public void deleteSyncBo(SyncBo syncBo) throws PersistenceException, ModificationNotAllowedException {
        Transaction tx = null;
        // Both state checks run before any transaction is begun, so a refused delete leaves
        // nothing to roll back.
        if (dataRuntime.inResetMode()) {
            throw new ModificationNotAllowedException("deleteSyncBo is not allowed in reset mode. ");
        }

        if (dataRuntime.isInconsistentState()) {
            throw new ModificationNotAllowedException(
                    "The data is inconsistent please reset the client data to ensure consistency");
        }
        try {
            tx = persistenceAdapter.beginTransaction();
            // The SyncBo must be a SyncBoProxy; its backing top row does the actual delete inside
            // this transaction.
            TopRow row = ((SyncBoProxy) syncBo).getRow();
            row.delete();
            persistenceAdapter.commit(tx);
            tx = null;
        } finally {
            if (tx != null) {
                persistenceAdapter.rollback(tx);
            }
        }
    }

    public SyncBo getSyncBo(SyncBoDescriptor syncBoDesc, String key) throws PersistenceException {
        // The key is parsed as a decimal BigInteger, so non-numeric text throws
        // NumberFormatException and a null key throws NullPointerException before the delegate's
        // own null handling is reached.
        return getSyncBo(syncBoDesc, new BigInteger(key));
    }

    public SyncBoCollection getSyncBos(SyncBoDescriptor syncBoDesc) throws PersistenceException {
        Transaction tx = null;
        try {
            tx = persistenceAdapter.beginTransaction();
            // Rows are fetched by the SyncBo descriptor's top row descriptor and wrapped in a
            // collection before the commit.
            MeIterator rc = topRowManager.get((TopRowDescriptor) syncBoDesc.getTopRowDescriptor());
            SyncBoCollection ret = new SyncBoCollectionImpl(rc);
            persistenceAdapter.commit(tx);
            tx = null;
            return ret;
        } finally {
            if (tx != null) {
                persistenceAdapter.rollback(tx);
            }
        }
    }

    public SyncBoList getSyncBos(Query query) throws PersistenceException {
        Transaction tx = null;
        try {
            tx = persistenceAdapter.beginTransaction();
            // Only queries of type QueryWrapper are accepted; the top row manager runs the wrapper
            // and the result iterator is wrapped as a list.
            QueryWrapper queryWrapper = (QueryWrapper) query;
            MeIterator rl = topRowManager.get(queryWrapper);
            SyncBoList ret = new SyncBoListImpl(rl);
            persistenceAdapter.commit(tx);
            tx = null;
            return ret;
        } finally {
            if (tx != null) {
                persistenceAdapter.rollback(tx);
            }
        }
    }

    public int size(Query query) throws PersistenceException {
        Transaction tx = null;
        try {
            QueryWrapper queryWrapper = (QueryWrapper) query;
            tx = persistenceAdapter.beginTransaction();
            // Counting bypasses the row managers and hands the wrapper's inner query field
            // straight to the adapter.
            int ret = persistenceAdapter.getCount(queryWrapper.query);
            persistenceAdapter.commit(tx);
            tx = null;
            return ret;
        } finally {
            if (tx != null) {
                persistenceAdapter.rollback(tx);
            }
        }
    }

    public Row getRow(String key) throws PersistenceException {
        if (key == null) {
            throw new IllegalArgumentException("Key must not be null");
        }
        // Parsed before the descriptor lookup and before any transaction opens, so a malformed key
        // fails with nothing open.
        BigInteger bigKey = new BigInteger(key);

        SyncBoDescriptorIterator sboIt = dataRuntime.getSmartSyncRuntime().getSyncBoDescriptorFacade()
                .getAllSyncBoDescriptors();

        Transaction tx = null;
        try {
            tx = persistenceAdapter.beginTransaction();
            // A null iterator is treated like an empty one, which leads straight to the not-found
            // exception below.
            while ((sboIt != null) && sboIt.hasNext()) {
                TopRowDescriptor tsbod = (TopRowDescriptor) sboIt.next();
                // Search order is each SyncBo's top row descriptor first, then every row
                // descriptor of that SyncBo, before moving on to the next SyncBo. The first hit
                // wins. For example, if descriptor A is iterated before B, a key stored both as a
                // child row of A and as a top row of B returns A's child row.
                Row result = dataRuntime.getRowManager(tsbod).get(tsbod, bigKey);
                if (result != null) {
                    // Committed before returning so the read transaction is closed on the success
                    // path.
                    persistenceAdapter.commit(tx);
                    tx = null;
                    return result;
                }
                RowDescriptorIterator rsbodIt = tsbod.getAllRowDescriptors();
                while ((rsbodIt != null) && rsbodIt.hasNext()) {
                    AbstractRowDescriptor rsbod = (AbstractRowDescriptor) rsbodIt.next();
                    Row cr = dataRuntime.getRowManager(rsbod).get(rsbod, bigKey);
                    if (cr != null) {
                        persistenceAdapter.commit(tx);
                        tx = null;
                        return cr;
                    }
                }
            }

            // Commits before throwing, so a missing key ends the transaction normally instead of
            // through the rollback in finally.
            persistenceAdapter.commit(tx);
            tx = null;
            throw new PersistenceException("key not found: " + key);
        } finally {
            if (tx != null) {
                persistenceAdapter.rollback(tx);
            }
        }
    }

    /**
     * Both arguments are checked before the key is parsed; the BigInteger overload then opens the
     * transaction and throws PersistenceException when no row matches.
     */
    public Row getRow(RowDescriptor rowDescriptor, String key) throws PersistenceException {
        if (key == null) {
            throw new IllegalArgumentException("Key must not be null");
        }
        if (rowDescriptor == null) {
            throw new IllegalArgumentException("RowDescriptor must not be null");
        }
        return getRow(rowDescriptor, new BigInteger(key));
    }

    public RowCollection getRows(RowDescriptor rowSbod) throws PersistenceException {
        AbstractRowDescriptor rsbod = (AbstractRowDescriptor) rowSbod;
        Transaction tx = null;
        try {
            tx = persistenceAdapter.beginTransaction();
            // The row manager is picked by the row descriptor; the second constructor argument is
            // passed as null.
            RowCollection ret = new RowCollectionImpl(dataRuntime.getRowManager(rsbod).get(rsbod), null);
            persistenceAdapter.commit(tx);
            tx = null;
            return ret;
        } finally {
            if (tx != null) {
                persistenceAdapter.rollback(tx);
            }
        }
    }

    public RowList getRows(Query query) throws PersistenceException {
        Transaction tx = null;
        try {
            tx = persistenceAdapter.beginTransaction();
            QueryWrapper queryWrapper = (QueryWrapper) query;
            // The row manager is chosen by the wrapper's row descriptor rather than a top row
            // descriptor, so this also serves child-row queries.
            RowManager rowManager = dataRuntime.getRowManager(queryWrapper.rdes);
            MeIterator rc = rowManager.get(queryWrapper);
            RowList ret = new RowListImpl(rc, null);
            persistenceAdapter.commit(tx);
            tx = null;
            return ret;
        } finally {
            if (tx != null) {
                persistenceAdapter.rollback(tx);
            }
        }
    }

    /**
     * This method is basically a wrapper around the query execution of the
     * persistence adapter that filters out deleted rows. If no transaction has
     * been started, the query runs in its own transaction and all result rows
     * are prefetched.
     * 
     * @throws PersistenceException
     *             if there is an error either in the underlying persistence
     *             layer or there is an invalid transaction state
     **/
    public JQueryResult executeQuery(JQuery jquery, JQueryParameterSet params, int start, int maxResultCount)
            throws PersistenceException {
        // The filter is built on first use; once the field is set, every later call reuses the
        // same instance.
        if (deletedRowFilter == null) {
            deletedRowFilter = new IJQueryFilter(dataRuntime.getTopRowManager().STATE_ATTDES,
                    RelationalOperatorType.LOWER_THAN, State.FIRST_DEL_STATE);
        }
        SmartSyncTransactionManager manager = persistenceAdapter.getSmartSyncTransactionManager();
        // When the caller already runs a transaction, the query joins it and this method neither
        // commits nor rolls back.
        boolean autoCommit = !manager.isTransactionStarted();

        Transaction tx = null;
        try {
            if (autoCommit) {
                tx = persistenceAdapter.beginTransaction();
            }
            // filter deleted rows
            JQueryResult jqr = persistenceAdapter.executeQuery(jquery, params, start, maxResultCount, deletedRowFilter);
            if (autoCommit) {
                // In auto-commit mode all result rows are fetched before the commit. Inside a
                // caller's transaction the result is returned without this prefetch.
                jqr.prefetchAllRows();
                persistenceAdapter.commit(tx);
                tx = null;
            }
            return jqr;
        } finally {
            if (tx != null) {
                persistenceAdapter.rollback(tx);
            }
        }
    }

    /**
     * This method is basically a wrapper around
     * {@link SyncBoDataFacadeImpl#executeQuery(JQuery,JQueryParameterSet,int,int)}, see
     * the comments there for a detailed description
     * 
     * @throws PersistenceException
     *             if there is an error either in the underlying persistence
     *             layer or there is an invalid transaction state
     **/
    public JQueryResult executeQuery(JQuery jquery, JQueryParameterSet params) throws PersistenceException {
        // Same as calling the four-argument form with start 0 and maxResultCount -1, the values
        // the single-argument overload also passes.
        return executeQuery(jquery, params, 0, -1);
    }

    /**
     * This method is basically a wrapper around
     * {@link SyncBoDataFacadeImpl#executeQuery(JQuery,JQueryParameterSet,int,int)}, see
     * the comments there for a detailed description
     * 
     * @throws PersistenceException
     *             if there is an error either in the underlying persistence
     *             layer or there is an invalid transaction state
     **/
    public JQueryResult executeQuery(JQuery jquery, int start, int maxResultCount) throws PersistenceException {
        // A null parameter set is forwarded for queries that need no parameters.
        return executeQuery(jquery, null, start, maxResultCount);
    }

    /**
     * This method is basically a wrapper around
     * {@link SyncBoDataFacadeImpl#executeQuery(JQuery,JQueryParameterSet,int,int)}, see
     * the comments there for a detailed description
     * 
     * @throws PersistenceException
     *             if there is an error either in the underlying persistence
     *             layer or there is an invalid transaction state
     **/
    public JQueryResult executeQuery(JQuery jquery) throws PersistenceException {
        // Passes null parameters with start 0 and maxResultCount -1.
        return executeQuery(jquery, null, 0, -1);
    }

    public void insertSyncBo(SyncBo syncBo) throws PersistenceException, ModificationNotAllowedException {
        if (syncBo == null) {
            throw new IllegalArgumentException("SyncBo must not be null.");
        }

        if (dataRuntime.inResetMode()) {
            throw new ModificationNotAllowedException("insertSyncBo is not allowed in reset mode. ");
        }

        if (dataRuntime.isInconsistentState()) {
            throw new ModificationNotAllowedException(
                    "The data is inconsistent please reset the client data to ensure consistency");
        }

        // The row and its verification are handled before the transaction begins, so a failed
        // verification throws ModificationNotAllowedException with nothing to roll back.
        TopRow topRowToInsert = ((SyncBoProxy) syncBo).getRow();

        verifyTopRowInsert(topRowToInsert);

        Transaction tx = null;
        try {
            tx = persistenceAdapter.beginTransaction();
            topRowToInsert.insert();
            persistenceAdapter.commit(tx);
            tx = null;
        } finally {
            if (tx != null) {
                persistenceAdapter.rollback(tx);
            }
        }
    }

    /**
     * The method verifies the insert of the top row of a SyncBo and of the
     * child rows of an unlinked SyncBo.
     */
    private final void verifyTopRowInsert(TopRow topRowToInsert) throws ModificationNotAllowedException {

        // The top row verifies itself by being passed as the row to check.
        topRowToInsert.verifyRowInsert(topRowToInsert); // Verify top row.

        // A null collection means the SyncBo holds no child rows of its own to check, so only the
        // top row is verified.
        if (topRowToInsert.childRowsOfUnlinkedSyncBo == null) {
            return;
        }
        Enumeration en = topRowToInsert.childRowsOfUnlinkedSyncBo.elements();
        while (en.hasMoreElements()) {
            // Each child row is verified through the top row; the first failure throws and stops
            // the insert before any transaction opens.
            ChildRow aChildRow = (ChildRow) en.nextElement();
            topRowToInsert.verifyRowInsert(aChildRow); // Verify child row.
        }
    }

    public void resetApplicationData() {
        // Runs without its own transaction and without the reset-mode or consistency checks used
        // by the mutating methods.
        removeRowData();
    }

    private void removeRowData() {
        SyncBoDescriptorIterator sboIt = dataRuntime.getSmartSyncRuntime().getSyncBoDescriptorFacade()
                .getAllSyncBoDescriptors();

        // Unlike getRow(String), these iterators are not checked for null.
        while (sboIt.hasNext()) {
            TopRowDescriptor tsbod = (TopRowDescriptor) sboIt.next();

            // For each SyncBo, deleteAllClean runs on the top row descriptor first and then on
            // each of its row descriptors, all through the top row manager.
            topRowManager.deleteAllClean(tsbod);

            RowDescriptorIterator rsbodIt = tsbod.getAllRowDescriptors();

            while (rsbodIt.hasNext()) {
                // The cast expects every descriptor returned by getAllRowDescriptors to be a
                // ChildRowDescriptor.
                ChildRowDescriptor rsbod = (ChildRowDescriptor) rsbodIt.next();
                topRowManager.deleteAllClean(rsbod);
            }
        }
    }

    public SmartSyncTransactionManager getSmartSyncTransactionManager() throws SmartSyncException {
        // The transaction manager is fetched through the runtime's adapter on each call rather
        // than through the cached field.
        return dataRuntime.getPersistenceAdapter().getSmartSyncTransactionManager();
    }

    // WARNING: returns only first occurring SyncBo of given key
    public SyncBo getSyncBo(String primaryKey) throws PersistenceException {
        // Parsed before any transaction opens; a null or non-numeric key throws from the
        // BigInteger constructor.
        BigInteger bigKey = new BigInteger(primaryKey);

        SyncBoDescriptorIterator sboIt = dataRuntime.getSmartSyncRuntime().getSyncBoDescriptorFacade()
                .getAllSyncBoDescriptors();

        TopRow tsb = null;
        Transaction tx = null;
        try {
            tx = persistenceAdapter.beginTransaction();
            while (sboIt.hasNext()) {
                SyncBoDescriptor sbod = sboIt.next();
                // Descriptors are tried in iterator order and the loop stops at the first top row
                // found.
                tsb = topRowManager.get((TopRowDescriptor) sbod, bigKey, true, false);
                if (tsb != null) {
                    break;
                }
            }
            persistenceAdapter.commit(tx);
            tx = null;
            // Returns null when no descriptor holds the key, whereas the descriptor-based overload
            // throws PersistenceException instead.
            return tsb == null ? null : tsb.getSyncBoImpl();
        } finally {
            if (tx != null) {
                persistenceAdapter.rollback(tx);
            }
        }
    }

    /**
     * Opens no transaction itself, so callers must have one running. A null key returns null, and
     * a key with no stored top row throws PersistenceException("not found").
     */
    private TopRow getTopRow(SyncBoDescriptor syncBoDesc, BigInteger key) throws PersistenceException {
        if (syncBoDesc == null) {
            throw new IllegalArgumentException("SyncBoDescriptor must not be null.");
        }
        if (key == null) {
            return null;
        }
        TopRow tsb = topRowManager.get((TopRowDescriptor) syncBoDesc, key, true, false);
        if (tsb == null) {
            throw new PersistenceException("not found");
        }
        return tsb;
    }

    public SyncBo getSyncBo(SyncBoDescriptor syncBoDesc, BigInteger key) throws PersistenceException {
        Transaction tx = null;
        if (syncBoDesc == null) {
            throw new IllegalArgumentException("SyncBoDescriptor must not be null.");
        }
        if (key == null) {
            return null;
        }
        try {
            tx = persistenceAdapter.beginTransaction();
            // A missing SyncBo throws inside the try, so the transaction is rolled back and the
            // exception reaches the caller.
            TopRow tsb = getTopRow(syncBoDesc, key);
            persistenceAdapter.commit(tx);
            tx = null;
            // getSyncBoImpl is called after the commit, on the top row already loaded.
            return tsb.getSyncBoImpl();
        } finally {
            if (tx != null) {
                persistenceAdapter.rollback(tx);
            }
        }
    }

    /**
     * A null key returns null here, but a key with no stored row throws PersistenceException.
     */
    public Row getRow(RowDescriptor rowSbod, BigInteger key) throws PersistenceException {
        if (rowSbod == null) {
            throw new IllegalArgumentException("RowDescriptor key must not be null");
        }
        if (key == null) {
            return null;
        }
        Row row;
        Transaction tx = null;
        try {
            tx = persistenceAdapter.beginTransaction();
            // Uses the transaction-free lookup inside this method's own transaction.
            row = getRowWithoutTx(rowSbod, key);
            persistenceAdapter.commit(tx);
            tx = null;
        } finally {
            if (tx != null) {
                persistenceAdapter.rollback(tx);
            }
        }
        // Checked after the finally block, so the read transaction is already committed when the
        // not-found exception is thrown.
        if (row == null) {
            throw new PersistenceException("key not found: " + key.toString());
        }
        return row;
    }

    /**
     * Package-visible lookup that opens no transaction. getRow and replaceSyncBo call it inside a
     * transaction they already hold. It returns null when the row is missing.
     */
    Row getRowWithoutTx(RowDescriptor rowSbod, BigInteger key) throws PersistenceException {
        if (rowSbod == null) {
            throw new IllegalArgumentException("RowDescriptor key must not be null");
        }
        if (key == null) {
            return null;
        }
        Row cr = dataRuntime.getRowManager((AbstractRowDescriptor) rowSbod).get((AbstractRowDescriptor) rowSbod, key);
        return cr;
    }

    public void replaceSyncBo(SyncBo syncBo) throws PersistenceException, ModificationNotAllowedException {
        if (syncBo == null) {
            throw new IllegalArgumentException("SyncBo must not be null");
        }

        if (dataRuntime.inResetMode()) {
            throw new ModificationNotAllowedException("replaceSyncBo is not allowed in reset mode. ");
        }

        if (dataRuntime.isInconsistentState()) {
            throw new ModificationNotAllowedException(
                    "The data is inconsistent please reset the client data to ensure consistency");
        }

        // The SyncBo must be a SyncBoProxy; its top row carries the new data and the child-row
        // bookkeeping used below.
        TopRow newTopRow = ((SyncBoProxy) syncBo).getRow();

        // Only SyncBos whose top row is still UNLINKED are accepted; any other state is refused
        // before a transaction opens.
        if (newTopRow.getState() != State.UNLINKED) {
            throw new ModificationNotAllowedException(
                    "Only SyncBos of state UNLINED can be replace, but this one has state " + newTopRow.getState());
        }

        Transaction tx = null;
        try {
            tx = persistenceAdapter.beginTransaction();

            // The stored row is looked up by the new row's descriptor and key. If it does not
            // exist, getTopRow throws PersistenceException and the transaction is rolled back.
            TopRow oldTopRow = getTopRow(newTopRow.getSyncBoDescriptor(), new BigInteger(newTopRow.getKey()));

            if (oldTopRow == null) {
                throw new ModificationNotAllowedException("Can not replace SyncBo because SyncBo "
                        + oldTopRow.getSyncKey() + " to be replace does not exist in data repository");
            }

            // First update the top row that is already known in the
            // repository
            RowCollection[] allRowColls = newTopRow.getRows();
            // Before the container is written, the new top row takes the stored row's state,
            // transformed by clnMod, so the persisted state comes from the stored row and not
            // UNLINKED.
            newTopRow.setState(oldTopRow.getState().clnMod());
            persistenceAdapter.update(newTopRow.container);

            // Walk through all rows of the SyncBo, replace the unlinked ones
            // and insert those that previously have not been known
            for (int rcIdx = 0; rcIdx < allRowColls.length; rcIdx++) {
                RowCollection rowColl = allRowColls[rcIdx];
                MeIterator rcIt = rowColl.iterator();
                while (rcIt.hasNext()) {
                    Row row = (Row) rcIt.next();
                    // The top row already appears in the collections but was written above, so it
                    // is skipped here.
                    if (row.getRowDescriptor().isTop()) {
                        continue;
                    }
                    ChildRow cr = (ChildRow) row;

                    if (cr.getState() == State.UNLINKED) {
                        newTopRow.replaceRow(cr);
                        continue;
                    }
                    if (cr.getState() != State.INIT) {
                        throw new IllegalStateException("Row " + cr.getSyncKey()
                                + " of unlinked SyncBo has unexpected state: " + cr.getState());
                    }
                    newTopRow.insertRow(cr);
                } // while child rows
            } // for row collections

            // The map links tokens to child rows recorded as deleted. Each token is looked up in
            // the repository under the recorded row descriptor, and only rows found there are
            // deleted.
            if (newTopRow.unlinkedDeletedRows != null) {
                Enumeration tokenEnum = newTopRow.unlinkedDeletedRows.keys();
                while (tokenEnum.hasMoreElements()) {
                    // Get token
                    BigInteger token = (BigInteger) tokenEnum.nextElement();
                    ChildRow deletedCRApp = (ChildRow) newTopRow.unlinkedDeletedRows.get(token);
                    // get the stored child row for the token
                    ChildRow cr = (ChildRow) getRowWithoutTx(deletedCRApp.rowDescriptor, token);
                    // only delete rows that exist in the repository
                    if (cr != null) {
                        newTopRow.deleteRow(cr);
                    }
                }
                // The map is cleared once every recorded deletion has been processed.
                newTopRow.unlinkedDeletedRows = null;
            }
            // Top-row update, child replaces and inserts, and deletions all commit together in
            // this one transaction.
            persistenceAdapter.commit(tx);
            tx = null;

        } finally {
            if (tx != null) {
                persistenceAdapter.rollback(tx);
            }
        }

    }

}
