/*
 * Wraps a logging location obtained from the logging service for a given class and forwards every
 * ILocation call unchanged to it, including equals, hashCode and toString. Instances are made only
 * through the static getLocation factory, since the constructor is private.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.base;

import com.sap.ip.bi.base.service.localization.ILocalizableText;
import com.sap.ip.bi.base.service.logging.ICategory;
import com.sap.ip.bi.base.service.logging.ILocation;
import com.sap.ip.bi.base.service.logging.LoggingService;
import com.sap.ip.bi.base.service.logging.Severity;

public class BIProviderLoggingService implements ILocation {

    private final ILocation loc;

    /**
     * Each call builds a new wrapper rather than reusing one; the inner location comes from
     * LoggingService.getInstance() at construction time.
     */
    public static BIProviderLoggingService getLocation(Class classForLocation) {
        return new BIProviderLoggingService(classForLocation);
    }

    private BIProviderLoggingService(Class classForLocation) {
        loc = LoggingService.getInstance().getLocation(classForLocation);
    }

    public void catching(Severity severity, ICategory category, Throwable throwable) {
        loc.catching(severity, category, throwable);
    }

    public void catching(Throwable throwable) {
        loc.catching(throwable);
    }

    public void entering(ICategory category, String method) {
        loc.entering(category, method);
    }

    public void entering(ICategory category, String method, Object[] arguments) {
        loc.entering(category, method, arguments);
    }

    public void entering(String method) {
        loc.entering(method);
    }

    public void entering(String method, Object[] arguments) {
        loc.entering(method, arguments);
    }

    /**
     * Equality and hash code both come from the wrapped location, which keeps them consistent with
     * each other; the argument is handed to the inner equals as is, without unwrapping it if it is
     * another wrapper.
     */
    public boolean equals(Object arg0) {
        return loc.equals(arg0);
    }

    public void exiting() {
        loc.exiting();
    }

    public void exiting(Object result) {
        loc.exiting(result);
    }

    public Class getLocationClass() {
        return loc.getLocationClass();
    }

    public int hashCode() {
        return loc.hashCode();
    }

    /**
     * The activation check is answered by the wrapped location, so callers can test it before
     * building costly log text.
     */
    public boolean isActivated(Severity severity) {
        return loc.isActivated(severity);
    }

    public boolean isActivated(Severity severity, ICategory category) {
        return loc.isActivated(severity, category);
    }

    public void log(Severity severity, ICategory category, ILocalizableText localizableText) {
        loc.log(severity, category, localizableText);
    }

    public void log(Severity severity, ILocalizableText localizableText) {
        loc.log(severity, localizableText);
    }

    /**
     * The string returned by the wrapped location's throwing call is passed back to the caller
     * unchanged.
     */
    public String throwing(Severity severity, ICategory category, Throwable throwable) {
        return loc.throwing(severity, category, throwable);
    }

    public String throwing(Throwable throwable) {
        return loc.throwing(throwable);
    }

    /**
     * The text shown is the wrapped location's text, not a description of this wrapper.
     */
    public String toString() {
        return loc.toString();
    }

}
