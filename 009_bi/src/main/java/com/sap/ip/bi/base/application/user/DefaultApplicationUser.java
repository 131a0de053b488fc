/*
 * Immutable user record passed on as an ApplicationUser: the constructors store the given values
 * in final fields and the getters return them unchanged, with no null or range checks.
 */
package com.sap.ip.bi.base.application.user;

import com.sap.ip.bi.base.application.impl.ApplicationUser;

import java.util.Locale;
import java.util.TimeZone;

public class DefaultApplicationUser
    extends ApplicationUser
{
  private final String displayName;
  private final TimeZone timeZone;
  private final Locale locale;
  private final String userName;
  private final boolean isAdministrator;
  private final Object runtimeUserObject;

  public DefaultApplicationUser(String userName, String displayName, Locale locale, TimeZone timeZone)
  {
    // Delegates with isAdministrator true and a null runtime object, so users built this way count
    // as administrators and getRuntimeEnvironmentUserObject returns null for them.
    this(userName, displayName, locale, timeZone, true, null);
  }

  public DefaultApplicationUser(String userName, String displayName, Locale locale, TimeZone timeZone, boolean isAdministrator, Object runtimeUserObject)
  {
    this.displayName = displayName;
    this.locale = locale;
    this.timeZone = timeZone;
    this.userName = userName;
    this.isAdministrator = isAdministrator;
    this.runtimeUserObject = runtimeUserObject;
  }

  public String getUserName()
  {
    return userName;
  }

  public String getDisplayName()
  {
    return displayName;
  }

  public Locale getLocale()
  {
    return locale;
  }

  public TimeZone getTimeZone()
  {
    return timeZone;
  }

  public Object getRuntimeEnvironmentUserObject()
  {
    return this.runtimeUserObject;
  }

  public boolean isAdministrator()
  {
    return isAdministrator;
  }
}
