package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

/**
 * Synchronize between two objects/lists. This might be necessary because of
 * restrictions between consumer and provider side.
 * The synchronizer is attached to the ModifiableList he can be used for
 */
public interface ISynchronizer {

    /**
     * synchronize the internal to the external list.
     */
    void internalToExternal();

    /**
     * synchronize external to the internal list.
     */
    void externalToInternal();
}
