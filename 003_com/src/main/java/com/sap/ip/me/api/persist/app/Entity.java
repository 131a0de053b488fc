package com.sap.ip.me.api.persist.app;

import com.sap.ip.me.api.persist.core.PersistedObject;
public interface Entity {

    public String getClasstype();

    public String getEntityKey();

    public void getInstance(PersistedObject persObj);

    public void setInstance(PersistedObject persObj);
}
