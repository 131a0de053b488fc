package com.sap.ip.bi.base.application.statistic;

/**
 * The handle of a statistic event {@link IStatisticEvent}, naming the object
 * that the event refers to.
 */
public interface IStatisticHandle
{
    /**
     * Returns the type of handle. See {@link StatisticHandleType} for the standard handles.
     * @return The type of handle.
     */
    StatisticHandleType getHandleType();

    /**
     * @return The number of the handle. 
     */
    int getHandleNumber();

    /**
     * Returns the name of the object which was handled.
     * @return The name of the object.
     */
    String getObjectName();

    /**
     * @param newName The name of the object.
     * @see #getObjectName()
     */
    void setObjectName(String newName);

}
