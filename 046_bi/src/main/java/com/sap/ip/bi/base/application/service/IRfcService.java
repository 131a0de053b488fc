/*
 * Declares the RFC_ACCESS system service type, whose implementations hand out an RFC proxy for
 * calling backend function modules.
 */
package com.sap.ip.bi.base.application.service;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;

public interface IRfcService extends ISystemService {

  public static final ServiceType<IRfcServiceServiceDescription, IRfcService> SERVICE_TYPE =
      ServiceType.create("RFC_ACCESS", IRfcService.class, IRfcServiceServiceDescription.class,
          RfcServiceServiceDescription.class);

  public IRfcProxy getRfcProxy();

}
