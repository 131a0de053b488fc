/*
 * Delegates every PersistenceManager call to the wrapped manager. Changes first call
 * beginTransaction of TXWrapperBase and reads first call assertTransaction. The factory methods
 * pass through with no transaction check. The wrapped manager is both handed to the base class and
 * kept for delegation, so the guard and the work act on the same object.
 */
package com.sap.ip.me.persist.core;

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

/**
 * Guards a persistence manager with the transaction of
 * {@link TXWrapperBase}: a change begins the transaction, a read requires
 * it. The wrapper serves one transaction; it is closed by commit or
 * rollback.
 */
public final class PersistenceManagerTXWrapper extends TXWrapperBase implements PersistenceManager {

    /**
     * The flag every change passes to beginTransaction; one constant keeps all five change methods
     * consistent.
     */
    private static final boolean WAIT_FLAG = false;

    private final PersistenceManager impl;

    public PersistenceManagerTXWrapper(final PersistenceManager impl) {
        // The base class receives the same manager this wrapper delegates to.
        super(impl);
        this.impl = impl;
    }

    /**
     * Factory access and registration are not tied to the transaction and can be called at any
     * time.
     */
    public PersistedObjectFactory getPersistedObjectFactory() {
        return impl.getPersistedObjectFactory();
    }

    public void registerEntityFactory(EntityFactory f) {
        impl.registerEntityFactory(f);
    }

    public boolean entityFactoryIsRegistered() {
        return impl.entityFactoryIsRegistered();
    }

    public void insert(PersistableEntity entity, TreeOptionType treeOption) throws PersistenceException {
        // beginTransaction runs before delegation, so if it throws the wrapped manager is never
        // called.
        beginTransaction(WAIT_FLAG);
        impl.insert(entity, treeOption);
    }

    public void modify(PersistableEntity entity, TreeOptionType treeOption) throws PersistenceException {
        beginTransaction(WAIT_FLAG);
        impl.modify(entity, treeOption);
    }

    public void update(PersistableEntity entity, TreeOptionType treeOption) throws PersistenceException {
        beginTransaction(WAIT_FLAG);
        impl.update(entity, treeOption);
    }

    public void delete(PersistableEntity entity, TreeOptionType treeOption) throws PersistenceException {
        beginTransaction(WAIT_FLAG);
        impl.delete(entity, treeOption);
    }

    public void deleteAll(ClassDescriptor cdes, TreeOptionType treeOption) throws PersistenceException {
        // Same order as the single-entity changes: the transaction is begun before every entity of
        // the class is deleted.
        beginTransaction(WAIT_FLAG);
        impl.deleteAll(cdes, treeOption);
    }

    public PersistableEntity get(ClassDescriptor cdes, String entityKey) throws PersistenceException {
        // Reads only check through assertTransaction and never begin a transaction themselves.
        assertTransaction();
        return impl.get(cdes, entityKey);
    }

    public MeIterator get(Query q) throws PersistenceException {
        assertTransaction();
        return impl.get(q);
    }

    public MeIterator getAll(ClassDescriptor cdes) throws PersistenceException {
        assertTransaction();
        return impl.getAll(cdes);
    }

    public int getCount(Query q) throws PersistenceException {
        assertTransaction();
        return impl.getCount(q);
    }

    public JQueryResult executeQuery(JQuery query) throws PersistenceException {
        assertTransaction();
        return impl.executeQuery(query);
    }

    public JQueryResult executeQuery(JQuery query, int startIdx, int maxCount) throws PersistenceException {
        // The window values are forwarded unchanged; interpreting them is left to the wrapped
        // manager.
        assertTransaction();
        return impl.executeQuery(query, startIdx, maxCount);
    }

    public JQueryResult executeQuery(JQuery query, JQueryParameterSet params) throws PersistenceException {
        assertTransaction();
        return impl.executeQuery(query, params);
    }

    public JQueryResult executeQuery(JQuery query, JQueryParameterSet params, int startIdx, int maxCount)
        throws PersistenceException {
        // Like the other query overloads, this one checks the transaction before handing over
        // parameters and window.
        assertTransaction();
        return impl.executeQuery(query, params, startIdx, maxCount);
    }
}
