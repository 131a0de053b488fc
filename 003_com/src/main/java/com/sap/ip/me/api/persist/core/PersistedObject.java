package com.sap.ip.me.api.persist.core;

/**
 * The stored values (attributes and links) of an entity.
 */
public interface PersistedObject {

    public Object getAttribute(int idx);

    public Object getAttribute(int idx, int pos);

    public Object[] getLinks();

    public PersistenceOperationType getOperation();

    public String getEntityKey();
}
