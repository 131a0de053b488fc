package com.sap.ip.bi.base.event.impl;

import com.sap.ip.bi.base.event.EventFactory;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventSourceHelper;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventListenerDestroyable;
import com.sap.ip.bi.base.event.IEventRegistration;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.event.IEventSourceHelperBase;
import com.sap.ip.bi.base.event.UniqueEventRegistrationStorage;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps registrations in a list in registration order. Listeners are called synchronously on the
 * thread that raises the event.
 */
public final class EventSourceHelperStandalone implements IEventSourceHelperBase {

  /** The object this <code>EventListener</code> belongs to. */
  private Object m_eventSource;

  /** The container for all event registrations for this event source. */
  private List<IEventRegistration> m_eventRegistrations;

  /** A preallocated lookup object to save object allocations when performing object lookups */
  private EventRegistration m_lookup;

  /**
   * This list is reused between dispatches to avoid allocation. It is nulled while a dispatch
   * runs, so a nested raiseEvent from a listener builds its own list instead of clearing the one
   * being iterated.
   */
  private List<IEventListener> m_affectedEventListeners;

  /** Session anchor object. For the standalone EventSourceHelper implementation, this one is not required! */
  private final ISessionAnchor m_sessionAnchor;

  private List<EventQueueItem> eventQueue;
  /**
   * Nesting depth of setQueueEvents(true) calls. Events are queued while the value is above zero.
   */
  private int queueEvents = 0;
  
  static class EventQueueItem {

    final IEvent event;
    final boolean excludeSelf;

    EventQueueItem(IEvent event, boolean excludeSelf) {
      this.event = event;
      this.excludeSelf = excludeSelf;
    }
  }
  
  /**
   * Returns a shared empty enumeration.
   */
  public static final EventRegistrationEnumeration EMPTY =
    new EventRegistrationEnumeration(new UniqueEventRegistrationStorage());

  /**
   * Factory method to create a event source helper instance.
   * 
   * @param sessionAnchor the session anchor the inSession eventSourceHelper implementation is associated to
   * @param eventSource reference to the owning event source object
   * 
   * @return the newly created eventSourceHelper instance
   */
  public static final IEventSourceHelperBase createEventSourceHelper(
    ISessionAnchor sessionAnchor, 
    Object eventSource) 
  {
    EventSourceHelperStandalone esh = new EventSourceHelperStandalone(sessionAnchor, eventSource);
    return esh;
  }

  /**
   * Constructor.
   *
   * @param sessionAnchor the session anchor
   * @param eventSource the object this <code>EventSourceHelper</code> 
   * belongs to
   */
  public EventSourceHelperStandalone(ISessionAnchor sessionAnchor, Object eventSource) {
    m_sessionAnchor = sessionAnchor;
    m_eventSource = eventSource;
  }

  /**
   * Should be called when this object is no longer used (removed from a session) to release references to allow
   * for an early garbage collect of referenced objects.
   */
  public void destroy() {
    // Tells destroyable listeners to forget this source but does not notify other listeners.
    // Afterwards the list is null, so raises do nothing and getEventRegistrations returns EMPTY.
    if (m_eventRegistrations != null && m_eventRegistrations.size() > 0) {
      int size = m_eventRegistrations.size();
      for (int i = 0; i < size; ++i) {
        IEventRegistration registration = m_eventRegistrations.get(i);
        if (registration != null) {
          // retrieve the registered listener and check if it is a destroyable listener
          IEventListener eventListener = registration.getEventListener();
          // Mirrors the condition under which registerEventListener called addEventSource.
          if (eventListener instanceof IEventListenerDestroyable && m_eventSource instanceof IEventSource) {
              IEventListenerDestroyable listener = (IEventListenerDestroyable)eventListener;
              EventType eventType = registration.getType();
              listener.removeEventSource(eventType, (IEventSource)m_eventSource);
          }
        }
      }
    }

    // release reference to event source
    m_eventSource = null;
    // release reference to event registrations
    m_eventRegistrations = null;
  }

