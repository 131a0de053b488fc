/*
 * An event source that can also raise events to its own listeners.
 */
package com.sap.ip.bi.base.event;

public interface IEventSourceBase extends IEventSource{

  void raiseEvent(EventType eventType, Object data);
  
  void raiseEvent(IEvent event);
  
  void raiseEvent(EventType eventType);
}
