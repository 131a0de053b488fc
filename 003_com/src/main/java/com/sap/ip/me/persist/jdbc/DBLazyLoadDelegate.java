/*
 * A callback interface that fetches the link at position idx of a persisted object, either as a
 * single entity or as an array of entities.
 */
package com.sap.ip.me.persist.jdbc;

import com.sap.ip.me.api.persist.app.PersistableEntity;

/**
 * Loads the links of persisted objects when they are first used.
 */
public interface DBLazyLoadDelegate {

    public PersistableEntity fetchSingleLink(int idx, DBPersistedObject pObj);

    public PersistableEntity[] fetchMultipleLink(int idx, DBPersistedObject pObj);
}
