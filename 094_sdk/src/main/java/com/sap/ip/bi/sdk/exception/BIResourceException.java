/*
 * Localized exception: message-id constructors end in the four-argument one, which resolves the
 * text once through the static text method. Unlike the sibling exceptions, the logging
 * constructors store category, severity and location so log can write the exception again later,
 * and two helpers render the whole cause chain as a stack trace or as joined messages.
 */
package com.sap.ip.bi.sdk.exception;

import com.sap.ip.bi.sdk.localization.BIMessage;
import com.sap.localization.LocalizableTextFormatter;
import com.sap.localization.LocalizationException;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.Locale;
import java.util.MissingResourceException;

/**
 * Resource (JCA) exception of the SDK connectors.
 * Its text comes from a message id resolved through BIMessage, in the locale given at
 * construction.
 */
public class BIResourceException
  extends javax.resource.ResourceException
{
  private final Locale locale;
  /**
   * category, severity and location are set only by the logging constructors; with any other
   * constructor category stays null and log does nothing.
   */
  private Category category = null;
  private int severity;
  private Location location = null;

  public BIResourceException(Locale locale, Throwable cause)
  {
    // The cause's message becomes this message; with no cause it is null.
    super(cause != null ? cause.getMessage() : null);
    this.locale = locale;
    // initCause is allowed once per Throwable, so a null cause is skipped to leave it settable
    // later.
    if (cause != null)
      initCause(cause);
  }

  public BIResourceException(Locale locale, String messageId)
  {
    this(locale, messageId, null, null);
  }

  public BIResourceException(Locale locale, String messageId, Object[] args)
  {
    this(locale, messageId, args, null);
  }

  public BIResourceException(Locale locale, String messageId, Throwable cause)
  {
    this(locale, messageId, null, cause);
  }

  public BIResourceException(Locale locale, String messageId, Object[] args, Throwable cause)
  {
    super(text(locale, messageId, args));
    this.locale = locale;
    if (cause != null)
      initCause(cause);
  }

  public BIResourceException(Locale locale, Category category, int severity, Location location, String messageId, Throwable cause)
  {
    this(locale, category, severity, location, messageId, null, cause);
  }

  public BIResourceException(Locale locale, Category category, int severity, Location location, String messageId, Object[] args, Throwable cause)
  {
    this(locale, messageId, args, cause);
    this.category = category;
    this.severity = severity;
    this.location = location;
    // The fields are assigned before this call because log reads them; every later log call writes
    // the exception again.
    log();
  }

  /** Writes the exception to the category and location it was made with, if any. */
  public void log()
  {
    if (category != null && location != null)
      category.logThrowableT(severity, location, getMessage(), this);
  }

  /** The stack trace of this exception and of its causes. */
  public String getNestedStackTraceString()
  {
    java.io.StringWriter sw = new java.io.StringWriter();
    // printStackTrace includes the Caused by sections of every cause, so the string covers the
    // whole chain.
    printStackTrace(new java.io.PrintWriter(sw, true));
    return sw.toString();
  }

  /** The message text; where the bundle lacks it, the message id and its arguments. */
  private static String text(Locale locale, String messageId, Object[] args)
  {
    try
    {
      // A null locale formats in the default locale, though getLocale still returns null; only the
      // two caught exceptions lead to the fallback.
      return new LocalizableTextFormatter(BIMessage.getResourceAccessorByMessageId(messageId), messageId, args)
        .format(locale != null ? locale : Locale.getDefault());
    }
    catch (LocalizationException e)
    {
    }
    catch (MissingResourceException e)
    {
    }
    // Fallback text: id "m" with args {"a", 3} gives "m a, 3"; a null id gives "null".
    StringBuffer sb = new StringBuffer(String.valueOf(messageId));
    if (args != null)
    {
      for (int i = 0; i < args.length; i++)
        sb.append(i == 0 ? " " : ", ").append(args[i]);
    }
    return sb.toString();
  }

  public Locale getLocale()
  {
    return locale;
  }

  /** This message followed by those of the causes. */
  public String getNestedLocalizedMessage()
  {
    // Follows getCause until null: message A with cause B whose cause is C gives "A; caused by: B;
    // caused by: C"; a null message appears as "null".
    StringBuffer sb = new StringBuffer(String.valueOf(getLocalizedMessage()));
    for (Throwable t = getCause(); t != null; t = t.getCause())
      sb.append("; caused by: ").append(t.getLocalizedMessage());
    return sb.toString();
  }
}
