/*
 * Wraps one ILocation taken from the shared LoggingService for a given class and forwards every
 * ILocation call to it unchanged, returning its results as they are. Instances come only from the
 * static getLocation factory because the constructor is private, and each factory call builds a
 * new wrapper and asks LoggingService for the location again. PreparedStatementHandler, for
 * example, keeps one in a static field and records caught exceptions through catching.
 */
package com.sap.ip.bi.sdk.dac.converter.udirelqv.runtime;

import com.sap.ip.bi.base.service.localization.ILocalizableText;
import com.sap.ip.bi.base.service.logging.ICategory;
import com.sap.ip.bi.base.service.logging.ILocation;
import com.sap.ip.bi.base.service.logging.LoggingService;
import com.sap.ip.bi.base.service.logging.Severity;

/**
 * Simple facade delegating to a location of the logging service.
 */
public class URLoggingService implements ILocation {
    /**
     * The single delegate for every call; it is set once in the constructor and never replaced.
     */
    private final ILocation loc;

    public static URLoggingService getLocation(Class classForLocation) {
        return new URLoggingService(classForLocation);
    }

    private URLoggingService(Class classForLocation) {
        super();

        // The location is looked up by class, so wrappers made for the same class delegate to
        // whatever location LoggingService returns for that class.
        this.loc = LoggingService.getInstance().getLocation(classForLocation);
    }

    public void catching(Severity severity, ICategory category, Throwable throwable) {
        this.loc.catching(severity, category, throwable);
    }

    public void catching(Throwable throwable) {
        this.loc.catching(throwable);
    }

    public void entering(ICategory category, String method) {
        this.loc.entering(category, method);
    }

    public void entering(ICategory category, String method, Object[] arguments) {
        this.loc.entering(category, method, arguments);
    }

    public void entering(String method) {
        this.loc.entering(method);
    }

    public void entering(String method, Object[] arguments) {
        this.loc.entering(method, arguments);
    }

    /**
     * Equality and hash code are those of the wrapped location, and arg0 is passed to it as given,
     * not unwrapped.
     */
    public boolean equals(Object arg0) {
        return this.loc.equals(arg0);
    }

    public void exiting() {
        this.loc.exiting();
    }

    public void exiting(Object result) {
        this.loc.exiting(result);
    }

    public Class getLocationClass() {
        return this.loc.getLocationClass();
    }

    public int hashCode() {
        return this.loc.hashCode();
    }

    public boolean isActivated(Severity severity) {
        return this.loc.isActivated(severity);
    }

    public boolean isActivated(Severity severity, ICategory category) {
        return this.loc.isActivated(severity, category);
    }

    public void log(Severity severity, ICategory category, ILocalizableText localizableText) {
        this.loc.log(severity, category, localizableText);
    }

    public void log(Severity severity, ILocalizableText localizableText) {
        this.loc.log(severity, localizableText);
    }

    /**
     * Returns the string produced by the wrapped location's throwing call without changing it.
     */
    public String throwing(Severity severity, ICategory category, Throwable throwable) {
        return this.loc.throwing(severity, category, throwable);
    }

    public String throwing(Throwable throwable) {
        return this.loc.throwing(throwable);
    }

    public String toString() {
        return this.loc.toString();
    }
}
