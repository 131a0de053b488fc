package com.sap.ip.bi.base.service.session;

/**
 * Fields defined in this interface are in the scope of the Session.
 *
 * In case of Session Replication the {@link ISessionAnchor} is handled as a whole, it is
 * written and read consistently.
 * IMPORTANT: Never change this interface, our partners have implemented its base class!
 */
public interface ISessionAnchorBase extends ISessionAnchor {
    /**
     * Sets the trace mode.
     *
     * @param traceMode the trace mode to set
     */
    public void setTraceMode(int traceMode);


    /**
     * Sets if the debug mode is to be used.
     *
     * @param useDebugMode true if debug mode is to be used
     */
    public void setIsDebugMode(boolean useDebugMode);

    /**
     * Sets the level of debug logging. See the DEBUG_LEVEL_XXX constants.
     *
     * @param debugLevel level of debug logging
     */
    public void setDebugLevel(int debugLevel);

    /**
     * Sets if the profiling mode is to be used.
     *
     * @param useProfilingMode true if profiling mode is to be used
     */
    public void setProfilingMode(boolean useProfilingMode);
}
