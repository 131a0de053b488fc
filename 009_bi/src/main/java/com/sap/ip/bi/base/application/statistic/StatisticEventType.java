package com.sap.ip.bi.base.application.statistic;

import java.util.Hashtable;
import java.util.Map;

/**
 * Describes an event type: an id, a name, a {@link StatisticHandleType} and
 * whether the event is a remote call. 
 * <br>Event types are cached by id; creating a type with an existing id returns the cached one.
 */
public final class StatisticEventType
{
    /**
     * Cache of every event type, keyed by id. Entries are never removed, so a type lives as long
     * as the class.
     */
    private static Map<Integer, StatisticEventType> events = new Hashtable<Integer, StatisticEventType>();
    private final int eventId;
    private final String eventName;
    private final StatisticHandleType handleType;
    private final boolean remoteCall;

    /**
     * Constructs an event type. Internal use only.
     */
    private StatisticEventType(int newEventId, String newEventName, StatisticHandleType newHandleType, boolean remote)
    {
        this.eventId = newEventId;
        this.eventName = newEventName;
        this.handleType = newHandleType;
        this.remoteCall = remote;
    }

    /**
     * Creates a non-remote event type.
     *  
     * @param newEventId the integer id
     * @param newEventName the name string
     * @param newHandleType  the handle type
     * @return the statistics event type
     */
    public static StatisticEventType create(int newEventId, String newEventName, StatisticHandleType newHandleType)
    {
        return create(newEventId, newEventName, newHandleType, false);
    }

    /**
     * Creates an event type or returns the existing one with the same id.
     *  
     * @param newEventId the integer id
     * @param newEventName the name string
     * @param newHandleType  the handle type
     * @param remote the flag if it is a remote call
     * @return the statistics event type
     */
    public static StatisticEventType create(int newEventId, String newEventName, StatisticHandleType newHandleType, boolean remote)
    {
        // Only the id is checked. A later call with the same id but a different name, handle type
        // or remote flag returns the first type unchanged. For example, IStatisticManagerBase
        // fixes id -1 as non-remote JAVA_PROFILING.
        Integer idWrapper = new Integer(newEventId);
        StatisticEventType event = events.get(idWrapper);

        if (event != null)
        {
            return event;
        }

        event = new StatisticEventType(newEventId, newEventName, newHandleType, remote);
        events.put(idWrapper, event);

        return event;
    }

    /**
     * 
     * @return the name with the event id
     */
    public String toString()
    {
        // The text ends with the handle type's own toString, for example "5: name: " followed by
        // the RFC type's text.
        return Integer.toString(eventId) + ": " + eventName + ": " + handleType;
    }

    /**
     * @return the unique id
     */
    public final int getEventId()
    {
        return this.eventId;
    }

    /**
     * @return the event name
     */
    public final String getEventName()
    {
        return this.eventName;
    }

    /**
     * @return the relevant handle type
     */
    public final StatisticHandleType getHandleType()
    {
        return this.handleType;
    }
    
    /**
     * @return true if the event is a remote call.
     */
    public boolean isRemoteEvent()
    {
        return this.remoteCall;
    }
    
}
