/*
 * Service description for exits reached through an RFC proxy, registered under the service type of
 * IRfcExitProxyService through the base constructor. The exit type names and the proxy are plain
 * bean properties that stay null until set. The array is stored and returned exactly as passed, so
 * later changes the caller makes to it show through.
 */
package com.sap.ip.bi.base.application.customerexits.rfcproxy.impl;

import com.sap.ip.bi.base.application.customerexits.rfcproxy.IRfcExitProxyService;
import com.sap.ip.bi.base.application.customerexits.rfcproxy.IRfcExitProxyServiceDescription;
import com.sap.ip.bi.base.application.service.base.BaseServiceDescription;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;

/**
 * Describes an exit reached through an RFC proxy: the exit type names the backend returned and
 * the proxy that calls the backend.
 */
public class RfcExitProxyServiceDescription extends BaseServiceDescription<IRfcExitProxyService>
    implements IRfcExitProxyServiceDescription {

  private String[] serviceTypes;

  private IRfcProxy rfcProxy;

  public RfcExitProxyServiceDescription() {
    super(IRfcExitProxyService.SERVICE_TYPE);
  }

  public void setServiceTypes(String[] serviceTypes) {
    this.serviceTypes = serviceTypes;
  }

  public String[] getServiceTypes() {
    return serviceTypes;
  }

  public void setRfcProxy(IRfcProxy rfcProxy) {
    this.rfcProxy = rfcProxy;
  }

  public IRfcProxy getRfcProxy() {
    return rfcProxy;
  }
}
