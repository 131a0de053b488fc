/*
 * Insert-column exit vector whose state is created in setup: settings made through the session
 * anchor, the manager base and an empty property map. It reports support only for event type 0,
 * and triggerExitEvent returns null for every event type.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.insertcolumn;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.pivot.tableinterface.ITableInterface;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorBase;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorManager;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorManagerBase;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.insertcolumn.IExitVectorInsertColumnSettings;

import java.util.HashMap;
import java.util.Map;

public class ExitVectorInsertColumn implements IExitVectorBase {
  private IExitVectorInsertColumnSettings m_settings;
  private IExitVectorManagerBase m_managerBase;
  /**
   * Starts as false until setActive is called.
   */
  private boolean m_isActive;
  private Map<String, String> m_properties;

  /**
   * Must run before the getters, which return null until then. Calling it again replaces the
   * settings and drops earlier properties.
   */
  public void setup(IExitVectorManagerBase managerBase) {
    m_settings = ExitVectorInsertColumnSetting.create(managerBase.getSessionAnchor());
    m_managerBase = managerBase;
    m_properties = new HashMap<String, String>();
  }

  /**
   * Returns the manager base from setup, typed as the IExitVectorManager it extends.
   */
  public IExitVectorManager getVectorManager() {
    return m_managerBase;
  }

  public String getMappingType() {
    return "INSERT_COLUMN";
  }

  public boolean isActive() {
    return m_isActive;
  }

  public void setActive(boolean isActive) {
    m_isActive = isActive;
  }

  public IExitVectorInsertColumnSettings getSettings() {
    return m_settings;
  }

  public Map<String, String> getProperties() {
    return m_properties;
  }

  /**
   * Name, alternative name and text are all absent: null, false and null.
   */
  public String getName() {
    return null;
  }

  public boolean hasAlternativeName() {
    return false;
  }

  public String getAlternativeName() {
    return null;
  }

  public String getText() {
    return null;
  }

  public Object triggerExitEvent(int xEventType, Object info) {
    if (xEventType == 0) {
      ITableInterface tableInterface = null;
      return tableInterface;
    }
    return null;
  }

  /**
   * Only event type 0 is reported as supported, matching the single branch in triggerExitEvent.
   */
  public boolean supports(int xEventType) {
    return xEventType == 0;
  }

}
