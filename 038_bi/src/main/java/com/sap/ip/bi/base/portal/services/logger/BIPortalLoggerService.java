/*
 * Adapts portal Level-based logging calls to the SAP logging API, sending log messages to the
 * server system category and trace messages to a fixed location. init must run first, because it
 * sets the category, location and English resource bundle that every other method reads; destroy
 * sets them to null again. Each public method turns a portal Level into a numeric severity through
 * mapToSeverity, or back through mapToPortalLevel, and compares it with the effective severity of
 * the category or location. Messages for startup, shutdown and level changes are read from the
 * bundle by key and filled in with MessageFormat.
 */
package com.sap.ip.bi.base.portal.services.logger;

import com.sap.ip.bi.base.portal.service.logger.IBIPortalLoggerConfigurationService;
import com.sap.ip.bi.base.portal.service.logger.IBIPortalLoggerService;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.torberel.portal.prt.logger.Level;
import com.torberel.portal.prt.service.IService;
import com.torberel.portal.prt.service.IServiceConfiguration;
import com.torberel.portal.prt.service.IServiceContext;
import com.torberel.portal.prt.service.ServiceException;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * The IBIPortalLoggerService adapts the portal logging API.
 */
public class BIPortalLoggerService implements IBIPortalLoggerService, IBIPortalLoggerConfigurationService, IService
{
  private IServiceContext serviceContext;
  private Category log;
  private Location trace;
  private ResourceBundle bundle;

  public void init(IServiceContext serviceContext)
  {
    this.serviceContext = serviceContext;
    // Log output goes to the server system category, while the location below receives trace
    // output and is also passed as the source of every log call.
    this.log = Category.SYS_SERVER;
    this.trace = Location.getLocation("com.sap.ip.bi.webapplications");
    String resourceBundleName = "com.sap.ip.bi.base.portal.services.logger.localization";
    // getLocale always returns English, so the bundle is always resolved for English, whatever the
    // user's or server's locale.
    Locale locale = this.getLocale();
    this.bundle = ResourceBundle.getBundle(resourceBundleName, locale);
  }

  public void afterInit()
  {
    if (this.isLogActive(Level.INFO))
    {
      String initialization = this.bundle.getString("0001");
      // The bundle text is a MessageFormat pattern, and its first argument is filled with this
      // service's key.
      initialization = MessageFormat.format(initialization, new String[]
      { "com.sap.ip.bi.base.portal.loggerservice" });
      this.log(Level.INFO, initialization);
    }

    // Level settings are reported only through trace, so they appear only when the location, not
    // the category, is set to INFO or lower.
    if (this.isTraceActive(Level.INFO))
    {
      String logLevel = this.getLogLevel().toString();
      String logLevelText = this.bundle.getString("0004");
      logLevelText = MessageFormat.format(logLevelText, new String[]
      { logLevel });
      this.trace(Level.INFO, logLevelText);

      String traceLevel = this.getTraceLevel().toString();
      String traceLevelText = this.bundle.getString("0008");
      traceLevelText = MessageFormat.format(traceLevelText, new String[]
      { traceLevel });
      this.trace(Level.INFO, traceLevelText);
    }
  }

  public boolean isLogActive(Level level)
  {
    boolean active;
    int logSeverity = this.log.getEffectiveSeverity();
    int traceSeverity = this.trace.getEffectiveSeverity();
    // Lower numbers are more verbose, so taking the minimum makes logging active when either
    // threshold allows it: with the category at 600 and the location at 300, checking INFO (300)
    // gives min 300 <= 300, so the result is true.
    int effectiveSeverity = Math.min(logSeverity, traceSeverity);
    int severityToCheck = this.mapToSeverity(level);

    active = effectiveSeverity <= severityToCheck;
    return active;
  }

  public boolean isTraceActive(Level level)
  {
    boolean active;
    int effectiveSeverity = this.trace.getEffectiveSeverity();
    int severityToCheck = this.mapToSeverity(level);

    active = effectiveSeverity <= severityToCheck;
    return active;
  }

  public void log(Level level, String message)
  {
    int severity = this.mapToSeverity(level);
    // The message goes to the category, with the trace location named as its source.
    this.log.logT(severity, this.trace, message);
  }

  public void trace(Level level, String message)
  {
    int severity = this.mapToSeverity(level);
    this.trace.logT(severity, message);
  }

  @Deprecated
  public boolean isActive()
  {
    // Always returns true, whatever the configured levels are.
    return true;
  }

  public void destroy()
  {
    if (this.isLogActive(Level.INFO))
    {
      String desctruction = this.bundle.getString("0010");
      desctruction = MessageFormat.format(desctruction,
          new String[]
          { "com.sap.ip.bi.base.portal.loggerservice" });
      this.log(Level.INFO, desctruction);
    }

    // Methods that read log, trace or bundle can't be used again until init runs.
    this.serviceContext = null;
    this.log = null;
    this.trace = null;
    this.bundle = null;
  }

  public IServiceContext getContext()
  {
    return this.serviceContext;
  }

  public String getKey()
  {
    return "com.sap.ip.bi.base.portal.loggerservice";
  }

