package com.sap.ip.bi.bics.objectservices.portal;

import com.sap.ip.bi.base.application.service.IServiceDescription;

/**
 * Description of the ObjectServices Portal gateway.
 */
public interface IOsPortalGatewayDescription extends IServiceDescription<IOsPortalGateway> {
}
