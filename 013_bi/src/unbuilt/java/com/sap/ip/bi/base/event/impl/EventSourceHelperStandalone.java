/*
 * Keeps the listener registrations of one source object and dispatches events raised for that
 * source. Each raiseEvent overload builds an IEvent through EventFactory with the stored source
 * and hands it to raiseEvent(IEvent, boolean). That method collects every distinct listener whose
 * registered type matches and then calls onEvent on each. Listeners that implement
 * IEventListenerDestroyable are told of the source on register, on unregister and in destroy. A
 * spare EventRegistration used for lookups and a cached listener list are reused across calls to
 * avoid an allocation on each call. After destroy, the source and the list are null, so every
 * raise and unregister call returns early.
 */
package com.sap.ip.bi.base.event.impl;

import com.sap.ip.bi.base.event.EventFactory;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventListenerDestroyable;
import com.sap.ip.bi.base.event.IEventRegistration;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.event.IEventSourceHelper;
import com.sap.ip.bi.base.event.UniqueEventRegistrationStorage;
import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class EventSourceHelperStandalone.
 */
public final class EventSourceHelperStandalone implements IEventSourceHelper
{

    /** The m_event source. */
    private Object m_eventSource;

    /** The m_event registrations. */
    private List<IEventRegistration> m_eventRegistrations;

    /** The m_lookup. */
    private EventRegistration m_lookup;

    /** The m_affected event listeners. */
    private List<IEventListener> m_affectedEventListeners;
    /** The session anchor. */
    private final ISessionAnchor m_sessionAnchor;

    /** Singleton for empty EventRegistrations. */
    public static final EventRegistrationEnumeration EMPTY = new EventRegistrationEnumeration(new UniqueEventRegistrationStorage());

    /**
     * Instantiates a new event source helper standalone.
     *
     * @param sessionAnchor
     *            the session anchor
     * @param source
     *            the source
     */
    public EventSourceHelperStandalone(ISessionAnchor sessionAnchor, Object source)
    {
        m_sessionAnchor = sessionAnchor;
        m_eventSource = source;
    }

    /**
     * Detaches destroyable listeners from the source and releases all registrations.
     */
    public void destroy()
    {
        // A listener registered under two types gets two removeEventSource calls, one per
        // registration. Plain listeners are only released when the list is dropped below.
        if ((m_eventRegistrations != null) && (m_eventRegistrations.size() > 0)) {
            int size = m_eventRegistrations.size();

            for (int i = 0; i < size; i++) {
                IEventRegistration registration = m_eventRegistrations.get(i);
                IEventListener listener = registration.getEventListener();

                if ((listener instanceof IEventListenerDestroyable) &&
                    (m_eventSource instanceof IEventSource)) {
                    IEventListenerDestroyable eventListener = (IEventListenerDestroyable)listener;
                    EventType eventType = registration.getType();
                    eventListener.removeEventSource(eventType, (IEventSource)m_eventSource);
                }
            }
        }

        m_eventSource = null;
        m_eventRegistrations = null;
    }

    /**
     * @see IEventSourceHelper#bubbleEvent(EventType)
     */
    public void bubbleEvent(EventType eventType)
    {
        // With no registrations nothing would be notified, so no event object is created.
        if ((m_eventRegistrations == null) || (m_eventRegistrations.size() == 0)) {
            return;
        }

        IEvent event = EventFactory.createEvent(eventType, m_eventSource, null);
        // Bubbling passes excludeSelf as true, so a source that is itself registered as a listener
        // is not called back with its own event.
        raiseEvent(event, true);
    }

    /**
     * @see IEventSourceHelper#raiseEvent(EventType, Object)
     */
    public void raiseEvent(EventType eventType, Object data)
    {
        if ((m_eventRegistrations == null) || (m_eventRegistrations.size() == 0)) {
            return;
        }

        IEvent event = EventFactory.createEvent(eventType, m_eventSource, data);
        raiseEvent(event, false);

        return;
    }

