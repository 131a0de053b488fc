package com.sap.ip.me.api.persist.core;

import com.sap.ip.me.api.persist.app.PersistableEntity;
public interface PersistenceContainer {

    public String getClasstype();

    public void setEntity(PersistableEntity entity);

    public String getKey();
}
