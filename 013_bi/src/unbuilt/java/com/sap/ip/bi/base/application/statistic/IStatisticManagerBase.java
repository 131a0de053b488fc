package com.sap.ip.bi.base.application.statistic;

import java.util.ArrayList;

/**
 * The statistic manager provides statistic information.
 * 
 */
public interface IStatisticManagerBase extends IStatisticManager {
    /** Statistics event typ for all java tasks which are not otherwise covered */
    public static final StatisticEventType PROFILING_EVENT_TYPE = StatisticEventType.create(-1, "",
            StatisticHandleType.JAVA_PROFILING, false);

    /** Statistics event typ for all remote java tasks which are not otherwise covered */
    public static final StatisticEventType REMOTE_PROFILING_EVENT_TYPE = StatisticEventType.create(-2, "",
            StatisticHandleType.JAVA_PROFILING, true);
    
    /**
     * Returns the underlying service. Can be overriden by specific implementation to avoid redirection in the
     * framework.
     * 
     * @return IStatisticService
     */
    public IStatisticService getService();
    
    /**
     * Starts an event.
     * <p>
     * Parent events must be closed before their child events.
     * </p>
     * <p>
     * Events are attached to statistic nodes. If nodes have no reachable parent node into which they can be
     * flushed they must be flushed themselves during their creation via flushEvents(). This is done
     * automatically while events are closing, but only(!) for the time events spent below the parent node
     * which has no reachable parent. Hence if a parent node has no reachable parent node the creation
     * overhead does not show up within he time of its child nodes.
     * </p>
     * 
     * @param type type of the event
     * @return IStatisticEvent started event
     */
    public IStatisticEvent startEvent(StatisticEventType type);
    
    /**
     * Starts a profiling event for the given object or name.
     * <p>
     * This is equivalent to 
     * </p>
     * <pre class="example"><code>
     * StatisticEventType type = PROFILING_EVENT_TYPE;
     * if (! isThreadLocal()) {
     *     type = REMOTE_PROFILING_EVENT_TYPE;
     * }
     * return startEvent(type);
     * </code></pre>
     * <p>
     * and some extra profiling information might get tracked.
     * </p> 
     * 
     * @return	IStatisticEvent started event
     */
    public IStatisticEvent startProfilingEvent(String eventName);

    /**
     * Ends an event.
     * <p>
     * Parent events must be closed before their child events.
     * </p>
     * <p>
     * All events belonging to the current event and all not directly nested (indirect children) events which
     * also have not been closed are automatically closed. This is done to prevent overlapping events (even if
     * their closing event, but not their starting must coincide). For instance this prevents errors if
     * exceptions prevent event cancellation.
     * </p>
     * <p>
     * Nodes which obtain no access to a parent node must flush themselves, this is done here.
     * </p>
     * <p>
     * This is automatically called while releasing this statistic manager.
     * </p>
     * 
     * @param event to close, must not be null
     */
    public void endEvent(IStatisticEvent event);

    /**
     * Returns true if there are additional events for flush.
     * 
     * @return boolean
     */
    public boolean hasEventsForFlush();

    /**
     * Returns finished events since last call. After this call the data is flushed, resulting in an
     * incremental behavior. If there are no additional events an empty event list is returned. The natural
     * order of the resulting events (the order of flushing / position within the array) defines the correct
     * hierarchy of the logged events.
     * <p>
     * If there are less events for flush than specified / required only the events already happened are
     * returned.
     * </p>
     * 
     * @return IStatisticEvent[]
     */
    public IStatisticEvent[] flushEvents();
    
    
    /**
     * Stepclose - to be used (only) by the ThreadLocalManager
     * 
     */
    public void stepClose();

    /**
     * Destroy - used by Remote Statistic
     * 
     */
    public void destroy();
    
    /**
     * Returns the statistic data as a list of text lines.
     * 
     * @param value controls whether and which runtimes are included
     * @return ArrayList containing String values
     */
    public ArrayList<String> toStringArray(int value);
    
}
