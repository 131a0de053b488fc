/*
 * Exposes the PersistenceContainer that holds the entity's values; PersistenceContainer.setEntity
 * links back the other way.
 */
package com.sap.ip.me.api.persist.app;

import com.sap.ip.me.api.persist.core.PersistenceContainer;

/**
 * An application object stored by the persistence manager together with
 * its persisted object.
 */
public interface PersistableEntity {

    public PersistenceContainer getPersistedObject();
}
