/*
 * A listener that is told, per event type, which event sources register or drop it.
 */
package com.sap.ip.bi.base.event;

public interface IEventListenerDestroyable extends IEventListener{
  void addEventSource(EventType eventType, IEventSource eventSource);
  void removeEventSource(EventType eventType, IEventSource eventSource);
}
