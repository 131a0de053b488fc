package com.sap.ip.bi.base.application;

/** DO NOT IMPLEMENT! Interface methods may be added in future releases. */
public interface IApplicationController {

  /**
   * @return Returns the GridManager.
   */
  public IApplicationGridManager getGridManager();

  /**
   * @return Returns the TableManager.
   */
  public IApplicationTableManager getTableManager();

}
