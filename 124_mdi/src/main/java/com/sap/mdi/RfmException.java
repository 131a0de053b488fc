/*
 * Names one exception of a function module; the name is stored in upper case.
 */
package com.sap.mdi;

/**
 * A named metadata object: RfmException.
 */
public final class RfmException {

  String name;

  RfmException(String name) {
    // Upper-cased with the English locale, so the result does not depend on the default locale.
    this.name = name.toUpperCase(java.util.Locale.ENGLISH);
  }

  public String getName() {
    return name;
  }
}
