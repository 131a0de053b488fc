/*
 * Every method builds a new DBPersistableEntityAdapter from a persistence container, an
 * application entity or a key. Nothing is cached, so two calls with the same argument give two
 * distinct adapters.
 */
package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.persist.app.Entity;
import com.sap.ip.me.api.persist.app.EntityFactory;
import com.sap.ip.me.api.persist.app.PersistableEntity;
import com.sap.ip.me.api.persist.core.PersistenceContainer;

/**
 * The entity factory that the JDBC transaction manager registers: it wraps
 * persisted objects and application entities in
 * {@link DBPersistableEntityAdapter}s.
 */
public class DBEntityFactoryAdapter implements EntityFactory {

    public PersistableEntity createEntity(PersistenceContainer pc) {
        return new DBPersistableEntityAdapter(pc);
    }

    /**
     * Same result as createEntity, but static and typed as the adapter itself, for callers inside
     * the package.
     */
    static DBPersistableEntityAdapter getEntity(PersistenceContainer pc) {
        return new DBPersistableEntityAdapter(pc);
    }

    static DBPersistableEntityAdapter getEntity(Entity entity) {
        return new DBPersistableEntityAdapter(entity);
    }

    /**
     * Builds an adapter from a key string alone, with no container or entity.
     */
    static DBPersistableEntityAdapter getEntity(String key) {
        return new DBPersistableEntityAdapter(key);
    }
}
