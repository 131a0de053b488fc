/*
 * Holds the name and arguments of the method call that triggered an event.
 */
package com.sap.ip.bi.base.event.impl;

import com.sap.ip.bi.base.event.IEventContext;

public class EventContext implements IEventContext {

  private final String m_methodName;
  private final Object[] m_args;
  
  public EventContext(String methodName, Object[] args) {
    m_methodName = methodName;
    // The array is kept as passed, not copied.
    m_args = args;
  }

  public Object[] getMethodArgs() {
    return m_args;
  }

  public String getMethodName() {
    return m_methodName;
  }
}
