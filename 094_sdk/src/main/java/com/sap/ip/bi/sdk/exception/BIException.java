/*
 * Defines a checked exception whose message text is built from a message id looked up through
 * BIMessage, optionally formatted with arguments, and which remembers the locale given at
 * construction. Every constructor hands a LocalizableTextFormatter, a cause, or both to
 * BaseException and then stores the locale. The no-argument localization methods all forward that
 * stored locale to the base class overloads. Because getMessage is overridden as well, code that
 * prints or logs the exception through getMessage gets text in the stored locale.
 */
package com.sap.ip.bi.sdk.exception;

import com.sap.exception.BaseException;
import com.sap.ip.bi.sdk.localization.BIMessage;
import com.sap.localization.LocalizableTextFormatter;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.Locale;
import java.util.TimeZone;

public class BIException
  extends BaseException
{
  /**
   * Locale read by every no-argument localization method below; it holds the constructor's locale
   * argument as given, so a null argument stays null here.
   */
  private Locale locale;
  
  /**
   * Creates an exception with neither a message formatter nor a cause; only the locale is
   * recorded.
   */
  public BIException(Locale locale)
  {
    this.locale = Locale.getDefault();
    this.locale = locale;
  }
  
  public BIException(Locale locale, String messageId)
  {
    super(new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId));
    this.locale = Locale.getDefault();
    this.locale = locale;
  }
  
  public BIException(Locale locale, String messageId, Object[] args)
  {
    super(new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId, args));
    this.locale = Locale.getDefault();
    this.locale = locale;
  }
  
  public BIException(Locale locale, Throwable cause)
  {
    super(cause);
    this.locale = Locale.getDefault();
    this.locale = locale;
  }
  
  public BIException(Locale locale, String messageId, Object[] obj, Throwable cause)
  {
    super(new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId, obj), cause);
    
    this.locale = Locale.getDefault();
    this.locale = locale;
  }
  
  public BIException(Locale locale, String messageId, Throwable cause)
  {
    super(new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId), cause);
    this.locale = Locale.getDefault();
    this.locale = locale;
  }
  
  /**
   * Also passes the logging category, severity and location to BaseException, together with the
   * formatter for messageId and the cause.
   */
  public BIException(Locale locale, Category category, int severity, Location location, String messageId, Throwable cause)
  {
    super(category, severity, location, new LocalizableTextFormatter(
      BIMessage.getResourceAccessorByMessageId(messageId), messageId), cause);
    
    this.locale = Locale.getDefault();
    this.locale = locale;
  }
  
  public BIException(Locale locale, Category category, int severity, Location location, String messageId, Object[] args, Throwable cause)
  {
    super(category, severity, location, new LocalizableTextFormatter(
      BIMessage.getResourceAccessorByMessageId(messageId), messageId, args), cause);
    
    this.locale = Locale.getDefault();
    this.locale = locale;
  }
  
  public void finallyLocalize()
  {
    finallyLocalize(this.locale);
  }
  
  public void finallyLocalize(TimeZone timeZone)
  {
    finallyLocalize(this.locale, timeZone);
  }
  
  public String getLocalizedMessage()
  {
    return getLocalizedMessage(this.locale);
  }
  
  public String getLocalizedMessage(TimeZone timeZone)
  {
    return getLocalizedMessage(this.locale, timeZone);
  }
  
  /**
   * Overridden so that getMessage returns the same localized text as getLocalizedMessage().
   */
  public String getMessage()
  {
    return getLocalizedMessage(this.locale);
  }
  
  public String getNestedLocalizedMessage()
  {
    return getNestedLocalizedMessage(this.locale);
  }
  
  public String getNestedLocalizedMessage(TimeZone timeZone)
  {
    return getNestedLocalizedMessage(this.locale, timeZone);
  }
}
