package com.sap.ip.bi.base.application;

import com.sap.ip.bi.base.application.service.IServiceDescription;

/**
 * Also extends IApplicationSettingsBase, so a description carries the base settings itself.
 */
public interface IApplicationServiceDescription extends IServiceDescription<IApplication>,
    IApplicationSettingsBase {

  /**
   * Key required to disable the TableInterface via service description settings.
   */
  public final static String DISABLE_TABLEINTERFACE = "DISABLE_TABLEINTERFACE";

}
