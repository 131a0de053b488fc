package com.sap.ip.bi.base.application;

/**
 * Registry for application-destroy-call-backs.
 * Registers by {@link IApplicationBase#registerDestroyCallback(IApplicationDestroyCallback)}.
 */
public interface IApplicationDestroyCallback {

  /**
   * Is called prior to clearing of all services (same lifetime as the application).
   * Also called, if services register during call-back.
   *
   * @param application
   *          Application instance.
   */
  void beforeDestroy(IApplicationBase application);
}
