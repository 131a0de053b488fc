package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

/**
 * Interface to access the provider object stored in a provider
 */
public interface IObjectProviderAccess {

    /**
     * Retrieve the provider object stored in a provider and closest connected to this consumer object
     * @return Provider object
     */
    Object getProviderObject();
}
