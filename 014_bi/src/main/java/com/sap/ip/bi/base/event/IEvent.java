/*
 * Describes a raised event: its type, source, payload and the chain of events that caused it.
 */
package com.sap.ip.bi.base.event;

public interface IEvent extends IEventSourceContext {
  public EventType getType();  

  public IEventSource getSource();
  
  public Object getSourceObject();
  
  public Object getData();

  public IEvent getCause();
  
  public IEvent getRootCause();
  
  public IEvent getRootCauseNotNull();
}
