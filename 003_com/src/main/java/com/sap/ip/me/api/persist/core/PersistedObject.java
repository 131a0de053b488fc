/*
 * Stores the values of one entity by index. Attributes are read and written at their position in
 * the class descriptor, either singly or as a whole array. Links point to other entities, given
 * either as an object or as a key. getOperation reports the PersistenceOperationType pending for
 * the entity, and getEntityKey identifies it.
 */
package com.sap.ip.me.api.persist.core;

import com.sap.ip.me.api.persist.app.Entity;

/**
 * The stored values (attributes and links) of an entity.
 */
public interface PersistedObject {

    public Object getAttribute(int idx);

    public Object getAttribute(int idx, int pos);

    /**
     * Sets the value of the attribute at the position of the class
     * descriptor; an entity hands its values over with it.
     */
    public void setAttribute(int idx, Object value);

    public Object[] getAttributes();

    public void setAttributes(Object[] attributes);

    /**
     * Links the entity to the single link at the position.
     */
    public void setLink(int idx, Entity entity);

    /**
     * Links the entity with the key to the single link at the position.
     */
    public void setLink(int idx, String entityKey);

    public Object[] getLinks();

    public PersistenceOperationType getOperation();

    public String getEntityKey();
}
