package com.sap.ip.me.api.persist.core;

import com.sap.ip.me.api.persist.meta.ClassDescriptor;

/**
 * Creates the persisted objects (containers of attributes and links) of
 * new entities.
 */
public interface PersistedObjectFactory {

    /**
     * Creates an empty object of the class with the key.
     */
    public PersistenceContainer createPersistedObject(ClassDescriptor cdes, String key);

    /**
     * Creates a copy of the object.
     */
    public PersistenceContainer createPersistedObject(PersistenceContainer persistedObject);

    /**
     * Creates a copy of the object with another key.
     */
    public PersistenceContainer createPersistedObject(PersistenceContainer persistedObject, String key);
}
