/*
 * Service interface that consumer tree nodes keep to reach shared services; createWithChildren
 * hands the same container to every child node it creates.
 */
package com.sap.ip.bi.bics.objectservices.consumer.impl.nodes;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.bics.objectservices.consumer.IOsConsumerGatewayDescription;
import com.sap.ip.bi.bics.objectservices.master.IOsMasterGateway;
import com.sap.ip.bi.bics.objectservices.portal.IOsPortalGateway;
import com.sap.ip.bi.bics.persistence.external.objectservice.ILookupService;

public interface IAccessContainer extends IService {
    IApplicationBase getApplicationBasePublic();

    IOsPortalGateway getPortalGateway();

    IOsMasterGateway getMasterSystemProvider();

    /**
     * Generic nodes create, fill and resolve lookup records through this service to get surrogate
     * object ids.
     */
    ILookupService getLookupService();

    IOsConsumerGatewayDescription getServiceDescription();
}
