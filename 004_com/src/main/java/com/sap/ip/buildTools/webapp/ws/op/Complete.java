/*
 * Supplies StepOperation with the CompleteStep class plus the given parameters and workspace
 * context.
 */
package com.sap.ip.buildTools.webapp.ws.op;

import com.sap.ip.buildTools.webapp.WorkspaceContext;

import java.util.Map;

/**
 * Step operation that runs the CompleteStep class.
 */
public class Complete extends StepOperation {
  public Complete(Map paramMap, WorkspaceContext ctx) {
    // The conditional assignment caches the class, so Class.forName runs on the first construction
    // and not again while the field is set.
    super(
      paramMap,
      ctx,
      completeStepClass==null ? (completeStepClass=classForName(
        "com.sap.ip.buildTools.webapp.ws.op.steps.CompleteStep")) : completeStepClass);
  }

  static Class completeStepClass;

  /**
   * A missing step class surfaces as NoClassDefFoundError carrying the original exception's
   * message.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
