/*
 * Defines an unchecked exception whose message is built from a message id looked up through
 * BIMessage, optionally with format arguments, a cause, and a logging category, severity and
 * location. Each constructor passes its pieces to BaseRuntimeException and then records the
 * caller's locale. Every no-argument localization method and the getMessage override forward that
 * locale to the base class. No constructor chains to another, so each one builds its own
 * LocalizableTextFormatter, and the locale argument is stored as given, with no fallback for null.
 */
package com.sap.ip.bi.sdk.exception;

import com.sap.exception.BaseRuntimeException;
import com.sap.ip.bi.sdk.localization.BIMessage;
import com.sap.localization.LocalizableTextFormatter;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.Locale;
import java.util.TimeZone;

public class BIRuntimeException
  extends BaseRuntimeException
{
  /**
   * Read by every localization overload below; it holds the constructor's locale argument.
   */
  private Locale locale;
  
  public BIRuntimeException(Locale locale, String messageId)
  {
    super(new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId));
    this.locale = Locale.getDefault();
    this.locale = locale;
  }
  
  public BIRuntimeException(Locale locale, String messageId, Object[] args)
  {
    super(new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId, args));
    this.locale = Locale.getDefault();
    this.locale = locale;
  }
  
  public BIRuntimeException(Locale locale, String messageId, Object[] args, Throwable cause)
  {
    super(new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId, args), cause);
    
    this.locale = Locale.getDefault();
    this.locale = locale;
  }
  
  public BIRuntimeException(Locale locale, String messageId, Throwable cause)
  {
    super(new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId), cause);
    this.locale = Locale.getDefault();
    this.locale = locale;
  }
  
  public BIRuntimeException(Locale locale, Throwable cause)
  {
    super(cause);
    this.locale = Locale.getDefault();
    this.locale = locale;
  }
  
  /**
   * Builds an exception with neither a message formatter nor a cause; only the locale is set.
   */
  public BIRuntimeException(Locale locale)
  {
    this.locale = Locale.getDefault();
    this.locale = locale;
  }
  
  public BIRuntimeException(Locale locale, Category category, int severity, Location location, String messageId, Throwable cause)
  {
    super(category, severity, location, new LocalizableTextFormatter(
      BIMessage.getResourceAccessorByMessageId(messageId), messageId), cause);
    
    this.locale = Locale.getDefault();
    this.locale = locale;
  }
  
  /**
   * The widest form: the formatter carries args, and the category, severity and location go to the
   * base class along with the cause.
   */
  public BIRuntimeException(Locale locale, Category category, int severity, Location location, String messageId, Object[] args, Throwable cause)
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
   * Returns the text localized in the stored locale instead of the base class message.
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
