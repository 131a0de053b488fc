package com.sap.ip.bi.base.application.statistic;

/**
 * Each instance of this class represents a single statistic event. 
 * <br>It contains:
 * <ul>
 * 	<li> event number
 * 
 * <li> associated handle ({@link IStatisticHandle})
 * 
 * <li> event type ({@link StatisticEventType}) and counter
 * 
 * <li> event times (gross runtime, net runtime)
 * 
 * <li> status of completion ({@link #isCompleted()})
 * </ul>
 */
public interface IStatisticEvent
{
    /**
     * Returns the type of the event.
     * @return the type of the event.
     */
    StatisticEventType getEventType();

    /**
     * Returns the handle associated with this event or <code>null</code> if no such object exists.
     * @return the handle associated with this event or <code>null</code>.
     */
    IStatisticHandle getStatisticHandle();

    /**
     * Sets the handle associated with this event.
     * @param newHandle the handle 
     */
    void setStatisticHandle(IStatisticHandle newHandle);

    /**
     * Returns the counter of an event.
     * @return the counter of an event.
     */
    int getCounter();

    /**
     * Sets the counter of an event.
     * @param value the counter
     */
    void setCounter(int value);

    /**
     * @return <code>true</code>, if this event is already completed.
     * @see IStatisticEventBase#endEvent()
     */
    boolean isCompleted();

    /**
     * Returns the runtime in milliseconds of the last fragment of the event.
     * @return The runtime of the last fragment.
     */
    long getLastFragmentRuntime();

    /**
     * Returns the gross time in milliseconds spent by the event.
     * @return the gross time in milliseconds spent by the event.
     */
    long getGrossRuntime();

    /**
     * Returns the net time in milliseconds spent by the event itself without
     * its child events.
     * @return the net time in milliseconds spent by the event
     */
    long getNetRuntime();

    /**
     * Returns the number of the event in the application step.
     * @return the event number in the application step.
     */
    int getEventNumber();

    /**
     * Returns the parent event of the event, or null for a toplevel event.
     * @return parent event otherwise null
     */
    IStatisticEvent getParentEvent();

    /**
     * @return level of the event in the event stack
     */
    int getEventStackLevel();
    
    /**
     * Returns the application step this event is assigned to.
     * @return The application step this event is assigned to.
     */
    IStatisticApplicationStep getStep();

    /**
     * Returns the state of this object in a human-readable form.
     * @return The state of this object in a human-readable form.
     */
    String toString();

    /**
     * Same as toString but starting with the parent event.
     * @param pref the indentation
     * @return the string form
     */
    String toStringReverted(int pref);

}
