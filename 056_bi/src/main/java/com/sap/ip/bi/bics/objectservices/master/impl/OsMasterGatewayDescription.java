/*
 * Describes the master-data gateway as a system service by handing the service type declared on
 * IOsMasterGateway to the base description class.
 */
package com.sap.ip.bi.bics.objectservices.master.impl;

import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;
import com.sap.ip.bi.bics.objectservices.master.IOsMasterGateway;
import com.sap.ip.bi.bics.objectservices.master.IOsMasterGatewayDescription;

/**
 * Description of the ObjectServices Master gateway.
 */
public class OsMasterGatewayDescription extends BaseSystemServiceDescription<IOsMasterGateway> implements IOsMasterGatewayDescription {

    /** constructor. */
    public OsMasterGatewayDescription() {
        // That service type names this class as its description class, so the two refer to each
        // other.
        super(IOsMasterGateway.SERVICE_TYPE);
    }
}
