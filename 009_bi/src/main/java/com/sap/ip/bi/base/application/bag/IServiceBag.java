package com.sap.ip.bi.base.application.bag;

import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.ServiceType;

/**
 * Interface that defines basic functionality of a service bag.
 * 
 *
 */
public interface IServiceBag {

    public abstract boolean hasService(ServiceType type);

    /**
     * Unlike hasService and getService, this takes no ServiceType, so the key must come from the
     * service itself.
     */
    public abstract void putService(IService service);

    public abstract IService getService(ServiceType type);
}
