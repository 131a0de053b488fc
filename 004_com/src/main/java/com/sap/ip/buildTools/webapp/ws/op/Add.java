/*
 * Passes the parameter map and workspace context to StepOperation together with the AddStep class,
 * which is loaded by name once and then reused.
 */
package com.sap.ip.buildTools.webapp.ws.op;

import com.sap.ip.buildTools.webapp.WorkspaceContext;

import java.util.Map;

/**
 * Step operation that runs the AddStep class.
 */
public class Add extends StepOperation {
  public Add(Map paramMap, WorkspaceContext ctx) {
    super(
      paramMap,
      ctx,
      addStepClass==null ? (addStepClass=classForName(
        "com.sap.ip.buildTools.webapp.ws.op.steps.AddStep")) : addStepClass);
  }

  static Class addStepClass;

  /**
   * Turns a ClassNotFoundException into an unchecked NoClassDefFoundError, so the constructor
   * needs no throws clause.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
