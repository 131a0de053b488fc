/*
 * Identifies stored values by class type and key, and can be bound back to its PersistableEntity
 * through setEntity.
 */
package com.sap.ip.me.api.persist.core;

import com.sap.ip.me.api.persist.app.PersistableEntity;

/**
 * The container of the stored values of one entity of a class.
 */
public interface PersistenceContainer {

    public String getClasstype();

    public void setEntity(PersistableEntity entity);

    public String getKey();
}
