/*
 * Declares the operations of the entity store. The write methods (insert, modify, update, delete)
 * each come in a single-entity form and an array form. The read methods look entities up by key,
 * by class type or by query. Nearly every operation takes a TreeOptionType that chooses how much
 * of the tree of linked entities it covers. Entity factories are handed in through
 * registerEntityFactory, and begin returns the Transaction whose commit or rollback ends the
 * changes.
 */
package com.sap.ip.me.api.persist.core;

import com.sap.ip.me.api.persist.app.Entity;
import com.sap.ip.me.api.persist.app.PackageEntityFactory;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.services.MeIterator;

/**
 * Stores, reads and queries the entities of applications. Changes are made
 * in a transaction started by {@link #begin(TransactionType)}.
 */
public interface TransactionManager {

    public void registerEntityFactory(PackageEntityFactory entityFactory);

    /**
     * TransactionType defines only the WRITE constant, so that is the one non-null value a caller
     * can pass here.
     */
    public Transaction begin(TransactionType type) throws PersistenceException;

    /**
     * Returns the open transaction, or <code>null</code>.
     */
    public Transaction getTransaction();

    public void insert(Entity entity, TreeOptionType treeOption) throws PersistenceException;

    public void insert(Entity[] entity, TreeOptionType treeOption) throws PersistenceException;

    public void modify(Entity entity, TreeOptionType treeOption) throws PersistenceException;

    public void modify(Entity[] entity, TreeOptionType treeOption) throws PersistenceException;

    public void update(Entity entity, TreeOptionType treeOption) throws PersistenceException;

    public void update(Entity[] entity, TreeOptionType treeOption) throws PersistenceException;

    public void delete(Entity entity, TreeOptionType treeOption) throws PersistenceException;

    /**
     * Deletes by key rather than by entity object; the array form below takes several keys in one
     * call.
     */
    public void delete(String key, TreeOptionType t) throws PersistenceException;

    public void delete(String[] entityKey, TreeOptionType treeOption) throws PersistenceException;

    public void deleteAll(String classtype, TreeOptionType treeOption) throws PersistenceException;

    /**
     * This form checks a key alone; the next one also names the class type that the key belongs
     * to.
     */
    public boolean contains(String entityKey) throws PersistenceException;

    public boolean contains(String classtype, String entityKey) throws PersistenceException;

    public Entity get(String classtype, String entityKey) throws PersistenceException;

    public Entity get(String s, TreeOptionType t) throws PersistenceException;

    /**
     * Reads that can yield several entities return a MeIterator rather than an array; single-key
     * reads return the Entity itself.
     */
    public MeIterator get(String[] s, TreeOptionType t) throws PersistenceException;

    public MeIterator get(Query q, TreeOptionType t) throws PersistenceException;

    public MeIterator getAll(String classtype, TreeOptionType treeOption) throws PersistenceException;

    /**
     * Counts the matches of the query instead of reading them.
     */
    public int getCount(Query q) throws PersistenceException;
}