  public Locale getLocale()
  {
    Locale locale = Locale.ENGLISH;
    return locale;
  }

  @Deprecated
  public void configure(IServiceConfiguration configuration)
  {
  }

  @Deprecated
  public void release()
  {
  }

  public Level getLogLevel()
  {
    Level logLevel;
    int effectiveSeverity = this.log.getEffectiveSeverity();

    // The reverse mapping gives back the same Level for each of the five levels that mapToSeverity
    // accepts, so a level set through setLogLevel reads back unchanged.
    logLevel = this.mapToPortalLevel(effectiveSeverity);

    return logLevel;
  }

  public Level getTraceLevel()
  {
    Level traceLevel;
    int effectiveSeverity = this.trace.getEffectiveSeverity();

    traceLevel = this.mapToPortalLevel(effectiveSeverity);

    return traceLevel;
  }

  public void setLogLevel(Level logLevel)
  {
    int severity = this.mapToSeverity(logLevel);
    // This changes the category only; the location keeps its own severity.
    this.log.setEffectiveSeverity(severity);
    
    // The change is announced through trace, so it is reported only when the location allows INFO.
    if (this.isTraceActive(Level.INFO))
    {
      String logLevelString = this.bundle.getString("0004");
      logLevelString = MessageFormat.format(logLevelString, new String[]
      { logLevel.toString() });
      this.trace(Level.INFO, logLevelString);
    }
  }

  public void setTraceLevel(Level traceLevel)
  {
    int severity = this.mapToSeverity(traceLevel);
    this.trace.setEffectiveSeverity(severity);
    
    if (this.isTraceActive(Level.INFO))
    {
      String traceLevelString = this.bundle.getString("0008");
      traceLevelString = MessageFormat.format(traceLevelString, new String[]
      { traceLevel.toString() });
      this.trace(Level.INFO, traceLevelString);
    }
  }

  public Level[] getAllLevels()
  {
    Level[] sortedLevels;

    Enumeration e = Level.getAllLevels();

    final Vector levelsToSort = new Vector();
    while (e.hasMoreElements())
    {
      Level level = (Level) e.nextElement();
      levelsToSort.add(level);
    }

    // Sorts ascending by intValue, so the array runs from the most verbose level to the least.
    Collections.sort(levelsToSort, new Comparator()
    {
      public int compare(Object o1, Object o2)
      {
        Level level1 = (Level) o1;
        Level level2 = (Level) o2;

        return level1.intValue() - level2.intValue();
      }
    });

    int size = levelsToSort.size();
    sortedLevels = new Level[size];
    for (int i = 0; i < size; i++)
    {
      sortedLevels[i] = (Level) levelsToSort.elementAt(i);
    }

    return sortedLevels;
  }

  public void log(Level level, String message, Throwable throwable)
  {
    int severity = this.mapToSeverity(level);
    // Same routing as log(Level, String), with the throwable attached to the category entry.
    this.log.logThrowableT(severity, this.trace, message, throwable);
  }

  public void trace(Level level, String message, Throwable throwable)
  {
    int severity = this.mapToSeverity(level);
    this.trace.traceThrowableT(severity, message, throwable);
  }

  /**
   * Maps a portal level to the numeric severity of the SAP logging API.
   */
  private int mapToSeverity(Level level)
  {
    int severity;
    if (Level.OFF.equals(level))
    {
      severity = 701;
    }
    else if (Level.SEVERE.equals(level))
    {
      severity = 600;
    }
    else if (Level.WARNING.equals(level))
    {
      severity = 400;
    }
    else if (Level.INFO.equals(level))
    {
      severity = 300;
    }
    else if (Level.ALL.equals(level))
    {
      severity = 0;
    }
    else
    {
      // Any Level other than these five, such as one returned by Level.getAllLevels beyond them,
      // makes isLogActive, log and the level setters throw.
      throw new ServiceException("Unknown level encountered.");
    }

    return severity;
  }

  /**
   * Maps a numeric severity of the SAP logging API to the nearest portal level.
   */
  private Level mapToPortalLevel(int severity)
  {
    Level portalLevel;
    // Bands: 701 and above maps to OFF, 500 to 700 to SEVERE, 400 to 499 to WARNING, 100 to 399 to
    // INFO, and 0 to 99 to ALL; for example, 450 maps to WARNING. A negative severity throws.
    if (701 <= severity)
    {
      portalLevel = Level.OFF;
    }
    else if (600 <= severity)
    {
      portalLevel = Level.SEVERE;
    }
    else if (500 <= severity)
    {
      portalLevel = Level.SEVERE;
    }
    else if (400 <= severity)
    {
      portalLevel = Level.WARNING;
    }
    else if (300 <= severity)
    {
      portalLevel = Level.INFO;
    }
    else if (200 <= severity)
    {
      portalLevel = Level.INFO;
    }
    else if (100 <= severity)
    {
      portalLevel = Level.INFO;
    }
    else if (0 <= severity)
    {
      portalLevel = Level.ALL;
    }
    else
    {
      throw new ServiceException("Unknown severity encountered.");
    }

    return portalLevel;
  }

}
