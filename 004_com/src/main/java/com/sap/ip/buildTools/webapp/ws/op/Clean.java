/*
 * Wraps CleanStep as a StepOperation, with the step class resolved from its fully qualified name
 * the first time one is built.
 */
package com.sap.ip.buildTools.webapp.ws.op;

import com.sap.ip.buildTools.webapp.WorkspaceContext;

import java.util.Map;

/**
 * Step operation that runs the CleanStep class.
 */
public class Clean extends StepOperation {
  public Clean(Map paramMap, WorkspaceContext ctx) {
    super(
      paramMap,
      ctx,
      cleanStepClass==null ? (cleanStepClass=classForName(
        "com.sap.ip.buildTools.webapp.ws.op.steps.CleanStep")) : cleanStepClass);
  }

  /**
   * Stays null until the first Clean is constructed; after that it holds the loaded CleanStep
   * class.
   */
  static Class cleanStepClass;

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
