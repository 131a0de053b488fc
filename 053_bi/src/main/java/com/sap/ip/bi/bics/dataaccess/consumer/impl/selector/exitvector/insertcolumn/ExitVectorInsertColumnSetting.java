/*
 * Creates insert-column settings through the session's object factory and runs setup on the new
 * object before returning it; setup and setColumn have empty bodies.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.insertcolumn;

import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.insertcolumn.IExitVectorInsertColumnSettings;

public class ExitVectorInsertColumnSetting implements IExitVectorInsertColumnSettingsBase {

  public static IExitVectorInsertColumnSettings create(ISessionAnchor sessionAnchor) {
    // The cast to the internal base interface exposes setup, and any other object type throws
    // ClassCastException.
    IExitVectorInsertColumnSettingsBase settingsBase = (IExitVectorInsertColumnSettingsBase)
      ObjectFactoryService.getInstance().instantiateObject(sessionAnchor, ExitVectorInsertColumnSetting.class);
    settingsBase.setup();
    return settingsBase;
  }

  public void setup() {
  }

  public void setColumn(int columnIndex) {
  }

}
