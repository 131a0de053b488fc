package com.sap.ip.bi.base.service.session;

import com.sap.ip.bi.base.service.cache.ICache;
import com.sap.ip.bi.base.service.connection.IConnectorLandscape;
import com.sap.ip.bi.base.service.logging.ILocation;
import com.sap.ip.bi.base.service.logging.ILogging;
import com.sap.ip.bi.base.service.memory.IMemoryPoolService;

/**
 * Reachable by any runtime component through a thread-specific session context. Acts as container for session
 * parameters or services having (i) session scope and (ii) being of rather global interest.
 */
public interface ISessionSettingsBase extends ISessionSettings, ISessionLocaleBase {

    /**
     * Set the user context
     * 
     * @param context
     *            user context
     */
    public void setUserContext(ISessionUser context);

    /**
     * Set the remote connector landscape
     * 
     * @param landscape
     *            remote connector landscape
     */
    public void setConnectorLandscape(IConnectorLandscape landscape);

    /**
     * Set default remote system alias for the session
     * 
     * @param systemAlias
     *            the default remote system for the session
     */
    public void setMasterSystemAlias(String systemAlias);

    /**
     * Sets the flag returned by useMasterSystem.
     */
    public void setUseMasterSystem(boolean masterSystem);

    /**
     * Sets the value returned by getTraceMode; this interface defines no valid range for it.
     */
    public void setTraceMode(int mode);

    /**
     * Set debug mode flag
     * 
     * @param flag
     *            <tt>true</tt> (<i>false</i>) to activate (deactivate) debugging
     */
    public void setDebugMode(boolean flag);

    /**
     * Set profiling mode flag
     * 
     * @param flag
     *            <tt>true</tt> (<i>false</i>) to activate (deactivate) profiling
     */
    public void setProfilingMode(boolean flag);

    /**
     * Set debug level
     * 
     * @param level
     *            debug level
     */
    public void setDebugLevel(int level);

    /**
     * Sets the flag returned by hasMessageDebugging.
     */
    public void setMessageDebugging(boolean debug);

    /**
     * Sets the flag returned by hasSystemMessageAccessOptimization.
     */
    public void setSystemMessageAccessOptimization(boolean optimize);

    /**
     * Set logging instance service
     * 
     * @param instance
     *            logging instance service
     */
    public void setLoggingService(ILogging instance);

    /**
     * Set logging location
     * 
     * @param loc
     *            logging location
     */
    public void setLoggingLocation(ILocation loc);

    /**
     * Sets caching service instance
     * 
     * @param cache
     *            caching service instance
     */
    public void setCachingService(ICache cache);

    /**
     * Sets the session id
     * 
     * @param id
     *            session id
     */
    public void setSessionId(String id);

    /**
     * Sets the pool returned by getGlobalMemoryPool; the session anchor and the session memory
     * pool have no setters here.
     */
    public void setGlobalMemoryPool(IMemoryPoolService pool);
}
