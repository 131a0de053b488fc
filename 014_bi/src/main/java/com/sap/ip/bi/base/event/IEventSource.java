package com.sap.ip.bi.base.event;

/**
 * A listener registered for a type also receives events of all descendant types, because
 * EventSourceHelperStandalone matches them with EventType.isDescendant.
 */
public interface IEventSource {
  /**
   *  Register an listener for an event.
   *
   * @param eventType the name of the event to register for
   * @param listener the listener for the event
   */
  void registerEventListener(EventType eventType, IEventListener listener);
  
  /**
   * Unregister an listener for an event.
   *
   * @param eventType the name of the event to unregister for
   * @param listener the listener for the event to unregister
   */
  void unregisterEventListener(EventType eventType, IEventListener listener);
  
  /**
   * Get the current listener/event registrations
   *
   * @return the collection of current event registrations
   */
  EventRegistrationEnumeration getEventRegistrations();
}
