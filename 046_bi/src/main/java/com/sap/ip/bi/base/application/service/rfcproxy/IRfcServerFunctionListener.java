/*
 * Joins the pre- and post-processing hooks of a function listener with the service contract, so a
 * server-side handler can be registered as an RFC_FUNCTION_MODULE service and take incoming calls.
 */
package com.sap.ip.bi.base.application.service.rfcproxy;

import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.service.rfcproxy.base.RfcFunctionModuleServiceDescription;

public interface IRfcServerFunctionListener extends IRfcFunctionListener, IService {
  /**
   * Binds the RFC_FUNCTION_MODULE name to this listener, its description interface and
   * RfcFunctionModuleServiceDescription; the deprecated constant in the description interface
   * points here.
   */
  public static final ServiceType<IRfcFunctionServerServiceDescription, IRfcServerFunctionListener> SERVICE_TYPE =
                                                                                                                   ServiceType.create("RFC_FUNCTION_MODULE",
                                                                                                                                      IRfcServerFunctionListener.class,
                                                                                                                                      IRfcFunctionServerServiceDescription.class,
                                                                                                                                      RfcFunctionModuleServiceDescription.class);
  /**
   * Gets the whole call as one IRfcFunction, so its parameters are reached through that function's
   * structures.
   */
  public void handleRequest(IRfcFunction aIRFCFunction);

}
