package com.sap.ip.bi.base.service.session;

import com.sap.ip.bi.base.service.cache.ICache;
import com.sap.ip.bi.base.service.connection.IConnectorLandscape;
import com.sap.ip.bi.base.service.logging.ILocation;
import com.sap.ip.bi.base.service.logging.ILogging;
import com.sap.ip.bi.base.service.memory.IMemoryPoolService;
import com.sap.ip.bi.base.service.memory.ISessionMemoryPool;

/**
 * Reachable by any runtime component through a thread-specific session context. Acts as container for session
 * parameters or services having (i) session scope and (ii) being of rather global interest.
 */
public interface ISessionSettings extends ISessionLocale {

    /**
     * Returns the user context.
     * 
     * @return the user context
     */
    public ISessionUser getUserContext();

    /**
     * Returns the remote connector landscape.
     * 
     * @return landscape
     */
    public IConnectorLandscape getConnectorLandscape();

    /**
     * Returns the session default remote system alias.
     * 
     * @return remote system alias
     */
    public String getMasterSystemAlias();

    /**
     * Returns the flag set by setUseMasterSystem in ISessionSettingsBase.
     */
    public boolean useMasterSystem();

    /**
     * Returns a value indicating the trace mode.
     * 
     * @return trace mode
     */
    public int getTraceMode();

    /**
     * Returns the debug mode flag. Note that this flag does not exclude the profiling mode.
     * 
     * @return <tt>true</tt> if and only if debugging is active
     */
    public boolean useDebugMode();

    /**
     * Returns the profiling mode flag.
     * 
     * @return <tt>true</tt> if and only if profiling is active
     */
    public boolean useProfilingMode();

    /**
     * Returns the debug level.
     * 
     * @return debug level
     */
    public int getDebugLevel();

    /**
     * Returns the flag set by setMessageDebugging.
     */
    public boolean hasMessageDebugging();

    /**
     * Returns the flag set by setSystemMessageAccessOptimization.
     */
    public boolean hasSystemMessageAccessOptimization();

    /**
     * Returns the logging instance service.
     * 
     * @return instance
     */
    public ILogging getLoggingService();

    /**
     * Returns the logging location
     * 
     * @return location
     */
    public ILocation getLoggingLocation();

    /**
     * Returns the caching service set by setCachingService.
     */
    public ICache getCachingService();

    /**
     * Returns an ID that can be seen as an experiment ID in case session is active or as an execution context ID
     * otherwise.
     * 
     * @return id
     */
    public String getSessionId();

    /**
     * Returns the anchor of this session; ISessionSettingsBase offers no setter for it.
     */
    public ISessionAnchor getSessionAnchor();

    /**
     * Returns the pool set by setGlobalMemoryPool.
     */
    public IMemoryPoolService getGlobalMemoryPool();

    /**
     * Returns the session memory pool; ISessionSettingsBase offers no setter for it, unlike the
     * global pool.
     */
    public ISessionMemoryPool getSessionMemoryPool();
}
