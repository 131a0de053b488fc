package com.sap.ip.bi.base.service.session.impl;

import com.sap.ip.bi.base.service.session.ISessionUser;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Default implementation of {@link ISessionUser}.
 * 
 * @see com.sap.ip.bi.base.service.session.ISessionUser
 */
public class DefaultSessionUser implements ISessionUser
{
   /**
    * Constructor.
    */
   protected DefaultSessionUser()
   {
   }

   /**
    * {@inheritDoc}
    */
   public String getDisplayName()
   {
      // Like every getter in this class, this always returns null or false. Callers get no name,
      // locale, time zone, user object or admin right from this default and must handle null.
      return null;
   }

   /**
    * Returns <code>null</code> in the Java implementation.
    * @return Always returns <code>null</code>.
    */
   public Locale getLocale()
   {
      return null;
   }

   /**
    * Returns <code>null</code> in the Java implementation.
    * @return Always returns <code>null</code>.
    */
   public Object getRuntimeEnvironmentUserObject()
   {
      return null;
   }

   /**
    * Returns <code>null</code> in the Java implementation.
    * @return Always returns <code>null</code>.
    */
   public TimeZone getTimeZone()
   {
      return null;
   }

   /**
    * Returns <code>null</code> in the Java implementation.
    * @return Always returns <code>null</code>.
    */
   public String getUserName()
   {
      return null;
   }

   /**
    * Returns <code>false</code> in the Java implementation.
    * @return Always returns <code>false</code>.
    */
   public boolean isAdministrator()
   {
      return false;
   }
}
