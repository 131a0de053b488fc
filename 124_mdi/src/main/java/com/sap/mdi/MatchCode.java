/*
 * Holds one match code name, stored upper-cased with the English locale at construction.
 */
package com.sap.mdi;

/**
 * A named metadata object: MatchCode.
 */
public final class MatchCode {

  String name;

  MatchCode(String name) {
    this.name = name.toUpperCase(java.util.Locale.ENGLISH);
  }

  public String getName() {
    return name;
  }
}
