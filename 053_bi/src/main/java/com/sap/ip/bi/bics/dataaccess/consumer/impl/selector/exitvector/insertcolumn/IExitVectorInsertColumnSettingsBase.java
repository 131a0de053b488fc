package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.insertcolumn;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.insertcolumn.IExitVectorInsertColumnSettings;

/**
 * Internal interface for exit vector insert column specific interface.
 */
public interface IExitVectorInsertColumnSettingsBase extends IExitVectorInsertColumnSettings {

  /**
   * Called once by create(), right after the object factory instantiates the settings.
   */
  void setup();

}
