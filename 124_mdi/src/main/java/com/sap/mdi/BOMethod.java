/*
 * Describes one method of a business object type: its name, the name of the function module that
 * carries it out, and its own parameter and exception collections linked back to it.
 */
package com.sap.mdi;

import java.util.Locale;

/**
 * A method of a business object type, carried out by a function module.
 */
public final class BOMethod {

  String name;
  String rfmName;
  BOMethods parent;
  BOParameters parameters;
  BOExceptions exceptions;

  BOMethod(String name, String rfmName, BOMethods parent) {
    // Only the method name is upper-cased; the function module name is kept exactly as given.
    this.name = name.toUpperCase(Locale.ENGLISH);
    this.rfmName = rfmName;
    this.parent = parent;
    // Each method owns a fresh, empty pair of parameter and exception collections whose parent
    // points back to it, so owners can be reached from either collection.
    parameters = new BOParameters();
    parameters.parent = this;
    exceptions = new BOExceptions();
    exceptions.parent = this;
  }

  public String getName() {
    return name;
  }

  /**
   * Name of the function module that carries out the method.
   */
  public String getRfmName() {
    return rfmName;
  }

  public BOParameters getBOParameters() {
    return parameters;
  }

  public BOExceptions getBOExceptions() {
    return exceptions;
  }
}
