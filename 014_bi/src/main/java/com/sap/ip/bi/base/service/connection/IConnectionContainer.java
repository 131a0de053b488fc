package com.sap.ip.bi.base.service.connection;

import java.util.List;

/**
 * IConnectionContainer interface.<br>
 */
public interface IConnectionContainer
{
    /**
     * Returns a connection to the server, which can be used for accessing
     * backend systems. The return type can vary depending on the
     * underlying server, and can be cast depending on the service which
     * is using it. 
     */
    Object getConnection();

    /**
     * Returns the active state of the connection.
     */
    boolean getActiveState();

    /**
     * Returns a ISystemDescription object that holds the information (the
     * connection parameter) that is required for connecting to the specified
     * system.
     * This is an overall holding class for a set of @see ConnectionParameter
     * objects.
     * In addition to @see getConnection() this can be useful if a more
     * detailed information of the system configuration is needed.
     * An example for this is the used language.
     *
     * @return  Object of type ISystemDescription
     */
    ISystemDescription getSystemDescription();

    /**
     * Different backend systems need and/or support different numbers of calls
     * to the server, and the number of calls is relevant e.g. for load
     * balancing. This method returns the number of calls which is applicable to
     * the respective backend system. For a detailed description, please see
     * {@link #incCallCount(String)}.
     *
     * @return the call counter
     */
    int getCallCounts();

    /**
     * This method increments the call counter. It can be reset using
     * {@link #resetCallCount()}.<br>
     * Many backend systems only support a limited number of calls per session.
     *
     * @param callName name of call which is made
     * @see #resetCallCount()
     * @see #getCallCounts()
     */
    public void incCallCount(String callName);

    /**
     * This method resets the call counter. The call counter can also be
     * incremented using {@link #incCallCount(String)}.<br>
     * Many backend systems only support a limited number of calls per session.
     * So there is a restriction to the number of calls, which can be made with
     * the same session.
     *
     * @see #incCallCount(String)
     * @see #getCallCounts()
     */
    public void resetCallCount();

    /** 
     *  Checks if the connection is still alive
     *  (and ping if necessary)
     *	@return true if connection is alive, false otherwise 
     */
    boolean isAlive();

    /**
     * Provides a list of all occurred calls
     *
     * @return List containing server-sided methods
     */
    List<String> getAllCalls();

    /**
     * Returns the connection type as string.
     * The connection type has a pre defined format (similar
     * to internal identifiers), so that the user can identify the
     * connector type without runtime implementations of the caller
     *
     * @return String containing the type of the used connection
     */
    public String getConnectionType();

}
