package com.sap.ip.bi.bics.remote.info;

import java.io.Serializable;
import java.util.Locale;

/**
 * Application informations.
 */
public class ApplicationInfo implements Serializable {

    /**
     * Defaults are tracing, profiling and debugging off, level 0, English locale and no system
     * alias. The class is Serializable, so adding or renaming fields changes its default
     * serialized form.
     */
    private boolean traceEnabled = false;

    private boolean profilingEnabled = false;

    private boolean debugEnabled = false;

    private int debugLevel = 0;

    /**
     * Only a starting value; setLocale accepts null, and getLocale then returns null.
     */
    private java.util.Locale locale = java.util.Locale.ENGLISH;

    /**
     * Null until setSystemAlias is called.
     */
    private String systemAlias = null;

    private boolean isSuperiorLocale = false;


    public boolean isSuperiorLocale() {
        return this.isSuperiorLocale;
    }


    public void setSuperiorLocale(boolean isSuperiorLocale) {
        this.isSuperiorLocale = isSuperiorLocale;
    }


    /**
     * returns the currently used system alias
     */
    public String getSystemAlias() {
        return this.systemAlias;
    }


    /**
     * sets the currently used system alias
     */
    public void setSystemAlias(String systemAlias) {
        this.systemAlias = systemAlias;
    }


    /**
     * returns the locale
     */
    public Locale getLocale() {
        return this.locale;
    }


    /**
     * sets the locale
     */
    public void setLocale(Locale locale) {
        this.locale = locale;
    }


    /**
     * get method to check if the tracing is enabled
     * 
     * @return true if the tracing is enabled and otherwise false
     */
    public boolean isTraceEnabled() {
        return this.traceEnabled;
    }


    /**
     * get method to check the trace mode
     * 
     * @return int 0 if tracing is disabled, 1 if tracing is enabled
     */
    public int getTraceMode() {
        // Numeric form of traceEnabled: true gives 1, false gives 0. No other value is possible.
        return this.traceEnabled ? 1 : 0;
    }


    /**
     * sets the trace state
     * 
     * @param traceMode
     *            true for enabling tracing and false for disabling
     */
    public void setTraceEnabled(boolean traceMode) {
        this.traceEnabled = traceMode;
    }


    /**
     * get method to check if the profiling is enabled
     * 
     * @return true if the profiling is enabled and otherwise false
     */
    public boolean isProfilingEnabled() {
        return this.profilingEnabled;
    }


    /**
     * sets the profiling state
     * 
     * @param profileMode
     *            true for enabling profiling and false for disabling
     */
    public void setProfilingEnabled(boolean profileMode) {
        this.profilingEnabled = profileMode;
    }


    /**
     * get method to check if the debugging is enabled
     * 
     * @return true if the debugging is enabled and otherwise false
     */
    public boolean isDebugEnabled() {
        return this.debugEnabled;
    }


    /**
     * sets the debug state
     * 
     * @param debugEnabled
     *            true for enabling debugging and false for disabling
     */
    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }


    /**
     * get method for debug level
     * 
     * @return int which represents the debug level
     */
    public int getDebugLevel() {
        return this.debugLevel;
    }


    /**
     * sets the debug level to the mentioned int value
     * 
     * @param debugLevel
     *            - the parameter representing the debug level which should be
     *            set
     */
    public void setDebugLevel(int debugLevel) {
        // Stored as given, with no range check; negative or large levels are kept unchanged.
        this.debugLevel = debugLevel;
    }

}
