package com.sap.ip.bi.base.event;

import com.sap.ip.bi.base.service.session.ISessionAnchor;

/**
 * Default event source implementation that uses an EventSourceHelper to implement its behavior.
 * 
 */
public abstract class EventSource implements IEventSourceBase,
    IEventSourceHelper {

  /**
   * The helper is created lazily on first use and dropped by destroy.
   */
  private IEventSourceHelper m_eventSourceHelper;

  /**
   * Frees all instance resources for the event source.
   * 
   * @see IEventSource#destroy()
   */
  public void destroy() {
    if (m_eventSourceHelper != null) {
      m_eventSourceHelper.destroy();
      // Dropping the reference means a later event call creates a fresh helper through the
      // application instead of reusing the destroyed one.
      m_eventSourceHelper = null;
    }
  }

  /**
   * Returns the event source helper that facilitates the implementation of the IEventSource
   * interface.
   * 
   * @return IEventSourceHelper
   */
  protected final IEventSourceHelper getEventSourceHelper() {
    if (m_eventSourceHelper == null) {
      // Subclasses must override getApplication; the default throws UnsupportedOperationException,
      // which would make every event method fail.
      ISessionAnchor anchor = getApplication();

      if (anchor == null) {
        // An application is required to create the helper; without one, no event operation can
        // run.
        throw new IllegalStateException();
      }

      // The helper is created once for this source and reused until destroy; the anchor decides
      // which implementation it is.
      m_eventSourceHelper = anchor.createEventSourceHelper(this);
    }

    return m_eventSourceHelper;
  }

  /**
   * Returns the application this event source belongs to.
   */
  public ISessionAnchor getApplication() {
    // This is the default for subclasses that have no application; see getEventSourceHelper.
    throw new UnsupportedOperationException();
  }

  /**
   * Raises the given event.
   * 
   * @param event
   *          The event (typically an instance of BaseEvent) to be raised
   */
  public void raiseEvent(final IEvent event) {
    // Every public event method delegates through getEventSourceHelper. Each may therefore create
    // the helper, throw IllegalStateException, or throw UnsupportedOperationException from
    // getApplication.
    getEventSourceHelper().raiseEvent(event);
  }

  /**
   * Raises an event of a given type.
   * 
   * The event method of all the registered listeners will be called synchronously.
   * 
   * @param eventType
   *          Type of the event to be raised
   */
  public void raiseEvent(final EventType eventType) {
    getEventSourceHelper().raiseEvent(eventType);
  }

  /**
   * Raises an event of a given type and with event-related data.
   * 
   * The event method of all the registered listeners will be called synchronously.
   * 
   * @param eventType
   *          Type of the event to be raised
   * @param data
   *          Event-related data
   */
  public void raiseEvent(final EventType eventType, final Object data) {
    getEventSourceHelper().raiseEvent(eventType, data);
  }

  /**
   * Returns an enumeration containing the registrations of all actual and inherited event
   * registered event listeners.
   * 
   * @return EventRegistrationEnumeration All the event registrations for that event source
   */
  public EventRegistrationEnumeration getEventRegistrations() {
    return getEventSourceHelper().getEventRegistrations();
  }

  /**
   * Registers an event listener.
   * 
   * @param eventType
   *          Type of event that the event listener is interested in
   * @param listener
   *          Event listener to be registered
   */
  public void registerEventListener(final EventType eventType,
      final IEventListener listener) {
    getEventSourceHelper().registerEventListener(eventType, listener);
  }

  /**
   * Unregisters a previously registered event listener.
   * 
   * @param eventType
   *          Type of event that the event listener is interested in
   * @param listener
   *          Event listener to be unregistered
   */
  public void unregisterEventListener(final EventType eventType,
      final IEventListener listener) {
    getEventSourceHelper().unregisterEventListener(eventType, listener);
  }

  /**
   * Raises an event of a given type and with event-related data (for internal use).
   * 
   * The event method of all the registered listeners will be called synchronously.
   * 
   * @param eventType
   *          Type of the event to be raised
   * @param data
   *          Event-related data
   * @param causeEvent
   *          Event that caused this event source to raise this event
   */
  public void raiseEvent(final EventType eventType, final Object data,
      final IEvent causeEvent) {
    getEventSourceHelper().raiseEvent(eventType, data, causeEvent);
  }

  /**
   * Raises the given event (for internal use).
   * 
   * @param eventType
   *          Type of the event to be raised
   * @param causeEvent
   *          Event that caused this event source to raise this event
   */
  public void raiseEvent(final EventType eventType, final IEvent causeEvent) {
    getEventSourceHelper().raiseEvent(eventType, causeEvent);
  }

  /**
   * Raises an event of a given type (for internal use).
   * 
   * @param eventType
   *          type of the event to be raised
   * @param causeEvent
   *          Event that caused this event source to raise this event
   * @param excludeSelf
   *          indicated if the current event will be rised also for the current listener
   */
  public void raiseEvent(final EventType eventType, final IEvent causeEvent,
      final boolean excludeSelf) {
    // excludeSelf is passed to the helper unchanged, and its effect is decided there.
    getEventSourceHelper().raiseEvent(eventType, causeEvent, excludeSelf);
  }

  /**
   * Raises an event of given type (for internal use).
   * 
   * @param event
   *          The event (typically an instance of BaseEvent) to be raised
   * @param excludeSelf
   *          indicated if the current event will be raised also for the current listener
   */
  public void raiseEvent(final IEvent event, final boolean excludeSelf) {
    getEventSourceHelper().raiseEvent(event, excludeSelf);
  }

}