    /**
     * @see IEventSourceHelper#raiseEvent(EventType, IEvent)
     */
    public void raiseEvent(EventType eventType, IEvent causeEvent)
    {
        if ((m_eventRegistrations == null) || (m_eventRegistrations.size() == 0)) {
            return;
        }

        IEvent event = EventFactory.createEvent(eventType, m_eventSource, causeEvent);
        raiseEvent(event, false);
    }

    /**
     * @see IEventSourceHelper#raiseEvent(EventType, Object, IEvent)
     */
    public void raiseEvent(EventType eventType, Object data, IEvent causeEvent)
    {
        if ((m_eventRegistrations == null) || (m_eventRegistrations.size() == 0)) {
            return;
        }

        IEvent event = EventFactory.createEvent(eventType, m_eventSource, data, causeEvent);
        raiseEvent(event, false);
    }

    /**
     * @see IEventSourceHelper#raiseEvent(EventType, IEvent, boolean)
     */
    public void raiseEvent(EventType eventType, IEvent causeEvent, boolean excludeSelf)
    {
        if ((m_eventRegistrations == null) || (m_eventRegistrations.size() == 0)) {
            return;
        }

        IEvent event = EventFactory.createEvent(eventType, m_eventSource, causeEvent);
        raiseEvent(event, excludeSelf);
    }

    /**
     * @see IEventSourceHelper#raiseEvent(EventType)
     */
    public void raiseEvent(EventType eventType)
    {
        if ((m_eventRegistrations == null) || (m_eventRegistrations.size() == 0)) {
            return;
        }

        IEvent event = EventFactory.createEvent(eventType, m_eventSource, null);

        raiseEvent(event, false);
    }

    /**
     * @see IEventSourceHelper#raiseEvent(IEvent)
     */
    public void raiseEvent(IEvent event)
    {
        raiseEvent(event, false);
    }

    /**
     * @see IEventSourceHelper#raiseEvent(IEvent, boolean)
     */
    public void raiseEvent(IEvent event, boolean excludeSelf)
    {
        List<IEventListener> affectedEventListeners = null;

        if ((m_eventRegistrations != null) && (m_eventRegistrations.size() > 0)) {
            // The event must carry this helper's source by reference. An event built for any other
            // object raises BIBaseRuntimeException with key EventSourceHelper_0002.
            if (event.getSourceObject() != m_eventSource) {
                throw new BIBaseRuntimeException(EventSourceHelperStandalone.class, "EventSourceHelper_0002");
            }

            EventType currentEventType = event.getType();
            // Takes the cached list and nulls the field, so a listener that raises another event
            // on this helper during onEvent finds no cache and allocates its own list instead of
            // emptying the one being iterated here.
            affectedEventListeners = m_affectedEventListeners;
            m_affectedEventListeners = null;

            if (affectedEventListeners != null) {

                //Clear the List
                affectedEventListeners.clear();
            }

            int size = m_eventRegistrations.size();

            for (int i = 0; i < size; i++) {
                IEventRegistration eventRegistration = m_eventRegistrations.get(i);
                IEventListener eventListener = eventRegistration.getEventListener();
                EventType eventType = eventRegistration.getType();

                // A registration matches when currentEventType.isDescendant(registered type)
                // holds. The type check runs before the duplicate check.
                if (currentEventType.isDescendant(eventType)) {
                    if (affectedEventListeners == null) {
                        affectedEventListeners = new ArrayList<IEventListener>(m_eventRegistrations.size());
                    }

                    // A listener registered under several matching types is notified once. For
                    // example, L registered for types A and B, both matching, gives the list [L].
                    // contains uses the listener's equals, unlike the reference check in
                    // EventRegistration.
                    if (!affectedEventListeners.contains(eventListener)) {
                        //If the event is bubbled, do not notify the originating source.
                        if (!excludeSelf || (eventListener != m_eventSource)) {
                            affectedEventListeners.add(eventListener);
                        }
                    }

                }
            }
        }

        // Listeners are called only after the whole match list is built, so a listener that
        // registers or unregisters during onEvent changes m_eventRegistrations but not who
        // receives this event.
        if (affectedEventListeners != null) {
            if (affectedEventListeners.size() > 0) {
                int size = affectedEventListeners.size();

                for (int i = 0; i < size; i++) {
                    IEventListener eventListener = affectedEventListeners.get(i);
                    eventListener.onEvent(event);
                }

                affectedEventListeners.clear();
            }

            // Returns the emptied list to the cache for the next raise. If a nested raise has
            // already cached its own list, this one replaces it.
            m_affectedEventListeners = affectedEventListeners;
        }

    }

