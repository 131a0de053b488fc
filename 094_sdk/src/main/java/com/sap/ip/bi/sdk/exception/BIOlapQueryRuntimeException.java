/*
 * Defines the unchecked counterpart of BIOlapQueryException, built on BaseRuntimeException so that
 * it can be thrown without being declared. Message text comes from a pattern key resolved through
 * BIMessage and formatted with optional arguments. Constructors that lack the arguments or the
 * cause delegate to the four-argument form with null in their place. A null locale falls back to
 * Locale.getDefault(), and each no-argument localization method, as well as getMessage, forwards
 * the stored locale to the base class.
 */
package com.sap.ip.bi.sdk.exception;

import com.sap.exception.BaseRuntimeException;
import com.sap.ip.bi.sdk.localization.BIMessage;
import com.sap.localization.LocalizableTextFormatter;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.Locale;
import java.util.TimeZone;

public class BIOlapQueryRuntimeException
  extends BaseRuntimeException
{
  /**
   * Never null after construction, because each constructor substitutes the JVM default locale
   * when it is given null.
   */
  private final Locale locale;
  
  public BIOlapQueryRuntimeException(Locale locale, Throwable rootCause)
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
  
  public BIOlapQueryRuntimeException(Locale locale, Category cat, int severity, Location loc, String patternKey, Object[] args, Throwable rootCause)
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
  
  public BIOlapQueryRuntimeException(Locale locale, String patternKey)
  {
    // Without the Throwable cast, a bare null would match both three-argument overloads and fail
    // to compile; the chain then continues to the four-argument form with null args.
    this(locale, patternKey, (Throwable)null);
  }
  
  public BIOlapQueryRuntimeException(Locale locale, String patternKey, Object[] args)
  {
    this(locale, patternKey, args, (Throwable)null);
  }
  
  public BIOlapQueryRuntimeException(Locale locale, String patternKey, Throwable cause)
  {
    this(locale, patternKey, (Object[])null, cause);
  }
  
  public BIOlapQueryRuntimeException(Locale locale, String patternKey, Object[] args, Throwable cause)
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
  
  /**
   * Returns localized text, so getMessage and getLocalizedMessage agree.
   */
  public String getMessage()
  {
    return getLocalizedMessage(this.locale);
  }
}
