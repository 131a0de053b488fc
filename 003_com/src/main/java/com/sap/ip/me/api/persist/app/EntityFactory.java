/*
 * A single factory method that builds a PersistableEntity from a PersistenceContainer; instances
 * are passed to PersistenceManager.registerEntityFactory.
 */
package com.sap.ip.me.api.persist.app;

import com.sap.ip.me.api.persist.core.PersistenceContainer;

/**
 * Creates the application's persistable entities for the persisted
 * objects that the persistence manager reads.
 */
public interface EntityFactory {

    public PersistableEntity createEntity(PersistenceContainer pc);
}
