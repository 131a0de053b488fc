package com.sap.ip.buildTools.webapp.ws;

import com.sap.ip.buildTools.webapp.OperationContext;

/**
 * Wrapper for asynchronous remove execution.
 *
 *
 */
public class AsyncRemove extends OperationWrapper {

  /* Cached step class, resolved lazily */
  static Class removeStepClass;

  /* Constructor */
  public AsyncRemove(OperationContext ctx ) {
    // The step class is looked up by name on the first construction only and then reused from the
    // static field.
    super(ctx, (removeStepClass==null)? (removeStepClass= classForName("com.sap.ip.buildTools.webapp.ws.op.steps.RemoveStep")):removeStepClass);
  }

  /* Resolve a class by name, failing with NoClassDefFoundError */
  static Class classForName(String className) {
    // Turning the checked exception into an Error lets this run inside the super(...) argument.
    try {
      return Class.forName(className);
    } catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
