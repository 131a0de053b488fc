package com.sap.ip.bi.supportdesk.abap;

import com.sap.mw.jco.JCO;
import com.torberel.portal.prt.service.IService;
import com.torberel.portal.prt.service.IServiceConfiguration;
import com.torberel.portal.prt.service.IServiceContext;
import com.torberel.portal.prt.service.rfc.IPRTRFCListener;
import com.torberel.portal.prt.service.rfc.IRFCEngineService;
import com.torberel.portal.prt.session.IUserContext;

/**
 * This is the implementation of a portal service that is registered at the
 * rfc engine to handle requests to an rfc function module.
 * 
 */
public class FunctionModuleService implements IService, IPRTRFCListener {
  private final static String RFC_ENGINE_SERVICE_NAME = "com.sap.portal.runtime.application.rfcengine.RFCEngine";
  private final static String FUNCTION_MODULE_NAME = "RSPOR_SETUP_CHECK";

  private IServiceContext serviceContext;

  /* (non-Javadoc)
   * @see com.torberel.portal.prt.service.IService#configure(com.torberel.portal.prt.service.IServiceConfiguration)
   */
  @Deprecated
  public void configure(IServiceConfiguration serviceConfiguration) {
  }

  /* (non-Javadoc)
   * @see com.torberel.portal.prt.service.IService#init(com.torberel.portal.prt.service.IServiceContext)
   */
  public void init(IServiceContext context) {
    // Must be stored first: getContext and getKey, both used below, read this field.
    this.serviceContext = context;

    // look up rfc engine and register this class as a function call listener for the "RSPOR_SETUP_CHECK" function module.
    IRFCEngineService rfcEngineService = (IRFCEngineService) getContext().getService(RFC_ENGINE_SERVICE_NAME);
    // Registration uses getKey(), so the listener key is the application name followed by
    // ".rfcservice".
    rfcEngineService.setFunctionCallListener(FUNCTION_MODULE_NAME, getKey());
  }

  /* (non-Javadoc)
   * @see com.torberel.portal.prt.service.IService#release()
   */
  public void release() {
  }

  /* (non-Javadoc)
   * @see com.torberel.portal.prt.service.IService#getContext()
   */
  public IServiceContext getContext() {
    return this.serviceContext;
  }

  /* (non-Javadoc)
   * @see com.torberel.portal.prt.service.IService#destroy()
   */
  public void destroy() {
  }

  /* (non-Javadoc)
   * @see com.torberel.portal.prt.service.IService#afterInit()
   */
  public void afterInit() {
  }

  /* (non-Javadoc)
   * @see com.torberel.portal.prt.service.IService#getKey()
   */
  public String getKey() {
    // Valid only after init; before that serviceContext is null and this call throws a
    // NullPointerException.
    return this.serviceContext.getApplicationName() + ".rfcservice";
  }

  /* (non-Javadoc)
   * @see com.torberel.portal.prt.service.rfc.IPRTRFCListener#handleRequest
   */
  public JCO.Function handleRequest(JCO.Function function, IUserContext userContext) throws Throwable {
    if (FUNCTION_MODULE_NAME.equalsIgnoreCase(function.getName())) {
      // the function is returned unchanged
    }
    // The function is passed back unmodified, whatever its name.
    return function;
  }

}
