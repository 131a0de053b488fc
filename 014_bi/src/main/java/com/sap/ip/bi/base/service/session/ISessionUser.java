package com.sap.ip.bi.base.service.session;

import java.util.Locale;
import java.util.TimeZone;

/**
 * This interface is provided by objects that represent the user of a session.
 */
public interface ISessionUser {
    /**
     * Gets the user name.
     *
     * @return the user name
     */
    String getUserName();

    /**
     * Gets the name displayed to the user.
     *
     * @return the name
     */
    String getDisplayName();

    /**
     * Gets the user's preferred locale.
     *
     * @return the locale
     */
    public Locale getLocale();

    /**
     * Gets the user's preferred time zone.
     *
     * @return the time zone
     */
    public TimeZone getTimeZone();

    /**
     * Gets if the user has the mvAdmin role.
     *
     * @return true if the user has the mvAdmin role
     */
    boolean isAdministrator();

    /**
     * Returns the user object of the underlying runtime environment. It is typed as Object, so
     * callers must cast it before use.
     */
    Object getRuntimeEnvironmentUserObject();
}