    /**
     * @see IEventSourceHelper#getEventRegistrations()
     */
    public EventRegistrationEnumeration getEventRegistrations()
    {
        // The shared EMPTY constant is returned rather than a new object.
        if ((m_eventRegistrations == null) || (m_eventRegistrations.size() == 0)) {
            return EMPTY;
        }

        // A new enumeration is built over the registration list on each call.
        return new EventRegistrationEnumeration(m_eventRegistrations);
    }

    /**
     * @see IEventSourceHelper#registerEventListener(EventType, IEventListener)
     */
    public void registerEventListener(EventType eventType, IEventListener listener)
    {
        // The spare m_lookup is filled in place when present, so a duplicate registration
        // allocates nothing.
        if (m_lookup == null) {
            m_lookup = new EventRegistration(eventType, listener);
        } else {
            m_lookup.set(eventType, listener);
        }

        if (m_eventRegistrations == null) {
            m_eventRegistrations = new ArrayList<IEventRegistration>();
            m_eventRegistrations.add(m_lookup);
            m_lookup = null;
        } else if (!m_eventRegistrations.contains(m_lookup)) {
            m_eventRegistrations.add(m_lookup);
            m_lookup = null;
        } else {
            m_lookup.set(null, null);
        }

        // This runs even when the pair was a duplicate, so a destroyable listener may receive
        // addEventSource for the same type and source more than once.
        if (!(listener instanceof IEventListenerDestroyable)) {
            return;
        }

        if (!(m_eventSource instanceof IEventSource)) {
            return;
        }

        IEventListenerDestroyable eventListener = (IEventListenerDestroyable)listener;
        eventListener.addEventSource(eventType, (IEventSource)m_eventSource);
    }

    /**
     * @see IEventSourceHelper#unregisterEventListener(EventType, IEventListener)
     */
    public void unregisterEventListener(EventType eventType, IEventListener listener)
    {
        // Also covers the state after destroy, when the list is null.
        if ((m_eventRegistrations == null) || (m_eventRegistrations.size() == 0)) {
            return;
        }

        if (m_lookup == null) {
            m_lookup = new EventRegistration(eventType, listener);
        } else {
            m_lookup.set(eventType, listener);
        }

        // remove matches through EventRegistration.equals, that is by reference on both type and
        // listener. It drops the first match, and registerEventListener never stores a second copy
        // of a pair.
        m_eventRegistrations.remove(m_lookup);
        // The spare is blanked and kept so the next lookup can reuse it.
        m_lookup.set(null, null);

        // Destroyable listeners are told to drop the source even if no registration was found and
        // removed above.
        if (!(listener instanceof IEventListenerDestroyable)) {
            return;
        }

        if (!(m_eventSource instanceof IEventSource)) {
            return;
        }

        IEventListenerDestroyable eventListener = (IEventListenerDestroyable)listener;
        eventListener.removeEventSource(eventType, (IEventSource)m_eventSource);
    }

    /**
     * @see Object#toString()
     */
    public String toString()
    {
        String source;

        // A helper that is its own source prints its class name, because calling toString on the
        // source would call this method again without end.
        if (m_eventSource == this) {
            source = this.getClass().getName();
        } else {
            source = m_eventSource.toString();
        }

        if ((m_eventRegistrations == null) || (m_eventRegistrations.size() == 0)) {
            return "Source: " + source;
        }

        String result = "Source: " + source + "\n" +
                "Registrations: " + m_eventRegistrations.toString();

        return result;
    }
}
