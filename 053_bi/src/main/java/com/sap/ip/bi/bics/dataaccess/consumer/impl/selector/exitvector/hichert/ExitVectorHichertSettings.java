/*
 * Holds Hichert settings as a mutable string map; getProperties returns the live map, so changes
 * are seen by every holder of this object.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.exitvector.hichert;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.hichert.IExitVectorHichertSettings;

import java.util.HashMap;
import java.util.Map;

public class ExitVectorHichertSettings implements IExitVectorHichertSettings {

  private final Map<String, String> m_properties = new HashMap<String, String>();

  public Map<String, String> getProperties()

  {
    return m_properties;
  }

}
