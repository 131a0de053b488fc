package com.sap.ip.bi.base.application.statistic;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * An application step of the statistic. 
 * <br>It collects the statistic events that occurred during the step.
 */
public interface IStatisticApplicationStep
{
    /**
     * Returns the statistic handle for the given handle type and number.
     * @param handleType Given handle type.
     * @param handleNumber Given handle number. 
     * @return The statistic handle. 
     */
    IStatisticHandle getHandle(StatisticHandleType handleType, int handleNumber);

    /**
     * @return the index of the statistic step.  
     */
    int getIndex();

    /**
     * Returns the time spent in this application step in milliseconds.
     * @return The time spent in this application step in milliseconds.
     */
    long getRuntime();

    /**
     * Returns the time spent locally in this application step in milliseconds.
     * 
     * @return the local runtime in ms
     */
    long getLocalRuntime();
    
    /**
     * Returns the time for which the system kept the user waiting.
     * @return The user-wait time.
     */
    long getUserWaitRuntime();

    /**
     * Return the runtime needed for the remote calls of this step.
     * 
     * @return the remote runtime in ms
     */
    long getRemoteRuntime();

    /**
     * Returns the time in milliseconds spent in java events.
     * 
     * @return the java events runtime
     */
    long getJavaEventsRuntime();

    /**
     * Returns a list containing the Java statistic events which occurred for this step.
     * 
     * @return the list of java statistic events
     */
    List<IStatisticEvent> getJavaStatisticEvents();

    /**
     * Returns the time spent in all OLAP front-end events of the step.
     * 
     * @return the OLAP front-end events runtime
     */
    long getOlapFrontEndEventsRuntime();

    /**
     * Returns the time for which the OLAP front-end events kept the user waiting.
     * @return The user-wait time.
     */
    long getOlapFrontEndUserWaitRuntime();
    
    /**
     * Returns a list containing the OLAP front-end statistic events which occurred for this step.
     * 
     * @return the list of frontend events
     */
    List<IStatisticEvent> getOlapFrontEndEvents();

    /**
     * Returns the set of the used front-end statistic handle types for this step.
     * 
     * @return the handleTypes
     */
    Set<StatisticHandleType> getOlapFrontEndHandleTypes();

    /**
     * Returns the time spent in all OLAP front-end events for the given handle type.
     * 
     * @param handleType the handle type
     * @return the events times sum for the given handle type
     */
    long getOlapFrontEndEventsRuntime(StatisticHandleType handleType);

    /**
     * Returns the time spent in all data manager back-end events of the step.
     * 
     * @return the data manager events runtime
     */
    long getDataManagerEventsRuntime();

    /**
     * Returns a list containing the data manager back-end statistic events of this step.
     * 
     * @return the list of data manager back-end events
     */
    List<IStatisticDataManagerEvent> getDataManagerDataEvent();

    /**
     * Returns the string identifier of this step. It is separate from the session identifier
     * returned by the manager's getStatisticSessionUID.
     */
    String getStatisticStepUID();
    
    /**
     * @return true if this step is already finished, otherwise false.
     */
    boolean isFinished();
    
    /**
     * @return the string form of this object
     */
    String toString();

    /**
     * Adds all information belonging to the object to the given string list.
     * 
     * @param source the list to add to
     * @param indent the indentation
     */
   void toStringArray(ArrayList<String> source, int indent);
    
}
