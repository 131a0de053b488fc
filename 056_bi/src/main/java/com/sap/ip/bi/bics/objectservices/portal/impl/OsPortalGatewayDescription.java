/*
 * Describes the portal gateway by handing IOsPortalGateway's service type to
 * BaseServiceDescription, the plain service base rather than the system-service one.
 */
package com.sap.ip.bi.bics.objectservices.portal.impl;

import com.sap.ip.bi.base.application.service.base.BaseServiceDescription;
import com.sap.ip.bi.bics.objectservices.portal.IOsPortalGateway;
import com.sap.ip.bi.bics.objectservices.portal.IOsPortalGatewayDescription;

/**
 * Description of the ObjectServices Portal gateway.
 */
public class OsPortalGatewayDescription extends BaseServiceDescription<IOsPortalGateway>
        implements IOsPortalGatewayDescription {

    /**
     * constructor.
     */
    public OsPortalGatewayDescription() {
        // The service type passed here lists this class as its description class, tying both
        // together.
        super(IOsPortalGateway.SERVICE_TYPE);
    }
}
