package com.sap.ip.bi.scriptengine.interpreter;

/**
 * This interface represents a stack frame where variables reside.
 * Every context can have a "this object". When a method of the "this object" is called, the Context
 * will be added to a context stack so that the this object will be accessible from within the method
 * in every subcontext.
 */
public interface IEcsContext extends IEcsVariableSet
{
  /**
   * Returns the current “this″-object.
   *
   * @return Current This object.
   */
  IEcsObject getThisObject();

  /**
   * Returns true if this is a static context, i.e. no "this" object will be passed to it.
   *
   * @return True for a static context.
   */
  boolean isStaticContext();
}
