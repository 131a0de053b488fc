/*
 * Service contract, looked up by KEY, for reading and changing the portal log and trace levels and
 * listing all selectable levels.
 */
package com.sap.ip.bi.base.portal.service.logger;

import com.torberel.portal.prt.logger.Level;

/**
 * Service to configure the portal logging.
 *
 */
public interface IBIPortalLoggerConfigurationService {
    public static final String KEY = "com.sap.ip.bi.portallogger.loggerservice";

    Level getLogLevel();
    Level getTraceLevel();

    void setLogLevel(Level level);
    void setTraceLevel(Level level);
    
    Level [] getAllLevels();
}
