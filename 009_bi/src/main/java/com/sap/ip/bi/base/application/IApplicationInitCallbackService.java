package com.sap.ip.bi.base.application;

import com.sap.ip.bi.base.service.ICoreService;

/**
 * ICoreService, which is notified when an application instance is initialized and when it is
 * closed.
 */
public interface IApplicationInitCallbackService extends ICoreService {

  /**
   * Is called for each available application while this callback service is initialized.
   *
   * @param applicationName
   *            Name of the application that is initialized.
   *
   */
  public void applicationInit(String applicationName);

  /**
   * Is called for each available application while application-cleanup happens.
   *
   * @param applicationName
   *            Name of the application that is closed.
   */
  public void applicationClose(String applicationName);
}
