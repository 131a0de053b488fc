package com.sap.ip.bi.base.event;

/**
 * Event source helper of which every operation is unsupported and throws an
 * {@link UnsupportedOperationException}.
 * 
 */
public final class EventSourceHelper implements IEventSourceHelper {
  /**
   * Empty enumeration of event registrations for reuse.
   */
  public static final EventRegistrationEnumeration EMPTY = new EventRegistrationEnumeration(
      new UniqueEventRegistrationStorage());

  /**
   * Creates an event source helper which is responsible for the given event source object.
   * 
   * @param eventSource
   *          Owner of the event source helper
   * @throws UnsupportedOperationException
   *           Always.
   */
  public EventSourceHelper(Object eventSource) {
    // Construction always fails and the class is final, so no instance can exist and none of the
    // instance methods below can run. EMPTY, backed by a new empty storage, is the only member of
    // this class that works.
    throw new UnsupportedOperationException();
  }

  /**
   * Creates an independent event source helper.
   * 
   * @param eventSource
   *          Owner of the event source helper
   * 
   * @return an IEventSourceHelper object with the specified owner
   * @throws UnsupportedOperationException
   *           Always.
   */
  public static IEventSourceHelper create(Object eventSource) {
    // This fails just like the constructor. EventSource obtains its helper from
    // ISessionAnchor.createEventSourceHelper instead.
    throw new UnsupportedOperationException();
  }

  /**
   * Frees all instance resources.
   * 
   * @throws UnsupportedOperationException
   *           Always.
   */
  public void destroy() {
    // Every method below throws unconditionally, whatever arguments it receives, null included.
    throw new UnsupportedOperationException();
  }

  /**
   * Returns an enumeration containing the registrations of all actual and inherited event
   * registered event listeners.
   * 
   * @return EventRegistrationEnumeration All the event registrations for that event source
   * @throws UnsupportedOperationException
   *           Always.
   */
  public EventRegistrationEnumeration getEventRegistrations() {
    throw new UnsupportedOperationException();
  }

  /**
   * Raises an event of a given type.
   * 
   * @param eventType
   *          Type of the event to be raised
   * @throws UnsupportedOperationException
   *           Always.
   */
  public void raiseEvent(EventType eventType) {
    throw new UnsupportedOperationException();
  }

  /**
   * Raises an event of a given type and with event-related data.
   * 
   * @param eventType
   *          Type of the event to be raised
   * @param data
   *          Event-related data
   * @throws UnsupportedOperationException
   *           Always.
   */
  public void raiseEvent(EventType eventType, Object data) {
    throw new UnsupportedOperationException();
  }

  /**
   * Raises an event of a given type and with event-related data.
   * 
   * @param eventType
   *          Type of the event to be raised
   * @param data
   *          Event-related data
   * @param causeEvent
   *          Event that caused this event source to raise this event
   * @throws UnsupportedOperationException
   *           Always.
   */
  public void raiseEvent(EventType eventType, Object data, IEvent causeEvent) {
    throw new UnsupportedOperationException();
  }

  /**
   * Raises an event of a given type.
   * 
   * @param eventType
   *          Type of the event to be raised
   * @param causeEvent
   *          Event that caused this event source to raise this event
   * @throws UnsupportedOperationException
   *           Always.
   */
  public void raiseEvent(EventType eventType, IEvent causeEvent) {
    throw new UnsupportedOperationException();
  }

  /**
   * Raises an event of a given type.
   * 
   * @param eventType
   *          Type of the event to be raised
   * @param causeEvent
   *          Event that caused this event source to raise this event
   * @param excludeSelf
   *          indicates if the current event will be raised also for the current listener
   * @throws UnsupportedOperationException
   *           Always.
   */
  public void raiseEvent(EventType eventType, IEvent causeEvent,
      boolean excludeSelf) {
    throw new UnsupportedOperationException();
  }

  /**
   * Raises an event of a given type. The event method of all the registered listeners will be
   * called synchronously.
   * 
   * @param event
   *          Event to be raised
   * @throws UnsupportedOperationException
   *           Always.
   */
  public void raiseEvent(IEvent event) {
    throw new UnsupportedOperationException();
  }

  /**
   * Raises an event of a given type (for internal use).
   * 
   * @param event
   *          event to be raised
   * @param excludeSelf
   *          indicates if the current event will be raised also for the current listener
   * @throws UnsupportedOperationException
   *           Always.
   */
  public void raiseEvent(IEvent event, boolean excludeSelf) {
    throw new UnsupportedOperationException();
  }

  /**
   * Registers an event listener.
   * 
   * @param eventType
   *          Type of event that the event listener is interested in
   * @param listener
   *          Event listener to be registered
   * @throws UnsupportedOperationException
   *           Always.
   */
  public void registerEventListener(EventType eventType,
      IEventListener listener) {
    throw new UnsupportedOperationException();
  }

  /**
   * Unregisters a previously registered event listener.
   * 
   * @param eventType
   *          Type of event that the event listener is interested in
   * @param listener
   *          Event listener to be unregistered
   * @throws UnsupportedOperationException
   *           Always.
   */
  public void unregisterEventListener(EventType eventType,
      IEventListener listener) {
    throw new UnsupportedOperationException();
  }

}
