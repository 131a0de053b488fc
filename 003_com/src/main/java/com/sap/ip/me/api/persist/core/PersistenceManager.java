/*
 * Central storage contract that works with entities and the containers behind them. An
 * EntityFactory is registered through registerEntityFactory, and entityFactoryIsRegistered lets a
 * caller check whether one is present. Writes take place between beginTransaction and either
 * commit or rollback. Reads come by key, by Query returning an MeIterator, or by JQuery returning
 * a JQueryResult.
 */
package com.sap.ip.me.api.persist.core;

import com.sap.ip.me.api.persist.app.EntityFactory;
import com.sap.ip.me.api.persist.app.PersistableEntity;
import com.sap.ip.me.api.persist.meta.ClassDescriptor;
import com.sap.ip.me.api.persist.query.JQuery;
import com.sap.ip.me.api.persist.query.JQueryParameterSet;
import com.sap.ip.me.api.persist.query.JQueryResult;
import com.sap.ip.me.api.persist.query.Query;
import com.sap.ip.me.api.services.MeIterator;

/**
 * Stores, reads and queries persistable entities. Changes are made in a
 * transaction that ends with {@link #commit()} or {@link #rollback()}.
 */
public interface PersistenceManager {

    /**
     * Returns the factory that creates empty or copied PersistenceContainers, with either the same
     * key or a new one.
     */
    public PersistedObjectFactory getPersistedObjectFactory();

    public void registerEntityFactory(EntityFactory f);

    public boolean entityFactoryIsRegistered();

    public void beginTransaction(boolean doWait) throws PersistenceException;

    public void commit() throws PersistenceException;

    public void rollback() throws PersistenceException;

    /**
     * Each write method takes the entity plus a TreeOptionType and reports failure only through
     * PersistenceException.
     */
    public void insert(PersistableEntity entity, TreeOptionType treeOption) throws PersistenceException;

    public void modify(PersistableEntity entity, TreeOptionType treeOption) throws PersistenceException;

    public void update(PersistableEntity entity, TreeOptionType treeOption) throws PersistenceException;

    public void delete(PersistableEntity entity, TreeOptionType treeOption) throws PersistenceException;

    public void deleteAll(ClassDescriptor cdes, TreeOptionType treeOption) throws PersistenceException;

    /**
     * One overload of get returns a single entity for a ClassDescriptor and key, and the other
     * returns an MeIterator over a Query's matches; getAll iterates over a whole class and
     * getCount counts a Query's matches.
     */
    public PersistableEntity get(ClassDescriptor cdes, String entityKey) throws PersistenceException;

    public MeIterator get(Query q) throws PersistenceException;

    public MeIterator getAll(ClassDescriptor cdes) throws PersistenceException;

    public int getCount(Query q) throws PersistenceException;

    public JQueryResult executeQuery(JQuery query) throws PersistenceException;

    /**
     * The four executeQuery overloads combine two independent options, a JQueryParameterSet and a
     * startIdx/maxCount pair; the shorter forms leave out one or both.
     */
    public JQueryResult executeQuery(JQuery query, int startIdx, int maxCount) throws PersistenceException;

    public JQueryResult executeQuery(JQuery query, JQueryParameterSet params) throws PersistenceException;

    public JQueryResult executeQuery(JQuery query, JQueryParameterSet params, int startIdx, int maxCount)
        throws PersistenceException;
}
