package com.sap.ip.bi.base.service.session;

import com.sap.ip.bi.base.service.cache.ICache;
import com.sap.ip.bi.base.service.connection.IConnectorLandscape;
import com.sap.ip.bi.base.service.logging.ILocation;
import com.sap.ip.bi.base.service.logging.ILogging;
import com.sap.ip.bi.base.service.memory.IMemoryPoolService;

/**
 * The fields defined in this interface are in the scope of the Session.
 *
 * In case of Session Replication the {@link ISessionAnchor} is handled as a whole, it is
 * written and read consistently.
 * IMPORTANT: Never change this interface
 */
public interface ISessionSettingsBase extends ISessionSettings, ISessionLocaleBase {
    /**
     * Sets the user context.
     *
     * @param userContext the user context
     */
    public void setUserContext(ISessionUser userContext);

    /**
     * Sets the connector landscape
     *
     * @param connectorLandscape landscape to set
     */
    public void setConnectorLandscape(IConnectorLandscape connectorLandscape);


    /**
     * Sets the master system alias.
     *
     * @param masterSystemAlias master system alias
     */
    public void setMasterSystemAlias(String masterSystemAlias);


    /**
     * Sets if the service should use the master system alias.
     *
     * @param useMasterSystem true if the master system alias should be used
     */
    public void setUseMasterSystem(boolean useMasterSystem);


    /**
     * Sets the trace mode.
     *
     * @param traceMode the trace mode to set
     */
    @Deprecated
    public void setTraceMode(int traceMode);


    /**
     * Sets if the debug mode is to be used.
     *
     * @param useDebugMode true if debug mode is to be used
     */
    @Deprecated
    public void setDebugMode(boolean useDebugMode);

    /**
     * Sets if the profiling mode is to be used.
     *
     * @param useProfilingMode true if profiling mode is to be used
     */
    @Deprecated
    public void setProfilingMode(boolean useProfilingMode);

    /**
     * Sets the level of debug logging. See the DEBUG_LEVEL_XXX constants.
     *
     * @param debugLevel level of debug logging
     */
    @Deprecated
    public void setDebugLevel(int debugLevel);

    /**
     * Sets if diagnostic messages should be logged to Session and written to logs
     * prefixed with the Session-Id.
     *
     * @param hasMessageDebugging if debugging is activated
     */
    public void setMessageDebugging(boolean hasMessageDebugging);


    /**
     * Sets if Systems/Message API access should be optimized
     *
     * @param hasSystemMessageAccessOptimization true if the access should be optimized
     */
    public void setSystemMessageAccessOptimization(boolean hasSystemMessageAccessOptimization);

    /**
     * Sets the logging service for the session. The logging service is applied on
     * session initialization.
     *
     * @param loggingService the logging services used for the session
     */
    public void setLoggingService(ILogging loggingService);

    /**
     * Sets the location/prefix for the logging service used for the session.
     *
     * @param loggingLocation location to be used
     */
    public void setLoggingLocation(ILocation loggingLocation);

    /**
     * Sets the caching service.
     *
     * @param cachingService caching service to set
     */
    public void setCachingService(ICache cachingService);

    /**
     * Sets the session id.
     *
     * @param sessionId session id to set
     */
    @Deprecated
    public void setSessionId(String sessionId);

    /**
     * Sets the new thread safe global memory pool.
     *
     * @param memoryPool new global memory pool
     */
    @Deprecated
    public void setGlobalMemoryPool(IMemoryPoolService memoryPool);

}
