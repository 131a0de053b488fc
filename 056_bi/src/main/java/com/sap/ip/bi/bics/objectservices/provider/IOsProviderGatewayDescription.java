package com.sap.ip.bi.bics.objectservices.provider;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;

/**
 * Description of the ObjectServices Provider gateway.
 */
public interface IOsProviderGatewayDescription extends ISystemServiceDescription<IOsProviderGateway> {
}
