/*
 * Collects the settings an IApplication service is created from: the user, three locales with
 * their localization services, formatters, debug and trace switches, the master system, connector
 * landscape, caching, logging, statistics and system messages. Values are either copied in one
 * pass from an IApplicationSettings or set one at a time after the no-argument constructor. Both
 * constructors pass the IApplication service type to the base description. Most members are plain
 * getter/setter pairs over private fields. The rest derive a value (session id, formatter by value
 * type, default client name) or reject the call with UnsupportedOperationException. No setter
 * checks its input, so unset fields keep their Java defaults or initializers.
 */
package com.sap.ip.bi.base.application.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.IApplicationServiceDescription;
import com.sap.ip.bi.base.application.IApplicationSettings;
import com.sap.ip.bi.base.application.IApplicationUser;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.message.ISystemMessageManager;
import com.sap.ip.bi.base.application.service.base.BaseServiceDescription;
import com.sap.ip.bi.base.application.statistic.IStatisticManagerBase;
import com.sap.ip.bi.base.rsadmin.RSAdminParameter;
import com.sap.ip.bi.base.service.cache.ICache;
import com.sap.ip.bi.base.service.connection.IConnectorLandscape;
import com.sap.ip.bi.base.service.formatter.ICalendarDayFormatter;
import com.sap.ip.bi.base.service.formatter.IDateTimeFormatter;
import com.sap.ip.bi.base.service.formatter.IFormatter;
import com.sap.ip.bi.base.service.formatter.IFormatterFactory;
import com.sap.ip.bi.base.service.formatter.INumberFormatter;
import com.sap.ip.bi.base.service.formatter.ITimeSpanFormatter;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.base.service.logging.ILocation;
import com.sap.ip.bi.base.service.logging.ILogging;
import com.sap.ip.bi.base.service.memory.IMemoryPoolService;
import com.sap.ip.bi.base.service.memory.ISessionMemoryPool;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionUser;

import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

/**
 * Description of one IApplication service creation.
 */
