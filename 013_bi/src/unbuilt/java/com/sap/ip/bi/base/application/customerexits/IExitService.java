package com.sap.ip.bi.base.application.customerexits;

import com.sap.ip.bi.base.application.customerexits.impl.ExitServiceDescription;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.ServiceType;

/**
 * Exit-Service Interface
 * This service handles the access to the customer exit 
 */
public interface IExitService extends IService {

    /**
     * Registered under CUSTOMER_EXIT; ExitServiceDescription is the description class paired with
     * this service.
     */
    public static final ServiceType<IExitServiceDescription,IExitService> SERVICE_TYPE = ServiceType.create("CUSTOMER_EXIT", IExitService.class, ExitServiceDescription.class);

    /**
     * Returns the exit that is handled by this exit service
     */
    public IExitBase getExit ();
}
