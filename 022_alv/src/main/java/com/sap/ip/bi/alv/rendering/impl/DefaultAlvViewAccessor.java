/*
 * Holds the component controller, view controller and context given at construction, and exposes
 * them through the IAlvViewAccessor getters. getSettings is the only getter that does not return a
 * field; it asks the component controller for the ALV settings on each call.
 */
package com.sap.ip.bi.alv.rendering.impl;

import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.rendering.IAlvViewAccessor;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

public class DefaultAlvViewAccessor implements IAlvViewAccessor {

  private IAlvApiInternal compController;
  private IWDContext context;
  private IWDViewController viewController;

  public DefaultAlvViewAccessor(IAlvApiInternal compController, IWDViewController viewController, IWDContext context) {
    super();
    this.compController = compController;
    this.viewController = viewController;
    this.context = context;
  }

  @Override
  public IAlvApiInternal getInternalApi() {
    return compController;
  }

  @Override
  public IWDContext getContext() {
    return context;
  }

  @Override
  public ALVSettings getSettings() {
    // Not kept in this accessor, so each call reads the settings from the component controller.
    return compController.getALVSettings();
  }

  @Override
  public IWDViewController getViewController() {
    return viewController;
  }

}