  public void setEventSource(Object eventSource) {
    m_eventSource = eventSource;
  }

  public Object getEventSource() {
    return m_eventSource;
  }

  /**
   * Bubble an event.
   *
   * @param eventType  the type of event to raise
   * 
   * @note The event source itself is excluded from the notified listeners.
   *
   */
  public void bubbleEvent(EventType eventType) {
    if (m_eventRegistrations == null || m_eventRegistrations.size() == 0) {
      return;
    }
    IEvent event = EventFactory.createEvent(eventType, m_eventSource, null);
    // Bubbling always excludes the source itself from the recipients.
    raiseEvent(event, true);
  }

  /**
   * Sends the Event to the registered Listeners from the type and saved data. 
   * If there is no listener no message is sent.
   *
   * @param eventType  the type of event to raise
   * @param data       the data that the event should encapsulate
   * 
   */
  public void raiseEvent(EventType eventType, Object data) {
    // With no registrations the event is not even created. This check happens before queueing, so
    // only events raised while listeners existed are queued.
    if (m_eventRegistrations == null || m_eventRegistrations.size() == 0) {
      return;
    }
    IEvent event = EventFactory.createEvent(eventType, m_eventSource, data);
    raiseEvent(event, false);
  }

  /**
   * Sends the Event to the registered Listeners from the type and saved data. 
   * If there is no listener no message is sent.
   *
   * @param eventType  the type of event to raise
   * @param causeEvent the event causing this event. Reference to this cause
   *                   chain is only kept if any listener stores the references
   *                   to this event.
   * 
   */
  public void raiseEvent(EventType eventType, IEvent causeEvent) {
    if (m_eventRegistrations == null || m_eventRegistrations.size() == 0) {
      return;
    }
    IEvent event = EventFactory.createEvent(eventType, m_eventSource, causeEvent);
    raiseEvent(event, false);
  }

  /**
   * Sends the Event to the registered Listeners from the type and saved data. 
   * If there is no listener no message is sent.
   *
   * @param eventType  the type of event to raise
   * @param data       the data that the event should encapsulate
   * @param causeEvent the event causing this event. Reference to this cause
   *                   chain is only kept if any listener stores the references
   *                   to this event.
   * 
   */
  public void raiseEvent(EventType eventType, Object data, IEvent causeEvent) {
    if (m_eventRegistrations == null || m_eventRegistrations.size() == 0) {
      return;
    }
    IEvent event = EventFactory.createEvent(eventType, m_eventSource, data, causeEvent);
    raiseEvent(event, false);
  }

  /**
   * Sends the Event to the registered Listeners from the type and saved data. 
   * If there is no listener no message is sent.
   *
   * @param eventType    the type of event to raise
   * @param causeEvent   the event causing this event. Reference to this cause
   *                     chain is only kept if any listener stores the references
   *                     to this event.
   * @param excludeSelf  exclude self as listener
   * 
   */
  public void raiseEvent(EventType eventType, IEvent causeEvent, boolean excludeSelf) {
    if (m_eventRegistrations == null || m_eventRegistrations.size() == 0) {
      return;
    }
    IEvent event = EventFactory.createEvent(eventType, m_eventSource, causeEvent);
    raiseEvent(event, excludeSelf);
  }

  /**
   * Sends the Event to the registered Listeners from the type and saved data. 
   * If there is no listener no message is sent.
   *
   * @param eventType  the type of event to raise
   * 
   */
  public void raiseEvent(EventType eventType) {
    if (m_eventRegistrations == null || m_eventRegistrations.size() == 0) {
      return;
    }
    IEvent event = EventFactory.createEvent(eventType, m_eventSource, null);
    raiseEvent(event, false);
  }

  /**
   * Sends the Event to the registered Listeners.
   *
   * @param event      the event to raise
   * 
   */
  public void raiseEvent(IEvent event) {
    raiseEvent(event, false);
  }