public class ApplicationServiceDescription extends
    BaseServiceDescription<IApplication> implements
    IApplicationServiceDescription
{
  /**
   * Only the IApplicationUser overload of setUserContext stores into this field; the ISessionUser
   * overload throws instead.
   */
  private IApplicationUser  user;
  /**
   * General, UI and data locales are independent fields; none of them falls back to another inside
   * this class.
   */
  private Locale            locale;
  private Locale            uiLocale;
  private Locale            dataLocale;

  /**
   * Neither constructor assigns this, so it stays null until setRfcLanguage is called.
   */
  private String            rfcLanguage;
  private ILocalization localization;
  private ILocalization     uiLocalization;
  private ILocalization     dataLocalization;

  private TimeZone          timeZone;
  private boolean           useDebugMode;
  private boolean           useProfilingMode;
  /**
   * Backs hasSystemMessageAccessOptimization and its setter, whose parameter is named
   * onStepCloseOnly.
   */
  private boolean           systemMessageAccessOnStepClose;
  /**
   * Stored exactly as given, with no range check; the no-argument constructor leaves debug level
   * and trace mode at 0.
   */
  private int               debugLevel;
  private boolean           messageDebugging;
  private int               traceMode;
  private String            masterSystemAlias;
  /**
   * True for the no-argument constructor; the settings constructor overwrites it with
   * settings.useMasterSystem().
   */
  private boolean           useMasterSystem        = true;
  private IConnectorLandscape connectorLandscape;
  private ICache         cache;
  private ILogging            logging;
  private ILocation           loggingLocation;
  private IStatisticManagerBase     statisticManager;
  private ISystemMessageManager systemMessageManager;

  private ICalendarDayFormatter     calendarDayFormatter;
  private IDateTimeFormatter        dateTimeFormatter;
  private IFormatterFactory     formatterFactory;
  private ITimeSpanFormatter        timeSpanFormatter;
  private INumberFormatter          integerNumberFormatter;
  private INumberFormatter          numberFormatter;
  /**
   * Copied from the settings; after the no-argument constructor both separator chars hold char
   * value 0 until their setters run.
   */
  private char                      numberDecimalChar;
  private char                      numberGroupingChar;

  /**
   * Starts true like useMasterSystem; the settings constructor replaces it with
   * settings.getUseStaticCache().
   */
  private boolean                   useStaticCache = true;

  /**
   * Raw value as set; getClientName maps null or empty to "DEFAULT".
   */
  private String                    clientName;
  /**
   * One-way flag: resetStaticCachesOnce sets it to true and no member here sets it back to false.
   */
  private boolean                   resetStaticCachesOnce;
  
  /**
   * Stores the set reference exactly as passed; neither constructor assigns it, so it is null
   * until set.
   */
  private Set<RSAdminParameter> rsAdminParameters;

  /**
   * Leaves the session anchor, user and all services unset until their setters are called.
   */
  public ApplicationServiceDescription()
  {
    super(IApplication.SERVICE_TYPE);
  }

  /**
   * Settings must be non-null, since every value is read from it. rfcLanguage, rsAdminParameters
   * and resetStaticCachesOnce are not taken from it and keep their defaults.
   */
  public ApplicationServiceDescription(IApplicationSettings settings)
  {
    super(IApplication.SERVICE_TYPE);

    // The anchor is held by the base class; getSessionId later reads the session id from it.
    setSessionAnchor(settings.getSessionAnchor());
    user = settings.getUserContext();

    locale = settings.getLocale();
    dataLocale = settings.getDataLocale();
    uiLocale = settings.getUiLocale();
    localization = settings.getLocalizationService();
    uiLocalization = settings.getUiLocalizationService();
    dataLocalization = settings.getDataLocalizationService();

    calendarDayFormatter = settings.getCalendarDayFormatter();
    dateTimeFormatter = settings.getDateTimeFormatter();
    formatterFactory = settings.getFormatterFactory();
    timeSpanFormatter = settings.getTimeSpanFormatter();
    integerNumberFormatter = settings.getIntegerFormatter();
    numberFormatter = settings.getNumberFormatter();

    numberDecimalChar = settings.getNumberDecimalChar();
    numberGroupingChar = settings.getNumberGroupingChar();

    timeZone = settings.getTimeZone();

    useDebugMode = settings.useDebugMode();
    useProfilingMode = settings.useProfilingMode();
    debugLevel = settings.getDebugLevel();
    traceMode = settings.getTraceMode();
    systemMessageAccessOnStepClose = settings.hasSystemMessageAccessOptimization();
    messageDebugging = settings.hasMessageDebugging();

    masterSystemAlias = settings.getMasterSystemAlias();
    useMasterSystem = settings.useMasterSystem();

    connectorLandscape = settings.getConnectorLandscape();
    cache = settings.getCachingService();
    logging = settings.getLoggingService();
    loggingLocation = settings.getLoggingLocation();
    statisticManager = settings.getStatisticManager();
    systemMessageManager = settings.getSystemMessageManager();

    // Replaces the true initializer, so the settings alone decide static-cache use.
    useStaticCache = settings.getUseStaticCache();

    // set client name
    clientName = settings.getClientName();
  }

	@Override
	public final void setUserContext(IApplicationUser user)
	{
		this.user = user;
	}

	/**
	 * Always throws, whatever is passed; only the final IApplicationUser overload can set the user
	 * context.
	 */
	@Override
  public void setUserContext(ISessionUser user)
  {
	  throw new UnsupportedOperationException();
  }

	@Override
	final public IApplicationUser getUserContext()
	{
		return user;
	}

  @Override
  final public void setLocale(Locale locale)
  {
    // Changes only the general locale; uiLocale and dataLocale are left as they were.
    this.locale = locale;
  }

  @Override
  final public Locale getLocale()
  {
    return locale;
  }

  @Override
  public void setUiLocale(Locale locale)
  {
    this.uiLocale = locale;
  }

  @Override
  public Locale getUiLocale()
  {
    return uiLocale;
  }

  @Override
  public void setDataLocale(Locale locale)
  {
    this.dataLocale = locale;
  }

  @Override
  public Locale getDataLocale()
  {
    return dataLocale;
  }

  @Override
  final public ILocalization getLocalizationService()
  {
    return localization;
  }

  @Override
  final public void setLocalizationService(ILocalization localization)
  {
    this.localization = localization;
  }

  @Override
  public void setDataLocalizationService(ILocalization localization)
  {
    dataLocalization = localization;
  }

  @Override
  public ILocalization getDataLocalizationService()
  {
    return dataLocalization;
  }

  @Override
  public void setUiLocalizationService(ILocalization localization)
  {
    uiLocalization = localization;
  }

  @Override
  public ILocalization getUiLocalizationService()
  {
    return uiLocalization;
  }

  @Override
  final public void setDebugMode(boolean state)
  {
    useDebugMode = state;
  }

  @Override
  final public boolean useDebugMode()
  {
    return useDebugMode;
  }

  @Override
  final public void setProfilingMode(boolean state)
  {
    useProfilingMode = state;
  }

  @Override
  final public boolean useProfilingMode()
  {
    return useProfilingMode;
  }

  @Override
  final public void setDebugLevel(int level)
  {
    debugLevel = level;
  }

  @Override
  final public int getDebugLevel()
  {
    return debugLevel;
  }

  @Override
  final public void setMessageDebugging(boolean active)
  {
    messageDebugging = active;
  }

  @Override
  final public boolean hasMessageDebugging()
  {
    return messageDebugging;
  }

  @Override
  final public void setTraceMode(int mode)
  {
    traceMode = mode;
  }

  @Override
  final public int getTraceMode()
  {
    return traceMode;
  }

  @Override
  final public boolean hasSystemMessageAccessOptimization()
  {
    return systemMessageAccessOnStepClose;
  }

  @Override
  final public void setSystemMessageAccessOptimization(boolean onStepCloseOnly)
  {
    systemMessageAccessOnStepClose = onStepCloseOnly;
  }

  /**
   * Not backed by a field: each call returns the shared ObjectFactoryService instance, so
   * setObjectFactory has nothing to change.
   */
  @Override
  final public IObjectFactory getObjectFactory()
  {
    return ObjectFactoryService.getInstance();
  }

  /**
   * Rejects any replacement factory with UnsupportedOperationException, because getObjectFactory
   * always answers with ObjectFactoryService.
   */
  @Override
  public void setObjectFactory(IObjectFactory objectFactory)
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Master system
   */
  @Override
  final public String getMasterSystemAlias()
  {
    return masterSystemAlias;
  }

  @Override
  final public void setMasterSystemAlias(String alias)
  {
    masterSystemAlias = alias;
  }

  @Override
  public void setUseMasterSystem(boolean useMasterSystem)
  {
    this.useMasterSystem = useMasterSystem;
  }

  @Override
  public boolean useMasterSystem()
  {
    return useMasterSystem;
  }

  @Override
  final public TimeZone getTimeZone()
  {
    return this.timeZone;
  }

  @Override
  final public void setTimeZone(TimeZone timeZone)
  {
    this.timeZone = timeZone;
  }

  @Override
  final public IConnectorLandscape getConnectorLandscape()
  {
    return connectorLandscape;
  }

  @Override
  final public void setConnectorLandscape(IConnectorLandscape landscape)
  {
    connectorLandscape = landscape;
  }

  @Override
  final public ICache getCachingService()
  {
    return cache;
  }

  @Override
  final public void setCachingService(ICache cache)
  {
    this.cache = cache;
  }

  @Override
  final public ILogging getLoggingService()
  {
    return logging;
  }

  @Override
  final public void setLoggingService(ILogging logging)
  {
    this.logging = logging;
  }

  @Override
  final public ILocation getLoggingLocation()
  {
    return loggingLocation;
  }

  @Override
  final public void setLoggingLocation(ILocation location)
  {
    loggingLocation = location;
  }

  @Override
  final public void setSessionId(String sessionId)
  {
    // ignored: the session id is taken from the session anchor
  }

  /**
   * Derived on each call from the base class's session anchor, which is why setSessionId can
   * ignore its argument.
   */
  @Override
  final public String getSessionId()
  {
    return getSessionAnchor().getSessionId();
  }

  @Override
  final public void setStatisticManager(IStatisticManagerBase statisticManager)
  {
    this.statisticManager = statisticManager;
  }

  @Override
  final public IStatisticManagerBase getStatisticManager()
  {
    return statisticManager;
  }

  @Override
  final public void setSystemMessageManager(ISystemMessageManager systemMessageManager)
  {
    this.systemMessageManager = systemMessageManager;
  }

  @Override
  final public ISystemMessageManager getSystemMessageManager()
  {
    return systemMessageManager;
  }

  @Override
  final public void setCalendarDayFormatter(ICalendarDayFormatter formatter)
  {
    calendarDayFormatter = formatter;
  }

  @Override
  final public ICalendarDayFormatter getCalendarDayFormatter()
  {
    return calendarDayFormatter;
  }

  @Override
  final public void setDateTimeFormatter(IDateTimeFormatter formatter)
  {
    dateTimeFormatter = formatter;
  }

  @Override
  final public IDateTimeFormatter getDateTimeFormatter()
  {
    return dateTimeFormatter;
  }

  @Override
  final public void setNumberFormatter(INumberFormatter formatter)
  {
    numberFormatter = formatter;
  }

  @Override
  final public INumberFormatter getNumberFormatter()
  {
    return numberFormatter;
  }

  @Override
  final public void setIntegerFormatter(INumberFormatter formatter)
  {
    integerNumberFormatter = formatter;
  }

  @Override
  final public INumberFormatter getIntegerFormatter()
  {
    return integerNumberFormatter;
  }

  @Override
  final public void setTimeSpanFormatter(ITimeSpanFormatter formatter)
  {
    timeSpanFormatter = formatter;
  }

  @Override
  final public ITimeSpanFormatter getTimeSpanFormatter()
  {
    return timeSpanFormatter;
  }

  /**
   * Maps a value type to one stored formatter with identity comparisons. CALENDAR_DAY, DATE_TIME,
   * INTEGER and TIMESPAN each get their own; DOUBLE and PERCENT share the number formatter. Any
   * other type, including null, matches no branch and yields null.
   */
  @Override
  final public IFormatter getFormatter(ValueType valueType)
  {
    IFormatter retVal = null;

    if (valueType == ValueType.CALENDAR_DAY)
    {
      retVal = getCalendarDayFormatter();
    }
    else if (valueType == ValueType.DATE_TIME)
    {
      retVal = getDateTimeFormatter();
    }
    else if (valueType == ValueType.DOUBLE)
    {
      retVal = getNumberFormatter();
    }
    else if (valueType == ValueType.INTEGER)
    {
      // INTEGER uses the separate integer formatter, not numberFormatter.
      retVal = getIntegerFormatter();
    }
    else if (valueType == ValueType.PERCENT)
    {
      // Example: PERCENT returns the same object as DOUBLE, so one setNumberFormatter call changes
      // the formatting of both types.
      retVal = getNumberFormatter();
    }
    else if (valueType == ValueType.TIMESPAN)
    {
      retVal = getTimeSpanFormatter();
    }
    return retVal;
  }

  @Override
  final public void setFormatterFactory(IFormatterFactory formatterFactory)
  {
    this.formatterFactory = formatterFactory;
  }

  @Override
  final public IFormatterFactory getFormatterFactory()
  {
    return formatterFactory;
  }

  @Override
  final public void setNumberDecimalChar(char numberDecimalChar)
  {
    this.numberDecimalChar = numberDecimalChar;
  }

  @Override
  final public char getNumberDecimalChar()
  {
    return numberDecimalChar;
  }

  @Override
  final public void setNumberGroupingChar(char numberGroupingChar)
  {
    this.numberGroupingChar = numberGroupingChar;
  }

  @Override
  final public char getNumberGroupingChar()
  {
    return numberGroupingChar;
  }

  /**
   * Deprecated stub that always returns null, whatever was passed to setGlobalMemoryPool.
   */
  @Override
  @Deprecated
  public IMemoryPoolService getGlobalMemoryPool()
  {
    return null;
  }

  /**
   * Deprecated; the argument is discarded and nothing is stored.
   */
  @Override
  @Deprecated
  public void setGlobalMemoryPool(IMemoryPoolService globalMemoryPool)
  {
  }

  /**
   * Deprecated and unsupported: every call throws UnsupportedOperationException.
   */
  @Override
  @Deprecated
  public ISessionMemoryPool getSessionMemoryPool()
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Returns true unless the settings constructor or setUseStaticCache supplied false.
   */
  public boolean getUseStaticCache()
  {
    return useStaticCache;
  }

  public void setUseStaticCache(boolean useStaticCache)
  {
    this.useStaticCache = useStaticCache;
  }

  public boolean isResetStaticCachesOnce()
  {
    return resetStaticCachesOnce;
  }

  /**
   * Only raises the flag; no cache is reset here, and callers see the change through
   * isResetStaticCachesOnce.
   */
  public void resetStaticCachesOnce()
  {
    this.resetStaticCachesOnce = true;
  }

  /**
   * Example: null or "" returns "DEFAULT", while a single space is returned as it is, because only
   * a length of 0 is checked.
   */
  public String getClientName()
  {
	if(this.clientName == null || this.clientName.length() == 0)
		return "DEFAULT";
	  
	return this.clientName;    
  }

  /**
   * Stores the raw value, so setClientName(null) or setClientName("") later reads back as
   * "DEFAULT".
   */
  public void setClientName(String clientName)
  {
    this.clientName = clientName;
  }

  @Override
  public void setRSAdminParameters(Set<RSAdminParameter> rsAdminParameters)
  {
    this.rsAdminParameters = rsAdminParameters;
  }

  /**
   * Returns the same set reference given to setRSAdminParameters, or null if it was never called.
   */
  @Override
  public Set<RSAdminParameter> getRSAdminParameters()
  {
    return this.rsAdminParameters;
  }

  public String getRfcLanguage()
  {
    return rfcLanguage;
  }

  public void setRfcLanguage(String rfcLanguage)
  {
    this.rfcLanguage = rfcLanguage;
  } 


}
