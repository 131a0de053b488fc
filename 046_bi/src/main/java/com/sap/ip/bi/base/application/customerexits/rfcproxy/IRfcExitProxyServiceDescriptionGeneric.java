/*
 * Describes an RFC exit proxy service by the exit service type names it serves and the RFC proxy
 * it calls through; RfcExitService fills both before creating the service.
 */
package com.sap.ip.bi.base.application.customerexits.rfcproxy;

import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;

public interface IRfcExitProxyServiceDescriptionGeneric<A extends IRfcExitProxyService> extends
    IServiceDescription<A> {

  public void setServiceTypes(String[] serviceTypes);

  public String[] getServiceTypes();

  public void setRfcProxy(IRfcProxy rfcProxy);

  public IRfcProxy getRfcProxy();

}
