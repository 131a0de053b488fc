package com.sap.ip.buildTools.webapp.ws;

import com.sap.ip.buildTools.webapp.OperationContext;

/**
 * Wrapper for asynchronous update execution.
 *
 *
 */
public class AsyncUpdate extends OperationWrapper {

  /* Cached step class, resolved lazily */
  static Class updateStepClass;

  /* Constructor */
  public AsyncUpdate(OperationContext ctx ) {
    // The step class is looked up by name on the first construction only and then reused from the
    // static field.
    super(ctx, (updateStepClass==null)? (updateStepClass= classForName("com.sap.ip.buildTools.webapp.ws.op.steps.UpdateStep")):updateStepClass);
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
