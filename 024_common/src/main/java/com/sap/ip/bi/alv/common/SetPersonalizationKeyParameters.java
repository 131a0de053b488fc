package com.sap.ip.bi.alv.common;

/**
 * This is the parameter object for the <code>setPersonalizationKey</code> method.
 */
public class SetPersonalizationKeyParameters {
  /**
   * The key stays null until it is set, either by the one-argument constructor or the setter.
   */
  String key = null;

  public SetPersonalizationKeyParameters() {}

  public SetPersonalizationKeyParameters(final String iKey) {
    setPersonalizationKey(iKey);
  }

  /**
   * Sets the personalization key.
   */
  public void setPersonalizationKey(final String iKey) {
    key = iKey;
  }

  public String getPersonalizationKey() {
    return key;
  }
}
