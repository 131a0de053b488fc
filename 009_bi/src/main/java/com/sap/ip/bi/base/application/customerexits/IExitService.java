/*
 * Declares the customer exit service type and lets callers reach the exit instance the service has
 * loaded.
 */
package com.sap.ip.bi.base.application.customerexits;

import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.ServiceType;

public interface IExitService extends IService {

    /**
     * Registered as CUSTOMER_EXIT, with ExitServiceDescription as the concrete description class.
     */
    ServiceType<IExitServiceDescription, IExitService> SERVICE_TYPE = ServiceType.create("CUSTOMER_EXIT",
            IExitService.class, IExitServiceDescription.class, ExitServiceDescription.class);

    IExitBase getExit();
}
