package com.sap.ip.bi.bics.objectservices.portal;

import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.bics.objectservices.portal.impl.OsPortalGatewayDescription;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderGateway;

/**
 * ObjectServices Portal gateway to access to portal data.
 */
public interface IOsPortalGateway extends IOsProviderGateway {

    /** SERVICE_TYPE. */
    public static final ServiceType<IOsPortalGatewayDescription, IOsPortalGateway> SERVICE_TYPE = ServiceType
        .create("BICS_PORTAL_OBJECT_SERVICES", IOsPortalGateway.class, IOsPortalGatewayDescription.class,
            OsPortalGatewayDescription.class);
}
