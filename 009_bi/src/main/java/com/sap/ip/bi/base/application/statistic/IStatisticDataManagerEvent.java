package com.sap.ip.bi.base.application.statistic;

/**
 * A data manager back-end statistic event.
 */
public interface IStatisticDataManagerEvent
{

    /**
     * @return the back-end event handle
     */
    int getHandle();

    /**
     * Returns the type of the back-end event handle.
     * @return The type of the back-end event handle. 
     */
    StatisticHandleType getHandleType();

    /**
     * Returns the name of the info provider.
     * @return The name of the info provider.
     */
    String getInfoProviderName();

    /**
     * Returns the name of the part provider. 
     * @return The name of the part provider.
     */
    String getPartProviderName();

    /**
     * Returns the name of the aggregate associated with the event.
     * @return The name of the aggregate associated with the event.
     */
    String getAggregateName();

    /**
     * Returns the time spent in milliseconds.
     * @return The time spent in milliseconds.
     */
    long getRuntime();

    /**
     * Returns the time for preparing the data.
     * @return The time for preparing the data.
     */
    long getPrepareRuntime();

    /**
     * Returns the time spent for reading from the info provider.
     * @return Time spent for reading from the info provider.
     */
    long getReadRuntime();

    /**
     * Returns the time spent to read the navigation attributes.
     * @return The time spent to read the navigation attributes. 
     */
    long getNavigationAttributeRuntime();

    /**
     * Returns the time spent for reading the hierarchies.
     * @return The time spent for reading the hierarchies.
     */
    long getHierarchyRuntime();

    /**
     * Returns the time spent for postprocessing.
     * @return  The time spent for postprocessing.
     */
    long getPostprocessingRuntime();

    /**
     * Returns the time spent for SID processing.
     * @return The time spent for SID processing.
     */
    long getSidRuntime();

    /**
     * Returns the sequence number of this event inside the application step. 
     * @return The sequence number of this event inside the application step.
     */
    int getEventNumber();

    /**
     * Returns the application step to which the event is assigned.
     * @return The application step to which the event is assigned.
     */
    IStatisticApplicationStep getStep();
    
    /**
     * Returns the state of this object in a human-readable form. 
     * @return The state of this object as string.
     */
    String toString();

}
