/*
 * Acts as both manager and transaction. begin takes the base class's transaction, opens a
 * transaction on the wrapped manager and stores it as current, then returns this wrapper, so
 * commit and rollback go through TXWrapperBase. Changes require the transaction through
 * assertTransaction. contains, get, getAll and getCount pass straight through and also work
 * outside one. getTransaction reports this wrapper only while a current transaction is set.
 */
package com.sap.ip.me.persist.core;

import com.sap.ip.me.api.persist.app.Entity;
import com.sap.ip.me.api.persist.app.PackageEntityFactory;
import com.sap.ip.me.api.persist.core.PersistenceException;
import com.sap.ip.me.api.persist.core.Transaction;
import com.sap.ip.me.api.persist.core.TransactionManager;
import com.sap.ip.me.api.persist.core.TransactionType;
import com.sap.ip.me.api.persist.core.TreeOptionType;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.services.MeIterator;

/**
 * Guards a transaction manager with the transaction of
 * {@link TXWrapperBase}: {@link #begin(TransactionType)} takes the
 * transaction and returns this wrapper as the transaction, whose commit or
 * rollback releases it. Changes require the open transaction.
 */
public final class TransactionManagerTXWrapper extends TXWrapperBase implements TransactionManager, Transaction {

    /**
     * The flag begin passes to beginTransaction.
     */
    private static final boolean WAIT_FLAG = false;

    private final TransactionManager impl;

    public TransactionManagerTXWrapper(final TransactionManager impl, final Transaction current) {
        // The base class is given the current transaction, which may be null, not the wrapped
        // manager.
        super(current);
        this.impl = impl;
    }

    public void registerEntityFactory(PackageEntityFactory entityFactory) {
        impl.registerEntityFactory(entityFactory);
    }

    public Transaction begin(TransactionType type) throws PersistenceException {
        // Taken before impl.begin, so a failure there must be undone.
        beginTransaction(WAIT_FLAG);
        try {
            setCurrentTransaction(impl.begin(type));
        } catch (PersistenceException e) {
            // rollback releases what beginTransaction took, so a failed begin does not leave the
            // wrapper holding the transaction; the original exception is then rethrown.
            rollback();
            throw e;
        }
        // The wrapper itself is returned, not the wrapped manager's transaction.
        return this;
    }

    public Transaction getTransaction() {
        // Returns null while no transaction is current, otherwise this wrapper.
        return (getCurrentTransaction() == null) ? null : this;
    }

    public void insert(Entity entity, TreeOptionType treeOption) throws PersistenceException {
        // Every change, single or array, is checked first, so none reaches the wrapped manager
        // without the open transaction.
        assertTransaction();
        impl.insert(entity, treeOption);
    }

    public void insert(Entity[] entity, TreeOptionType treeOption) throws PersistenceException {
        assertTransaction();
        impl.insert(entity, treeOption);
    }

    public void modify(Entity entity, TreeOptionType treeOption) throws PersistenceException {
        assertTransaction();
        impl.modify(entity, treeOption);
    }

    public void modify(Entity[] entity, TreeOptionType treeOption) throws PersistenceException {
        assertTransaction();
        impl.modify(entity, treeOption);
    }

    public void update(Entity entity, TreeOptionType treeOption) throws PersistenceException {
        assertTransaction();
        impl.update(entity, treeOption);
    }

    public void update(Entity[] entity, TreeOptionType treeOption) throws PersistenceException {
        assertTransaction();
        impl.update(entity, treeOption);
    }

    public void delete(Entity entity, TreeOptionType treeOption) throws PersistenceException {
        assertTransaction();
        impl.delete(entity, treeOption);
    }

    public void delete(String key, TreeOptionType t) throws PersistenceException {
        assertTransaction();
        impl.delete(key, t);
    }

    public void delete(String[] entityKey, TreeOptionType treeOption) throws PersistenceException {
        assertTransaction();
        impl.delete(entityKey, treeOption);
    }

    public void deleteAll(String classtype, TreeOptionType treeOption) throws PersistenceException {
        assertTransaction();
        impl.deleteAll(classtype, treeOption);
    }

    public boolean contains(String entityKey) throws PersistenceException {
        // Reads are not checked and go directly to the wrapped manager.
        return impl.contains(entityKey);
    }

    public boolean contains(String classtype, String entityKey) throws PersistenceException {
        return impl.contains(classtype, entityKey);
    }

    public Entity get(String classtype, String entityKey) throws PersistenceException {
        return impl.get(classtype, entityKey);
    }

    public Entity get(String s, TreeOptionType t) throws PersistenceException {
        return impl.get(s, t);
    }

    public MeIterator get(String[] s, TreeOptionType t) throws PersistenceException {
        return impl.get(s, t);
    }

    public MeIterator get(Query q, TreeOptionType t) throws PersistenceException {
        return impl.get(q, t);
    }

    public MeIterator getAll(String classtype, TreeOptionType treeOption) throws PersistenceException {
        return impl.getAll(classtype, treeOption);
    }

    public int getCount(Query q) throws PersistenceException {
        return impl.getCount(q);
    }
}
