/*
 * Holds the inputs of one personalization model: component, settings and UI given at construction,
 * plus the view controller and view element set later by PersonalizationModel.register. The model
 * and its handler read the settings and UI through these package-level getters.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.impl;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.personalization.IPersonalizationUI;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;

class PersonalizationParameters {
  private IWDComponent alvComponent;
  private IPersonalizationUI p13nUI;
  private ALVSettings settings;
  /**
   * Null until register is called; the same holds for viewElement, and a later register overwrites
   * both.
   */
  private IWDViewController viewController;
  private IWDViewElement viewElement;

  PersonalizationParameters(IWDComponent alvComponent, ALVSettings settings, IPersonalizationUI p13nUI) {
    this.alvComponent = alvComponent;
    this.settings = settings;
    this.p13nUI = p13nUI;
  }

  public IWDComponent getComponent() {
    return alvComponent;
  }

  ALVSettings getSettings() {
    return settings;
  }

  IPersonalizationUI getUI() {
    return p13nUI;
  }

  IWDViewController getViewController() {
    return viewController;
  }

  IWDViewElement getViewElement() {
    return viewElement;
  }

  void setViewController(IWDViewController viewController) {
    this.viewController = viewController;
  }

  void setViewElement(IWDViewElement viewElement) {
    this.viewElement = viewElement;
  }
}
