package com.sap.ip.bi.base.service.session;

import com.sap.ip.bi.base.service.cache.ICache;
import com.sap.ip.bi.base.service.connection.IConnectorLandscape;
import com.sap.ip.bi.base.service.logging.ILocation;
import com.sap.ip.bi.base.service.logging.ILogging;
import com.sap.ip.bi.base.service.memory.IMemoryPoolService;
import com.sap.ip.bi.base.service.memory.ISessionMemoryPool;

/**
 * The properties defined in this interface are in the scope of the Session.
 * The memory pools created on session level are obsolete!
 */
public interface ISessionSettings extends ISessionLocale {
    /**
     * Returns the user object of the currently logged in user.
     *
     * @return the user context
     */
    public ISessionUser getUserContext();

    /**
     * Returns the connector landscape for the current session. The connector
     * landscape is provided by the web composer for logical system information.
     *
     * @return the connector landscape
     */
    public IConnectorLandscape getConnectorLandscape();

    /**
     * Returns the master system alias
     *
     * @return master system alias or null if no master system is provided by the CGI parameter
     */
    public String getMasterSystemAlias();

    /**
     * Sets the master system alias
     *
     * @param masterSystemAlias string describing the master system
     */
    public void setMasterSystemAlias(String masterSystemAlias);



    /**
     * Returns if the service should use or ignore the master system alias.
     * Used to override the cgi value useMasterSystem==true by a context/document parameter.
     *
     * @return true if the master system alias should be used, false if it should be ignored
     */
    public boolean useMasterSystem();


    /**
     * Returns the trace mode, see the TRACE_MODE_XXX constants.
     *
     * @return the trace mode
     */
    @Deprecated
    public int getTraceMode();


    /**
     * Returns if debug mode is active.
     *
     * @return true if debug mode is active
     */
    @Deprecated
    public boolean useDebugMode();

    /**
     * Returns if profiling mode is active.
     *
     * @return true if profiling mode is active
     */
    @Deprecated
    public boolean useProfilingMode();


    /**
     * Returns the level of debug logging. See the DEBUG_LEVEL_XXX constants.
     *
     * @return the debug level
     */
    @Deprecated
    public int getDebugLevel();

    /**
     * Returns if diagnostic messages should be logged to Session and written to logs
     * prefixed with the Session-Id.
     *
     * @return true if debugging is activated
     */
    public boolean hasMessageDebugging();

    /**
     * Returns if System/Message API access should be optimized
     *
     * @return true if the access should be optimized
     */
    public boolean hasSystemMessageAccessOptimization();

    /**
     * Returns the logging service used for the session.
     *
     * @return the logging service
     */
    public ILogging getLoggingService();


    /**
     * Returns the location/prefix for the logging service used for the session.
     *
     * @return the prefix for the logging service
     */
    public ILocation getLoggingLocation();

    /**
     * Returns the caching service used for the session.
     *
     * @return caching service
     */
    public ICache getCachingService();

    /**
     * Returns the session id.
     *
     * @return session id
     */
    public String getSessionId();

    /**
     * Return the anchor holding the session specific infrastructure.
     *
     * @return the application responsible for the session
     */
    public ISessionAnchor getSessionAnchor();

    /**
     * Returns the thread safe global memory pool. The memory pool will be held by the session
     * and don't needed to be released.
     *
     * @return global memory pool
     */
    @Deprecated
    public IMemoryPoolService getGlobalMemoryPool();

    /**
     * Returns the non thread safe session memory pool. The memory pool will be held by the session
     * and don't needed to be released.
     *
     * @return session memory pool
     */
    @Deprecated
    public ISessionMemoryPool getSessionMemoryPool();

    /**
     * Returns the language for rfc and connector calls at BW.
     *
     * @return String with a rfcLanguage
     */
    String getRfcLanguage();
}
