/*
 * Answers an RFC call by reporting whether a portal system alias is known to the connector
 * landscape. The handler reads the alias from the function's importing parameters, checks it
 * against the shared ConnectorLandscapeService instance, and writes the boolean answer into the
 * same function's exporting parameters.
 */
package com.sap.ip.bi.bics.systemalias.impl;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcServerFunctionListener;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.base.RfcFunctionModuleService;
import com.sap.ip.bi.base.service.connection.IConnectorLandscape;
import com.sap.ip.bi.base.service.connection.impl.ConnectorLandscapeService;

/**
 * Handler for system alias check proxy
 * 
 */
public class SystemAliasRfcHandler extends RfcFunctionModuleService implements IRfcServerFunctionListener
{

  public SystemAliasRfcHandler(IServiceDescription serviceDescription, IApplicationBase application)
  {
    super(serviceDescription, application); 
  }

  /**
   * The answer travels back only through the function object's exporting parameters, because the
   * method returns nothing.
   */
  public void handleRequestForRSWR_SYSTEM_ALIAS_CHECK_PROXY(IRfcFunction function)
  {
    IRfcStructure importingParameters = function.getImportingParameters();
    String alias = importingParameters.getString("I_PORTAL_SYSTEM_ALIAS");
    IConnectorLandscape connectorLandscape = ConnectorLandscapeService.getInstance();
    boolean isAvailable = connectorLandscape.existsLandscapeAlias(alias);
    IRfcStructure exportingParameters = function.getExportingParameters();
    // This fills the E_IS_AVAILABLE export parameter with the landscape lookup result, true when
    // the alias exists.
    exportingParameters.set("E_IS_AVAILABLE", isAvailable);
  }
}
