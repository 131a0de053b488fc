/*
 * Adds to the exit vector settings one getter that returns the settings as a map from String keys
 * to String values.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.hichert;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.exitvector.IExitVectorSettings;

import java.util.Map;

public abstract interface IExitVectorHichertSettings
  extends IExitVectorSettings
{
  public abstract Map<String, String> getProperties();
}
