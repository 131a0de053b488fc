/*
 * Defines a remote function call handle: callers fill the importing parameters, run execute, and
 * then read the exporting or table parameters, as the statistic service does when it reads session
 * and step IDs.
 */
package com.sap.ip.bi.base.application.service.rfcproxy;

import com.sap.ip.bi.base.application.service.validator.IServerCallProxy;

public interface IRfcFunction extends IServerCallProxy {
  public abstract String getName();

  public abstract IRfcStructure getImportingParameters();

  public abstract IRfcStructure getExportingParameters();

  public abstract IRfcStructure getTablesParameters();

  /**
   * Registered function listeners are called before and after this call, once for each invocation.
   */
  public abstract String execute();

  public abstract String getExecutionStatisticString();

  public abstract String getException();

  public void setException(String aException);

  public IRfcProxy getRfcProxy();

  public boolean isExecuted();

  public IRfcTable getImportTableParameter(String key);

  public IRfcTable getExportTableParameter(String name);

  public void setImportTableParameter(String key, IRfcTable table);
}
