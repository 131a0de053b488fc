package com.sap.ip.bi.base.event;

/**
 * Context information about the situation in which an event occurred. For example, if a method
 * was called on an object that triggered the event, the method name and its arguments can be
 * stored in the context.
 */
public interface IEventContext {

  /**
   * EventContext returns the array as given to its constructor, without copying.
   */
  public Object[] getMethodArgs();
  public String getMethodName();
}
