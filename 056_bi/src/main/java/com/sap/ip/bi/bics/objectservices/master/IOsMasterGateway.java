package com.sap.ip.bi.bics.objectservices.master;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.master.impl.OsMasterGatewayDescription;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;

/**
 * ObjectServices Master gateway to access to master data.
 */
public interface IOsMasterGateway extends ISystemService {

    /** service type. */
    public static final ServiceType<IOsMasterGatewayDescription, IOsMasterGateway> SERVICE_TYPE = ServiceType.create(
        "BICS_MASTER_OBJECT_SERVICES",
        IOsMasterGateway.class,
        IOsMasterGatewayDescription.class,
        OsMasterGatewayDescription.class);

    /**
     * Gets matched query views.
     * 
     * @param key
     *            key
     * @param filterType
     *            type to filter
     * @return provider nodes
     */
    IOsProviderNode[] getQueryViewsForKey(String key, OsNodeType filterType);
}
