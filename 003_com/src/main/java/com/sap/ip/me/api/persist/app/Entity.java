/*
 * getInstance and setInstance move values between the entity and a PersistedObject, and the class
 * type and entity key identify the entity.
 */
package com.sap.ip.me.api.persist.app;

import com.sap.ip.me.api.persist.core.PersistedObject;

/**
 * An application object stored by the transaction manager: it hands its
 * values to a persisted object and takes them from one.
 */
public interface Entity {

    public String getClasstype();

    public String getEntityKey();

    public void getInstance(PersistedObject persObj);

    public void setInstance(PersistedObject persObj);
}
