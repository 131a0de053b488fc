/*
 * Portal logging contract with separate log and trace channels. Each takes a Level and an optional
 * Throwable, and separate per-level checks tell callers whether a message would be written. It
 * also exposes the logger's locale.
 */
package com.sap.ip.bi.base.portal.service.logger;

import com.torberel.portal.prt.logger.Level;

import java.util.Locale;

public interface IBIPortalLoggerService {
    public static final String KEY = "com.sap.ip.bi.base.portal.loggerservice";

    void log(Level a_level, String a_message);

    void log(Level a_level, String a_message, Throwable a_exception);

    /**
     * @deprecated Use isLogActive or isTraceActive methods instead
     */
    @Deprecated
    boolean isActive();
    
    boolean isLogActive(Level a_level);
    boolean isTraceActive(Level a_level);

    void trace(Level a_level, String a_message);

    void trace(Level a_level, String a_message, Throwable a_exception);
    
    Locale getLocale();

}
