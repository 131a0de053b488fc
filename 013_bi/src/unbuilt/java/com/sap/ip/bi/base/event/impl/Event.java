package com.sap.ip.bi.base.event.impl;

import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventSource;

/**
 * @see IEvent
 */
public final class Event implements IEvent
{
    private final EventType eventType;
    private final Object source;
    private Object data = null;

    /**
     * @see IEvent
     */
    private IEvent eventCause = null;

    /**
     * @param eventType
     * @param source
     */
    public Event(EventType eventType, Object source)
    {
        this.eventType = eventType;
        this.source = source;
    }

    /**
     * @param eventType
     * @param source
     * @param data
     */
    public Event(EventType eventType, Object source, Object data)
    {
        this.eventType = eventType;
        this.source = source;
        this.data = data;
    }

    /**
     * @param eventType
     * @param source
     * @param cause
     */
    public Event(EventType eventType, Object source, IEvent cause)
    {
        this.eventType = eventType;
        this.source = source;

        // Data stays null in this constructor.
        eventCause = cause;
    }

    /**
     * @param eventType
     * @param source
     * @param data
     * @param cause
     */
    public Event(EventType eventType, Object source, Object data, IEvent cause)
    {
        this.eventType = eventType;
        this.source = source;
        this.data = data;

        eventCause = cause;
    }

    /**
     * @see IEvent#getType()
     */
    public EventType getType()
    {
        return eventType;
    }

    /**
     * @see IEvent#getSource()
     */
    public IEventSource getSource()
    {
        // Only a source that implements IEventSource is returned here; any other source object
        // yields null. getSourceObject() returns it either way.
        if (source instanceof IEventSource) {
            return (IEventSource)source;
        }

        return null;
    }

    /**
     * @see IEvent#getSourceObject()
     */
    public Object getSourceObject()
    {
        return source;
    }

    /**
     * @see IEvent#getData()
     */
    public Object getData()
    {
        return data;
    }

    /**
     * Returns source object name and eventtype.
     *
     * @return Source object name and eventtype.
     */
    public String toString()
    {
        // Requires both source and eventType to be non-null, or a NullPointerException is thrown.
        return source.toString() + ":" + eventType.toString();
    }

    /**
     * @see IEvent#getCause()
     */
    public IEvent getCause()
    {
        return eventCause;
    }

    /**
     * @see IEvent#getRootCause()
     */
    public IEvent getRootCause()
    {
        // Returns the deepest event in the cause chain. For A caused by B caused by C, A and B
        // both return C, and C returns null. Recursion depth equals the chain length.
        if (eventCause == null) {
            //this is the event initiator, no root cause available
            return null;
        }

        IEvent rootCause = eventCause.getRootCause();

        if (rootCause != null) {
            //there is a root cause, return it
            return rootCause;
        }

        //root cause found, return cause
        return eventCause;
    }

    /**
     * @see IEvent#getRootCauseNotNull()
     */
    public IEvent getRootCauseNotNull()
    {
        // Unlike getRootCause(), an event without a cause returns itself, so for a chain of Event
        // objects the result is never null.
        if (eventCause == null) {
            //this is the event initiator, no root cause available
            return this;
        }

        return eventCause.getRootCauseNotNull();
    }

    /**
     * @see IEvent#getEventContext()
     */
    public String getEventContext()
    {
        return null;
    }
}
