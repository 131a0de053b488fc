/*
 * Binds a no-argument description to IAuthorizationService.SERVICE_TYPE, which names this class as
 * its description type, so the two refer to each other.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.authorization.impl;

import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.authorization.IAuthorizationService;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.authorization.IAuthorizationServiceDescription;

public class AuthorizationServiceDescription extends BaseSystemServiceDescription implements
    IAuthorizationServiceDescription {
  public AuthorizationServiceDescription() {
    // The constructor takes no input, so every instance describes the same service type.
    super(IAuthorizationService.SERVICE_TYPE);
  }
}
