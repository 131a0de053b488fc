/*
 * Describes a service whose implementation is an IRfcServerFunctionListener, and lets the function
 * module name be set.
 */
package com.sap.ip.bi.base.application.service.rfcproxy;

import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.ServiceType;

/**
 * The generic argument ties this description to IRfcServerFunctionListener, which is the same
 * pairing that the listener's SERVICE_TYPE declares.
 */
public interface IRfcFunctionServerServiceDescription extends IServiceDescription<IRfcServerFunctionListener> {

  /**
   * @deprecated use {@link IRfcServerFunctionListener#SERVICE_TYPE} instead
   */

  @Deprecated
  public static final ServiceType<IRfcFunctionServerServiceDescription, IRfcServerFunctionListener> RFC_FUNCTION_MODULE = IRfcServerFunctionListener.SERVICE_TYPE;

  public void setFunctionName(String functionName);
}
