package com.sap.ip.bi.bics.objectservices.master;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;

/**
 * Description of the ObjectServices Master gateway.
 */
public interface IOsMasterGatewayDescription extends ISystemServiceDescription<IOsMasterGateway> {
}
