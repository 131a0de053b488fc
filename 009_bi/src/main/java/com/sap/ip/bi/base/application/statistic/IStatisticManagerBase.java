package com.sap.ip.bi.base.application.statistic;

import java.util.ArrayList;

/**
 * Includes the public methods only used internally. 
 */
public interface IStatisticManagerBase extends IStatisticManager
{
    /** type of event used for standard profiling events */
    StatisticEventType PROFILING_EVENT_TYPE = StatisticEventType.create(-1, "", StatisticHandleType.JAVA_PROFILING, false);
    /** type of event used for remote profiling events */
    StatisticEventType REMOTE_PROFILING_EVENT_TYPE = StatisticEventType.create(-2, "", StatisticHandleType.JAVA_PROFILING, true);

    /**
     * Returns the statistic service of this statistic manager instance.
     * @return The statistic service of this statistic manager instance.
     */
    IStatisticService getService();

    /**
     * Sets the system alias.
     * @param remoteSystemAlias The system alias.
     */
    void setSystemAlias(String remoteSystemAlias);

    /**
     * Starts a new {@link IStatisticEvent} of the given {@link StatisticEventType EventType}.
     * @param eventType The event type.
     * @return The started event.
     */
    IStatisticEvent startEvent(StatisticEventType eventType);

    /**
     * Starts a profiling event.
     *
     * @param methodName The method name.
     * @return A profiling event.
     */
    IStatisticEvent startProfilingEvent(String methodName);

    /**
     * Ends a previously started event.
     * @param event The event to be ended.
     */
    void endEvent(IStatisticEvent event);

    /**
     * @return Whether there are events to flush. 
     */
    boolean hasEventsForFlush();

    /**
     *  Flush event histories
     * @return list of events
     */
    IStatisticEvent[] flushEvents();

    /**
     * Closes the step.
     */
    void stepClose();

    /**
     * Destroys the statistic manager. 
     */
    void destroy();

    /**
     * Returns the statistic manager as array of Strings.
     * @return The statistic manager as array of Strings.
     */
    ArrayList<String> toStringArray(int pref);

}
