/*
 * The single entry point for SyncBo data. A new object is made with createEmptySyncBo, filled,
 * then stored with insertSyncBo; an existing one is read with getSyncBo or a query, changed, then
 * stored with replaceSyncBo or removed with deleteSyncBo. Reads come in two shapes: by descriptor,
 * which returns a plain collection, or by Query, which returns an ordered list.
 */
package com.sap.ip.me.api.smartsync;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.query.Query;

/**
 * Creates, reads, queries, changes and deletes SyncBos and their rows.
 */
public interface SyncBoDataFacade {

    /**
     * Reading by descriptor returns every row of that type as an unordered RowCollection. The
     * Query overload below returns a RowList, which supports get(index) and sort.
     */
    public RowCollection getRows(RowDescriptor rowSbod) throws PersistenceException;

    public RowList getRows(Query query) throws PersistenceException;

    /**
     * Follows the same split as getRows: by descriptor gives a plain SyncBoCollection, and by
     * Query gives a SyncBoList.
     */
    public SyncBoCollection getSyncBos(SyncBoDescriptor syncBoDesc) throws PersistenceException;

    public SyncBoList getSyncBos(Query query) throws PersistenceException;

    /** Creates an empty SyncBo of the given type; its top row carries a new local key. */
    public SyncBo createEmptySyncBo(SyncBoDescriptor desc) throws ModificationNotAllowedException;

    /** Stores a new SyncBo; it stays local until it is sent with the next synchronization. */
    public void insertSyncBo(SyncBo syncBo) throws PersistenceException, ModificationNotAllowedException;

    /** Stores the changed rows of an existing SyncBo. */
    public void replaceSyncBo(SyncBo syncBo) throws PersistenceException, ModificationNotAllowedException;

    /** Deletes a SyncBo; the deletion is sent with the next synchronization. */
    public void deleteSyncBo(SyncBo syncBo) throws PersistenceException, ModificationNotAllowedException;

    /** Returns the SyncBo of the given type with the given key, or null. */
    public SyncBo getSyncBo(SyncBoDescriptor syncBoDesc, String key) throws PersistenceException;

    /** Returns the number of objects the query finds. */
    public int size(Query query) throws PersistenceException;

    /** Returns the row of the given type with the given key, or null. */
    public Row getRow(RowDescriptor rowDescriptor, String key) throws PersistenceException;

    /** Returns the transaction manager of the SmartSync data. */
    public SmartSyncTransactionManager getSmartSyncTransactionManager() throws SmartSyncException;
}
