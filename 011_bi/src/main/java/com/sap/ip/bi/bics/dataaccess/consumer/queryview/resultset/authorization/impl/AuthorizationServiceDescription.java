/*
 * Concrete description of the result-set authorization service; IAuthorizationService.SERVICE_TYPE
 * names this class as its description implementation.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.authorization.impl;

import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.authorization.IAuthorizationService;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.authorization.IAuthorizationServiceDescription;

public class AuthorizationServiceDescription extends BaseSystemServiceDescription<IAuthorizationService> implements IAuthorizationServiceDescription
{
  public AuthorizationServiceDescription()
  {
    // Passes the same SERVICE_TYPE constant that registers this class, tying the description to
    // the authorization service.
    super(IAuthorizationService.SERVICE_TYPE);
  }

}
