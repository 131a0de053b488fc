/*
 * Immutable application user: the name, display name, locale, time zone, administrator flag and
 * runtime environment user object are fixed at construction and returned unchanged by the
 * overridden getters. The four-argument constructor delegates to the full one, so users built with
 * it count as administrators and carry no runtime user object.
 */
package com.sap.ip.bi.base.application.impl;

import java.util.Locale;
import java.util.TimeZone;

public class DefaultApplicationUser extends ApplicationUser {

    private final String userName;
    private final String displayName;
    private final Locale locale;
    private final TimeZone timeZone;
    private final boolean isAdministrator;
    private final Object runtimeUserObject;

    public DefaultApplicationUser(String userName, 
                                  String displayName, 
                                  Locale locale,
                                  TimeZone timeZone){
        // Defaults are isAdministrator true and a null runtime user object, so callers of
        // getRuntimeEnvironmentUserObject must handle null.
        this(userName, displayName, locale, timeZone, true, null);                               
    }

    public DefaultApplicationUser(String userName, 
                                  String displayName, 
                                  Locale locale,
                                  TimeZone timeZone, 
                                  boolean isAdministrator,
                                  Object runtimeUserObject){
        // No argument is checked here; null values are stored and later returned exactly as given.
        this.displayName = displayName;
        this.locale = locale;
        this.timeZone = timeZone;
        this.userName = userName;
        this.isAdministrator = isAdministrator;
        this.runtimeUserObject = runtimeUserObject;
    }

    @Override
    public String getUserName(){
        return userName;
    }

    @Override
    public String getDisplayName(){
        return displayName;
    }

    @Override
    public Locale getLocale(){
        return locale;
    }

    @Override
    public TimeZone getTimeZone(){
        return timeZone;
    }
    
    @Override
    public Object getRuntimeEnvironmentUserObject(){
        return runtimeUserObject;
    }

    @Override
    public boolean isAdministrator(){
        return isAdministrator;
    }
}
