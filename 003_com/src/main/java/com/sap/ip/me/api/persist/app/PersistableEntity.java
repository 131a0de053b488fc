package com.sap.ip.me.api.persist.app;

import com.sap.ip.me.api.persist.core.PersistenceContainer;
public interface PersistableEntity {

    public PersistenceContainer getPersistedObject();
}
