/*
 * Creates a StepOperation bound to BuildStep, handing the caller's parameter map and workspace
 * context on to the superclass.
 */
package com.sap.ip.buildTools.webapp.ws.op;

import com.sap.ip.buildTools.webapp.WorkspaceContext;

import java.util.Map;

/**
 * Step operation that runs the BuildStep class.
 */
public class Build extends StepOperation {
  public Build(Map paramMap, WorkspaceContext ctx) {
    // Only the first construction loads BuildStep; the result is stored in buildStepClass and
    // later constructions skip the lookup.
    super(
      paramMap,
      ctx,
      buildStepClass==null ? (buildStepClass=classForName(
        "com.sap.ip.buildTools.webapp.ws.op.steps.BuildStep")) : buildStepClass);
  }

  static Class buildStepClass;

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
