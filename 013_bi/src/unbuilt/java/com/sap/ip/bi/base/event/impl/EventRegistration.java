/*
 * Pairs one event type with one listener. Two registrations are equal only when both the type and
 * the listener are the very same object references. The package-private set lets
 * EventSourceHelperStandalone reuse one instance as a changeable search key.
 */
package com.sap.ip.bi.base.event.impl;

import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventRegistration;

public final class EventRegistration implements IEventRegistration
{
    private EventType type;
    private IEventListener eventListener;

    public EventRegistration(EventType type, IEventListener eventListener)
    {
        this.type = type;
        this.eventListener = eventListener;
    }

    /**
     * EventSourceHelperStandalone loads a spare instance with the wanted pair to search its list,
     * and blanks it afterwards with set(null, null).
     */
    void set(EventType type, IEventListener eventListener)
    {
        this.type = type;
        this.eventListener = eventListener;
    }

    public EventType getType()
    {
        return type;
    }

    public IEventListener getEventListener()
    {
        return eventListener;
    }

    public boolean equals(Object object)
    {
        if (!(object instanceof EventRegistration))
            return false;

        EventRegistration eventRegistration = (EventRegistration)object;

        // This is a reference comparison, not equals(), so a listener that overrides equals still
        // matches only itself.
        return type == eventRegistration.type &&
               eventListener == eventRegistration.eventListener;
    }

    public int hashCode()
    {
        int result = 17;

        result = 37 * result + eventListener.hashCode();
        result = 37 * result + type.hashCode();

        return result;
    }

    public String toString()
    {
        String result = "Type: " + type + "\n" +
                        "Listener: " + eventListener.toString() + "\n";

        return result;
    }
}
