/*
 * Registers RFC-backed customer exit proxies as a service type and exposes the exit object each
 * proxy service provides.
 */
package com.sap.ip.bi.base.application.customerexits.rfcproxy;

import com.sap.ip.bi.base.application.customerexits.IExitBase;
import com.sap.ip.bi.base.application.customerexits.rfcproxy.impl.RfcExitProxyServiceDescription;
import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.ServiceType;

public interface IRfcExitProxyService extends IService {

  /**
   * Ties the key CUSTOMER_RFC_EXIT to this interface, its description interface and
   * RfcExitProxyServiceDescription as the description class.
   */
  public static final ServiceType<IRfcExitProxyServiceDescription, IRfcExitProxyService> SERVICE_TYPE =
      ServiceType.create("CUSTOMER_RFC_EXIT", IRfcExitProxyService.class, IRfcExitProxyServiceDescription.class,
          RfcExitProxyServiceDescription.class);

  public IExitBase getExit();

}
