package com.sap.ip.bi.base.application.statistic;

/**
 * A statistic event with the methods to control its lifecycle.
 */
public interface IStatisticEventBase extends IStatisticEvent
{

    /**
     * Flushes the times of the event.
     * @param newEndTime end time of last fragment
     * @param newPauseTime pause time
     */
    void flushTimes(long newEndTime, long newPauseTime);

    /**
     * Ends the event.
     */
    void endEvent();

    /**
     * Notifies a parent event about the completion of a direct child event and 
     * its gross runtime.
     * @param firstFragmentTimeFrom the gross time of the child event. 
     */
    void notifyDirectChildEventCompletionGrossTime(long firstFragmentTimeFrom);

}