  /**
   * The actual event raiser.
   * @param event the event to raise
   * @param excludeSelf true if the source of the event should be excluded from the recipients
   */
  public void raiseEvent(IEvent event, boolean excludeSelf) {
    // send notification to all registered callbacks for the given event as well
    // handle queuing of events
    if (isQueueEventsActive()) {
      // create the list if required
      if (eventQueue == null) {
        // Queued items keep their excludeSelf flag and are sent later in arrival order.
        eventQueue = new ArrayList<EventQueueItem>();
      }
      // add the event to the queue
      eventQueue.add(new EventQueueItem(event, excludeSelf));
      return;
    }

    List<IEventListener> affectedEventListeners = null;
    if (m_eventRegistrations != null && m_eventRegistrations.size() > 0) {
      // The event must carry this helper's source, compared by identity. A forwarded event from
      // another source throws BIBaseRuntimeException.
      if (event.getSourceObject() != m_eventSource) {
        throw new BIBaseRuntimeException(
          EventSourceHelper.class, 
          "EventSourceHelper_0002");
      }
      EventType currentEventType = event.getType();
      // Takes the cached list and leaves the field null until dispatch ends. This makes the list
      // private to this call, including nested raises.
      affectedEventListeners = m_affectedEventListeners;
      m_affectedEventListeners = null;
      if (affectedEventListeners != null) {
        affectedEventListeners.clear();
      }
      int size = m_eventRegistrations.size();
      for (int i = 0; i < size; i++) {
        IEventRegistration eventRegistration = m_eventRegistrations.get(i);
        if (eventRegistration != null) {
          IEventListener eventListener = eventRegistration.getEventListener();
          EventType eventType = eventRegistration.getType();
          // Matches when the raised type is the registered type or one of its descendants. A
          // registration for a root type therefore receives all child events.
          if (currentEventType.isDescendant(eventType)) {
            if (affectedEventListeners == null) {
              affectedEventListeners = new ArrayList<IEventListener>(m_eventRegistrations.size());
            }
            
            // add the listener - but only once and optionally exclude the event source
            if (!affectedEventListeners.contains(eventListener) 
                && (!excludeSelf || eventListener != m_eventSource)) {
              affectedEventListeners.add(eventListener);
            }
          }
        }
      }
    }
    
    if (affectedEventListeners != null) {
      if (affectedEventListeners.size() > 0) {
        int size = affectedEventListeners.size();
        // Recipients are fixed before dispatch, so listeners that register or unregister in
        // onEvent do not change who receives this event.
        for (int i = 0; i < size; i++){
          IEventListener eventListener = affectedEventListeners.get(i);
          // If a listener throws, the remaining listeners are skipped and this list is not handed
          // back for reuse.
          eventListener.onEvent(event);
        }
        affectedEventListeners.clear();
      }
      // Hands the cleared list back for the next dispatch.
      m_affectedEventListeners = affectedEventListeners;
    }
  }

  /**
   * Returns an enumeration for all event listeners.
   *
   * @see EventRegistrationEnumeration
   * @see IEventRegistrationEnumeration#hasMoreElements
   * @see IEventRegistrationEnumeration#nextElement
   *
   * @return an enumeration (<code>EventRegistrationEnumeration</code>) for 
   *         all registered event listeners. The shared empty 
   *         <code>EventRegistrationEnumeration</code> can be returned.
   */
  public EventRegistrationEnumeration getEventRegistrations() {
    if (m_eventRegistrations == null || m_eventRegistrations.size() == 0) {
      // EMPTY is also what callers get after destroy.
      return EMPTY;
    }
    return new EventRegistrationEnumeration(m_eventRegistrations);
  }

