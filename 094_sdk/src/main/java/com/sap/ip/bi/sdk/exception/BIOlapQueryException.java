/*
 * Defines a checked exception for OLAP query failures whose message is formatted from a pattern
 * key resolved through BIMessage, and which fixes its display locale at construction. Three of the
 * constructors reach the four-argument form, passing null for whichever of the arguments or the
 * cause is missing; the two others call BaseException directly. Unlike BIException, a null locale
 * is replaced by Locale.getDefault(), so the stored locale is never null and the localization
 * methods always receive a real locale.
 */
package com.sap.ip.bi.sdk.exception;

import com.sap.exception.BaseException;
import com.sap.ip.bi.sdk.localization.BIMessage;
import com.sap.localization.LocalizableTextFormatter;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.Locale;
import java.util.TimeZone;

public class BIOlapQueryException
  extends BaseException
{
  /**
   * Final and set in every constructor; for example, new BIOlapQueryException(null, key) ends up
   * holding Locale.getDefault() here.
   */
  private final Locale locale;
  
  public BIOlapQueryException(Locale locale, Throwable rootCause)
  {
    super(rootCause);
    if (locale != null)
    {
      this.locale = locale;
    }
    else
    {
      this.locale = Locale.getDefault();
    }
  }
  
  public BIOlapQueryException(Locale locale, Category cat, int severity, Location loc, String patternKey, Object[] args, Throwable rootCause)
  {
    super(cat, severity, loc, new LocalizableTextFormatter(
      BIMessage.getResourceAccessorByMessageId(patternKey), patternKey, args), rootCause);
    if (locale != null)
    {
      this.locale = locale;
    }
    else
    {
      this.locale = Locale.getDefault();
    }
  }
  
  public BIOlapQueryException(Locale locale, String patternKey)
  {
    // Casting null to Throwable picks the (Locale, String, Throwable) overload rather than the
    // Object[] one.
    this(locale, patternKey, (Throwable)null);
  }
  
  public BIOlapQueryException(Locale locale, String patternKey, Object[] args)
  {
    this(locale, patternKey, args, (Throwable)null);
  }
  
  public BIOlapQueryException(Locale locale, String patternKey, Throwable cause)
  {
    this(locale, patternKey, (Object[])null, cause);
  }
  
  public BIOlapQueryException(Locale locale, String patternKey, Object[] args, Throwable cause)
  {
    super(new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(patternKey), patternKey, args), cause);
    if (locale != null)
    {
      this.locale = locale;
    }
    else
    {
      this.locale = Locale.getDefault();
    }
  }
  
  public String getLocalizedMessage()
  {
    return getLocalizedMessage(this.locale);
  }
  
  public String getLocalizedMessage(TimeZone timeZone)
  {
    return getLocalizedMessage(this.locale, timeZone);
  }
  
  public String getNestedLocalizedMessage()
  {
    return getNestedLocalizedMessage(this.locale);
  }
  
  public String getNestedLocalizedMessage(TimeZone timeZone)
  {
    return getNestedLocalizedMessage(this.locale, timeZone);
  }
  
  public void finallyLocalize()
  {
    finallyLocalize(this.locale);
  }
  
  public void finallyLocalize(TimeZone timeZone)
  {
    finallyLocalize(this.locale, timeZone);
  }
  
  public String getMessage()
  {
    return getLocalizedMessage(this.locale);
  }
}
