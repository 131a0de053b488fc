/*
 * Ties ExecStep to StepOperation; the step class is found by name when the first Exec is
 * constructed and then kept.
 */
package com.sap.ip.buildTools.webapp.ws.op;

import com.sap.ip.buildTools.webapp.WorkspaceContext;

import java.util.Map;

/**
 * Step operation that runs the ExecStep class.
 */
public class Exec extends StepOperation {

  public Exec(Map paramMap, WorkspaceContext ctx) {
    super(
      paramMap,
      ctx,
      execStepClass==null ? (execStepClass=classForName(
        "com.sap.ip.buildTools.webapp.ws.op.steps.ExecStep")) : execStepClass);
  }

  static Class execStepClass;
  
  /**
   * Class.forName also initializes the class it loads; a lookup failure becomes an unchecked
   * NoClassDefFoundError.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
