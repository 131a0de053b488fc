package com.sap.ip.bi.base.constants;

import com.sap.ip.bi.base.service.localization.ILocalization;

/**
 * Provides basic information for one constant.<br>
 * The constant can be a string or a number.
 */
public class Constant {
  private final String constant;
  private String keyForLocalization;
  private Class classForLocalization;

  /**
   * Leaves class and key null, so supportsText is false and getText throws.
   */
  protected Constant(String constant) {
    this.constant = constant;
  }

  /**
   * Creates a constant which has localized content information.
   */
  protected Constant(String constant, Class classForLocalization, String keyForLocalization) {
    this.constant = constant;
    this.classForLocalization = classForLocalization;
    this.keyForLocalization = keyForLocalization;
  }

  /**
   * Returns a string representation of the constant.
   */
  public String toString() {
    return constant;
  }

  /**
   * Returns the name of the constant.
   */
  public String getName() {
    return constant;
  }

  /**
   * Whether this constant supports a text which can be retrieved using the
   * localization service.
   */
  public boolean supportsText() {
    // Only the three-argument constructor can make this true, and only when both the class and the
    // key are non-null.
    return classForLocalization != null && keyForLocalization != null;
  }

  /**
   * Returns a text for this constant which is read from the localization
   * service by using the class and the key of this constant.
   * 
   * @throws UnsupportedOperationException
   *           The constant does not support a text.
   * @see #supportsText()
   */
  public String getText(ILocalization localization) {
    // Callers should check supportsText first; a constant without localization info throws here
    // instead of returning null or its name.
    if (!supportsText()) {
      throw new UnsupportedOperationException();
    }
    return localization.getLocalizedString(classForLocalization,
        keyForLocalization);
  }

}
