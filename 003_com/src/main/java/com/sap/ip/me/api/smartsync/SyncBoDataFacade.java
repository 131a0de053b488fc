package com.sap.ip.me.api.smartsync;

import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.query.Query;

/**
 * Creates, reads, queries, changes and deletes SyncBos and their rows.
 */
public interface SyncBoDataFacade {

    public RowCollection getRows(RowDescriptor rowSbod) throws PersistenceException;

    public RowList getRows(Query query) throws PersistenceException;

    public SyncBoCollection getSyncBos(SyncBoDescriptor syncBoDesc) throws PersistenceException;

    public SyncBoList getSyncBos(Query query) throws PersistenceException;
}
