package com.sap.ip.bi.base.event;

import com.sap.ip.bi.base.event.impl.EventSourceHelperStandalone;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;

/**
 * Convenience class implementing IEventSource by means of an event source helper
 * created through EventSourceHelperStandalone.
 * 
 * @see EventSourceHelperStandalone
 */
public abstract class EventSource implements IEventSourceBase, IEventSourceHelper, ISessionBoundObject {
    /**
     * Created on first use and again after destroy(), so any call after destroy() works on a fresh
     * helper with no registrations.
     */
    private IEventSourceHelper eventSourceHelper;

    /**
     * Destroys the event source helper, if one was created.
     */
    public void destroy() {
        // A second destroy() does nothing.
        if (eventSourceHelper != null) {
            eventSourceHelper.destroy();
            eventSourceHelper = null;
        }     
    }

    /*
     * Get the EventSourceHelper to do the work. The EventSourceHelper is created on demand. @return The EventSourceHelper.
     */
    protected final IEventSourceHelper getEventSourceHelper() {
        if (eventSourceHelper == null) {
            // The session anchor is read at first use, so getSessionAnchor() must already work
            // when the first event method is called.
            eventSourceHelper = EventSourceHelperStandalone.createEventSourceHelper(getSessionAnchor(), this);
        }
        return eventSourceHelper;
    }

    /**
     * Raise the specified event synchronously
     * 
     * @param event The event to raise.
     */
    public void raiseEvent(final IEvent event) {
        // Every operation here delegates, and even the first one creates the helper.
        getEventSourceHelper().raiseEvent(event);

    }

    /**
     * Raise the specified event synchronously
     * 
     * @param eventType The event type.
     */
    public void raiseEvent(final EventType eventType) {
        getEventSourceHelper().raiseEvent(eventType);
    }

    /**
     * Raise the specified event synchronously
     * 
     * @param eventType The event type.
     * 
     * @param userData The userData to be set in the fired IEvent
     */

    public void raiseEvent(final EventType eventType, final Object userData) {
        getEventSourceHelper().raiseEvent(eventType, userData);
    }

    /**
     * Returns all event registrations for this object.
     * 
     * @return the enumeration over all event registrations for this object.
     */
    public EventRegistrationEnumeration getEventRegistrations() {
        // Querying the registrations also creates a helper when none exists yet.
        return getEventSourceHelper().getEventRegistrations();
    }

    /**
     * Registers an event listener for a given type.
     * 
     * @param eventType The event type of interest.
     * @param listener The event listener.
     */
    public void registerEventListener(final EventType eventType, final IEventListener listener) {
        getEventSourceHelper().registerEventListener(eventType, listener);
    }

    /**
     * Removes an event listener for a given type.
     * 
     * @param eventType The event type of interest.
     * @param listener The event listener.
     */
    public void unregisterEventListener(final EventType eventType, final IEventListener listener) {
        getEventSourceHelper().unregisterEventListener(eventType, listener);
    }

    /**
     * Raise the specified event as a reaction of the specified parent event.
     * 
     * @param eventType The event type.
     * @param userData The userData to be set in the fired IEvent
     * @param parentEvent The parent event.
     */
    public void raiseEvent(final EventType eventType, final Object userData, final IEvent parentEvent) {
        getEventSourceHelper().raiseEvent(eventType, userData, parentEvent);
    }

    /**
     * Raise the specified event as a reaction of the specified parent event.
     * 
     * @param eventType The event type.
     * @param parentEvent The parent event.
     */
    public void raiseEvent(final EventType eventType, final IEvent parentEvent) {
        getEventSourceHelper().raiseEvent(eventType, parentEvent);
    }

    /**
     * Raise the specified event synchronously, but exclude the source component from the received of this event.
     * 
     * This is useful when raising an event as a reaction to a previous event when the recipients are supposed to act as if the previous event was still
     * relevant to them. Thus, the recipients can <code>unregister</code> from the "old" event and <code>register</code> from the newly raised one,
     * without getting into indefinite (thus non-convergent) loops.
     * 
     * In most cases, the <code>raiseEvent(EventType eventType, IEvent parentEvent)</code> is recommended instead, only use this if you really know what
     * you are doing.
     * 
     * This method should only be used if you REALLY know what you are doing.
     * 
     * @param eventType The event type.
     * @param parentEvent The parent event.
     * @param excludeSelf Whether to exclude the raising source
     */
    public void raiseEvent(final EventType eventType, final IEvent parentEvent, final boolean excludeSelf) {
        // excludeSelf is passed through unchanged; the helper decides whether this source is
        // skipped.
        getEventSourceHelper().raiseEvent(eventType, parentEvent, excludeSelf);
    }

    /**
     * Raise the specified event synchronously, but exclude the source component from the received of this event.
     * 
     * This is useful when raising an event as a reaction to a previous event when the recipients are supposed to act as if the previous event was still
     * relevant to them. Thus, the recipients can <code>unregister</code> from the "old" event and <code>register</code> from the newly raised one,
     * without getting into indefinite (thus non-convergent) loops.
     * 
     * In most cases, the <code>raiseEvent(IEvent event)</code> is recommended instead, only use this if you really know what you are doing.
     * 
     * This method should only be used if you REALLY know what you are doing.
     * 
     * @param event The event to raise.
     * @param excludeSelf Whether to exclude the raising source
     */
    public void raiseEvent(final IEvent event, final boolean excludeSelf) {
        getEventSourceHelper().raiseEvent(event, excludeSelf);
    }

}