  /**
   *  Register a listener for an event.
   *
   * @param eventType  the topic to register for
   * @param listener the listener for the event
   *
   * @see IEventListener
   */
  public void registerEventListener(
    EventType eventType,
    IEventListener listener) 
  {
    // create and fill lookup (re-use object) for operations on the list
    if (m_lookup == null) {
      // Once added, the lookup object itself becomes the stored registration, which is why
      // m_lookup is nulled after an add.
      m_lookup = new EventRegistration(eventType, listener);
    } else {
      m_lookup.set(eventType, listener);
    }

    // create instance when required
    if (m_eventRegistrations == null) {
      m_eventRegistrations = new ArrayList<IEventRegistration>();
      m_eventRegistrations.add(m_lookup);
      m_lookup = null;
    } else {
      // add only once
      if (!m_eventRegistrations.contains(m_lookup)) {
        m_eventRegistrations.add(m_lookup);
        m_lookup = null;
      } else {
        // dispose values stored in lookup - reuse
        m_lookup.set(null, null);
      }
    }

    // if listener is a destroyable listener register this event source at the listener
    if (listener instanceof IEventListenerDestroyable ) {
      // addEventSource is called even when the registration was a duplicate and nothing was added.
      if (m_eventSource instanceof IEventSource) {
        IEventListenerDestroyable eventListener = (IEventListenerDestroyable)listener;
        eventListener.addEventSource(eventType, (IEventSource)m_eventSource);
      }
    }
  }

  /**
   * Unregister an listener for an event.
   *
   * @param eventType the topic to unregister for
   * @param listener the listener for the event to unregister
   *
   * @see IEventListener
   */
  public void unregisterEventListener(
    EventType eventType,
    IEventListener listener) 
  {
    if (m_eventRegistrations == null || m_eventRegistrations.size() == 0) {
      return;
    }

    // create and fill lookup (re-use object) for operations on the list
    if (m_lookup == null) {
      m_lookup = new EventRegistration(eventType, listener);
    } else {
      m_lookup.set(eventType, listener);
    }

    // Removes only the first equal entry. registerEventListener ensures there is at most one.
    m_eventRegistrations.remove(m_lookup);

    // dispose value stored in lookup - reuse
    m_lookup.set(null,null);

    // deregister this event source at a destroyable listener
    if (listener instanceof IEventListenerDestroyable ) {
      if (m_eventSource instanceof IEventSource) {
        IEventListenerDestroyable eventListener = (IEventListenerDestroyable)listener;
        // removeEventSource is called even when no registration matched, but never when the list
        // is null or empty.
        eventListener.removeEventSource(eventType, (IEventSource)m_eventSource);
      }
    }
  }

  /**
   * Every true must be paired with a false. An extra false drives the counter to -1, and a
   * following true then only reaches 0, so queueing stays off.
   */
  public void setQueueEvents(boolean queueEvents) {
    if (queueEvents) {
      this.queueEvents++;
    } else {
      this.queueEvents--;
    }
    
    if (!isQueueEventsActive()) {
      // Flushes on every call that leaves the counter at zero or below.
      processQueuedEvents();
    }
  }
  
  private boolean isQueueEventsActive() {
    return this.queueEvents > 0;
  }
  
  private void processQueuedEvents() {

    if (eventQueue == null || eventQueue.isEmpty()) {
      return;
    }

    //send the events
    List<EventQueueItem> queue = eventQueue;
    eventQueue = null;
    for (EventQueueItem item : queue) {
      // The counter is not above zero here, so raiseEvent dispatches directly, in the order the
      // events were queued.
      raiseEvent(item.event, item.excludeSelf);
    }

    queue.clear();
  }

  public String toString() {
    String result;
    String source;
    // Using the class name avoids endless recursion when the helper is its own event source.
    if (m_eventSource == this) {
      source = getClass().getName();
    } else {
      source = m_eventSource.toString();
    }
    if (m_eventRegistrations != null && m_eventRegistrations.size() != 0) {
      result =
        "Source: " + source + "\n"
        + "Registrations: " + m_eventRegistrations.toString();
    } else {
      result = "Source: " + source;
    }
    return result;
  }
}
