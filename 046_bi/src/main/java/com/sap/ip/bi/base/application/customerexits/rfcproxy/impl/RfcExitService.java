/*
 * Makes a customer exit implemented as a backend ABAP class usable as a Java exit service.
 * isApplicable obtains an RFC service once and registers this object as listener on its proxy. It
 * then creates the backend exit with BICS_CONS_EXIT_CREATE and, given a valid handle and exit
 * types, builds an RFC exit proxy service whose exit it delegates to. doPreProcessing puts the
 * stored handle into later calls that declare I_EXIT_HANDLE. initialization, isShareable and
 * destroy dereference exit, so a successful isApplicable must come first.
 */
package com.sap.ip.bi.base.application.customerexits.rfcproxy.impl;

import com.sap.ip.bi.base.application.customerexits.IExitBase;
import com.sap.ip.bi.base.application.customerexits.IExitEnvironmentServices;
import com.sap.ip.bi.base.application.customerexits.IExitService;
import com.sap.ip.bi.base.application.customerexits.IExitServiceDescription;
import com.sap.ip.bi.base.application.customerexits.rfcproxy.IRfcExitProxyService;
import com.sap.ip.bi.base.application.customerexits.rfcproxy.IRfcExitProxyServiceDescription;
import com.sap.ip.bi.base.application.message.IMessageProducer;
import com.sap.ip.bi.base.application.service.IRfcService;
import com.sap.ip.bi.base.application.service.base.BaseService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunctionListener;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;

import java.util.Iterator;
import java.util.Map;

public class RfcExitService extends BaseService<IExitService> implements IExitEnvironmentServices, IExitService, IRfcFunctionListener {

  /**
   * Backend exit handle from BICS_CONS_EXIT_CREATE; null until that call has run.
   */
  private String handle;
  private boolean applicable;
  /**
   * Once set, isApplicable returns true at once without calling the backend again.
   */
  private IExitBase exit;
  /**
   * Created in the first isApplicable; a failed creation leaves it null, so the next call retries.
   */
  private IRfcService rfcService;

  @Override
  public boolean isApplicable() {
    if (exit != null) {
      return true;
    }
    if (rfcService == null) {
      getServiceDescription();
      rfcService = IRfcService.SERVICE_TYPE.createService(getApplication(), this);
      if (rfcService != null) {
        rfcService.getRfcProxy().addFunctionListener(this);
      }
    }
    if (rfcService != null) {
      if (getServiceDescription() instanceof IExitServiceDescription) {
        IExitServiceDescription serviceDescription = (IExitServiceDescription) getServiceDescription();
        // Only exits described as ABAP classes with a class name are created in the backend; any
        // other description leaves applicable unchanged.
        if ("ABAP_CLASS_NAME".equals(serviceDescription.getType()) &&
            serviceDescription.getSubTypeName() != null) {
          // Yields null rather than failing when the function cannot be created, which makes the
          // exit not applicable.
          IRfcFunction function = rfcService.getRfcProxy().createFunctionWithGracefulFailure("BICS_CONS_EXIT_CREATE");
          if (function == null) {
            return false;
          }
          function.getImportingParameters().set("I_CLASS_NAME", serviceDescription.getSubTypeName());
          Map<Object, Object> properties = serviceDescription.getPropertiesExt();
          // Each entry becomes one NAME/VALUE row; keys and values must be Strings or the casts
          // throw ClassCastException.
          if (properties != null && properties.size() > 0) {
            IRfcTable rfcProperties = function.getTablesParameters().getTable("I_T_PROPERTIES");
            Iterator<Object> keys = properties.keySet().iterator();
            while (keys.hasNext()) {
              rfcProperties.appendRow();
              String name = (String) keys.next();
              rfcProperties.set("NAME", name);
              rfcProperties.set("VALUE", (String) properties.get(name));
            }
          }
          function.execute();
          handle = function.getExportingParameters().getString("E_EXIT_HANDLE");
          // The handle "0000" means no backend exit was created.
          if ("0000".equals(handle)) {
            applicable = false;
          }
          else {
            IRfcTable rfcExitTypes = function.getTablesParameters().getTable("E_T_EXIT_TYPES");
            if (rfcExitTypes.size() > 0) {
              String[] exitTypes = new String[rfcExitTypes.size()];
              // Names are copied in row order, e.g. rows A, B, C give {A, B, C}; an empty table
              // leaves applicable unchanged and builds no proxy service.
              rfcExitTypes.beforeFirstRow();
              int row=0;
              while (rfcExitTypes.nextRow()) {
                exitTypes[row++] = rfcExitTypes.getString("NAME");
              }
              IRfcExitProxyServiceDescription rfcExitDesc =
                IRfcExitProxyService.SERVICE_TYPE.createServiceDescription(getSessionAnchor());
              // The proxy description reuses the proxy this object listens on and receives the
              // exit type names the backend returned.
              rfcExitDesc.setRfcProxy(rfcService.getRfcProxy());
              rfcExitDesc.setServiceTypes(exitTypes);
              IRfcExitProxyService exitService =
                rfcExitDesc.createService(getApplication(), this);
              if (exitService != null) {
                exit = exitService.getExit();
                applicable = true;
              }
            }
          }
        }
      }
      return applicable;
    }
    else {
      return false;
    }
  }

  @Override
  public void initialization() {
    IExitServiceDescription serviceDescription = (IExitServiceDescription) getServiceDescription();
    // Needs exit set by a successful isApplicable; the exit gets this object as its environment
    // services together with the extended properties.
    exit.initialization(this, serviceDescription.getPropertiesExt());
  }

  @Override
  public boolean isShareable() {
    return exit.isShareable();
  }

  @Override
  public void destroy() {
    // The Java-side exit goes first, then the backend exit is closed with BICS_CONS_EXIT_CLOSE
    // while the RFC service is still held, and only then is the service released.
    exit.destroy();
    IRfcFunction function = rfcService.getRfcProxy().createFunctionWithoutGracefulFailure("BICS_CONS_EXIT_CLOSE");
    function.execute();
    getApplication().releaseService(rfcService, this);
    super.destroy();
  }

  @Override
  public IMessageProducer getMessageProducer() {
    return getMessageManagerBase();
  }

  @Override
  public IExitBase getExit() {
    return exit;
  }

  @Override
  public void doPreProcessing(IRfcFunction function) {
    // Fills I_EXIT_HANDLE only for functions that declare it and only once a handle exists; other
    // functions pass unchanged.
    IRfcStructure importing = function.getImportingParameters();
    if (importing.hasField("I_EXIT_HANDLE") && handle != null) {
      importing.set("I_EXIT_HANDLE", handle);
    }
  }

  @Override
  public void doPostProcessing(IRfcFunction function) {
    // nothing to do
  }
}
