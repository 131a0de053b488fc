package com.sap.ip.bi.base.event;

/**
 * Deprecated implementation of IEventSourceHelper; every operation throws
 * an UnsupportedOperationException.
 * 
 * @see com.sap.ip.bi.base.event.impl.EventSourceHelperStandalone
 */
public final class EventSourceHelper implements IEventSourceHelper {

    /**
     * Shared empty enumeration of event registrations.
     */
    public static final EventRegistrationEnumeration EMPTY = new EventRegistrationEnumeration(new UniqueEventRegistrationStorage());

    /**
     * Constructor
     * 
     * @param eventSource A reference to the source object.
     */
    @Deprecated
    public EventSourceHelper(final Object eventSource) {
        // Construction always throws, and the class is final, so no instance exists and none of
        // the instance methods below is ever reached. Only the static EMPTY is usable; it holds no
        // elements, so sharing its single-use iterator does no harm.
        throw new UnsupportedOperationException();
    }

    /**
     * Always fails; event source helpers are not created by this class.
     * 
     * @param eventSource the object for which the event source helper should be create.
     * 
     * @return never returns normally.
     */
    @Deprecated
    public static IEventSourceHelper create(Object eventSource) {
        // Use EventSourceHelperStandalone to obtain a working helper.
        throw new UnsupportedOperationException();
    }

    public void destroy() {
        throw new UnsupportedOperationException();
    }

    public EventRegistrationEnumeration getEventRegistrations() {
        throw new UnsupportedOperationException();
    }

    public void raiseEvent(EventType type) {
        throw new UnsupportedOperationException();
    }

    public void raiseEvent(EventType eventType, Object userData) {
        throw new UnsupportedOperationException();
    }

    public void raiseEvent(EventType eventType, Object userData, IEvent parentEvent) {
        throw new UnsupportedOperationException();
    }

    public void raiseEvent(EventType type, IEvent parentEvent) {
        throw new UnsupportedOperationException();
    }

    public void raiseEvent(EventType eventType, IEvent parentEvent, boolean excludeSelf) {
        throw new UnsupportedOperationException();
    }

    public void raiseEvent(IEvent event, boolean excludeSelf) {
        throw new UnsupportedOperationException();
    }

    public void raiseEvent(IEvent event) {
        throw new UnsupportedOperationException();
    }

    public void registerEventListener(EventType eventType, IEventListener listener) {
        throw new UnsupportedOperationException();
    }

    public void unregisterEventListener(EventType eventType, IEventListener listener) {
        throw new UnsupportedOperationException();
    }

}
