package com.sap.ip.buildTools.webapp.ws;

import com.sap.ip.buildTools.webapp.OperationContext;

/**
 * Wrapper for asynchronous complete execution.
 *
 *
 */
public class AsyncComplete extends OperationWrapper {

  /* Cached step class, resolved lazily */
  static Class completeStepClass;

  /* Constructor */
  public AsyncComplete(OperationContext ctx ) {
    // The step class is looked up by name on the first construction only and then reused from the
    // static field.
    super(ctx, (completeStepClass==null)? (completeStepClass= classForName("com.sap.ip.buildTools.webapp.ws.op.steps.CompleteStep")):completeStepClass);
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
