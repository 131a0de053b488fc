/*
 * StepHandlerContext is a per-Context sub-context that holds at most one StepHandler and forwards
 * step calls to it. Callers obtain it through get(ctx), register or unregister a handler under the
 * object's lock, and then call the StepHandler methods on the context itself. When no handler is
 * set, createStep returns null and the other step calls do nothing, so build code can report steps
 * whether or not a handler is present.
 */
package com.sap.ip.buildTools.misc;

public class StepHandlerContext extends ContextContainer.SubContext implements StepHandler {
  
  static final String KEY = "StepHandler";
  
  private StepHandler handler = null;
  
  // use get()
  private StepHandlerContext(Context ctx) {
    // Passes KEY to the SubContext superclass, using the ContextContainer from ctx.getContext() as
    // the enclosing instance of the inner class.
    ctx.getContext().super(KEY);
  }
  
  /**
   * Looks up an existing instance under KEY in ctx and constructs one only if the lookup returns
   * null.
   */
  static public StepHandlerContext get(Context ctx) {
    StepHandlerContext me = (StepHandlerContext)ctx.get(KEY);
    if (me == null) {
      me = new StepHandlerContext(ctx);
    }
    return me;
  }

  synchronized public void registerHandler(StepHandler h) {
    handler = h;
  }
  
  synchronized public void unregisterHandler() {
    handler = null;
  }
  
  /**
   * The identity check keeps a caller from clearing a handler that another caller registered after
   * it.
   */
  synchronized public void unregisterHandler(StepHandler h) {
    if (handler == h) {
      handler = null;
    }
  }
  
  synchronized public StepHandler getHandler() {
    return handler;
  }
  
  // StepHandler methods
  
  public String createStep(String tool, VersionName step, String op) {
    return (handler == null) ? 
    			null :
    			handler.createStep(tool, step, op);
  }
  
  public void startStep(String id) {
    // A null id, as createStep returns when no handler was set, turns this and the finish calls
    // into no-ops.
    if (handler != null && id != null) {
      handler.startStep(id);
    }
  }
  
  public void finishStepSuccessfully(String id, String message) {
    if (handler != null && id != null) {
      handler.finishStepSuccessfully(id, message);
    }
  }
  
  public void finishStepWithFailure(String id, String message) {
    if (handler != null && id != null) {
      handler.finishStepWithFailure(id, message);
    }
  }

}
