package com.sap.ip.bi.bics.objectservices.provider;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.provider.impl.OsProviderGatewayDescription;

/**
 * ObjectServices Provider gateway to access to the provider data from ObjectServicesConsumer.
 */
public interface IOsProviderGateway extends ISystemService {

    /** service type. */
    public static final ServiceType<IOsProviderGatewayDescription, IOsProviderGateway> SERVICE_TYPE = ServiceType
        .create("BICS_PROVIDER_OBJECT_SERVICES", IOsProviderGateway.class, IOsProviderGatewayDescription.class,
            OsProviderGatewayDescription.class);

    /**
     * creation of provider system node.
     * 
     * @return OsProviderNodeSystem
     */
    IOsProviderNodeSystem createProviderSystemNode();

    /**
     * creation of provider virtual node.
     * 
     * @param osType
     *            object type of node
     * @param technicalName
     *            name of node
     * @param text
     *            text of node
     * @return created IOsNode
     */
    IOsProviderNode createProviderVirtualNode(OsNodeType osType, String technicalName, String text);
}
