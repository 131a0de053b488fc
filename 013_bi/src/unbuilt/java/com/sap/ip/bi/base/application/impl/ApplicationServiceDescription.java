/*
 * Holds the settings of one application session as plain fields behind getters and setters, and
 * hands the session anchor and IApplication.SERVICE_TYPE to the base description. Values arrive
 * either through the setters one at a time or all at once through the copy constructor, which
 * reads every getter of another settings object. Getters return exactly what was stored, including
 * null, '\0' or 0, and no setter validates its argument. A few members hold no state: the object
 * factory is always the shared ObjectFactoryService, the session id is read from the session
 * anchor, and setUserContext(ISessionUser), setObjectFactory and getSessionMemoryPool always throw
 * UnsupportedOperationException.
 */
package com.sap.ip.bi.base.application.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.IApplicationServiceDescription;
import com.sap.ip.bi.base.application.IApplicationSettings;
import com.sap.ip.bi.base.application.IApplicationUser;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.message.ISystemMessageManager;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.application.service.base.BaseServiceDescription;
import com.sap.ip.bi.base.application.statistic.IStatisticManagerBase;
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
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionUser;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Mutable holder for the settings of one application session. Object references left null here are
 * filled with defaults by ApplicationSettings.open and initialize, which only replace values that
 * are still unset.
 */
public class ApplicationServiceDescription extends
		BaseServiceDescription<IApplication> implements
		IApplicationServiceDescription {

	/**
	 * Kept only for compatibility; it points to the same IApplication.SERVICE_TYPE that every
	 * constructor passes to the base class.
	 */
	@Deprecated
	private static final ServiceType<IApplicationServiceDescription, IApplication> APPLICATION_SERVICE_TYPE = IApplication.SERVICE_TYPE;

	/**
	 * Only setUserContext(IApplicationUser) and the copy constructor write this field, so it stays
	 * null until one of them runs.
	 */
	private IApplicationUser m_user;

	/**
	 * The general, UI and data locales are stored separately, and this class never falls back from
	 * one to another; for example, getUiLocale returns null even when only setLocale was called.
	 */
	private Locale m_locale;

	private Locale m_uiLocale;

	private Locale m_dataLocale;

	/**
	 * The same rule holds for the three localization services: each getter returns only its own
	 * field.
	 */
	private ILocalization m_localization;

	private ILocalization m_uiLocalization;

	private ILocalization m_dataLocalization;

	/**
	 * Stays null until set; no default zone is chosen here.
	 */
	private TimeZone m_timeZone;
	
	private boolean m_useDebugMode;
	
	private boolean m_useProfilingMode;
	
	private boolean m_systemMessageAccessOnStepClose;

	/**
	 * Any int is accepted without a range check, and the value is 0 until set.
	 */
	private int m_debugLevel;
	
	private boolean m_messageDebugging;
	
	/**
	 * Stored as given with no range check, and 0 until set.
	 */
	private int m_traceMode;

	/**
	 * Kept independently of m_useMasterSystem; nothing in this class clears the alias when that
	 * flag is false.
	 */
	private String m_masterSystemAlias;
	
	/**
	 * Defaults to true, so a description built without settings allows a master system. The copy
	 * constructor overwrites it with the source's value.
	 */
	private boolean m_useMasterSystem = true;

	/**
	 * This field and the service fields below are shared references: setters and the copy
	 * constructor store the given object itself, so two descriptions built from one source use the
	 * same instances.
	 */
	private IConnectorLandscape m_connectorLandscape;

	private ICache m_cache;

	private ILogging m_logging;

	private ILocation m_loggingLocation;

	private IStatisticManagerBase m_statisticManager;

	private ISystemMessageManager m_systemMessageManager;

	private ICalendarDayFormatter m_calendarDayFormatter;

	private IDateTimeFormatter m_dateTimeFormatter;

	private IFormatterFactory m_formatterFactory;

	private ITimeSpanFormatter m_timeSpanFormatter;

	/**
	 * getFormatter returns this formatter for ValueType.INTEGER.
	 */
	private INumberFormatter m_integerNumberFormatter;

	/**
	 * getFormatter returns this formatter for both ValueType.DOUBLE and ValueType.PERCENT.
	 */
	private INumberFormatter m_numberFormatter;

	/**
	 * The value '\0' means "not set". ApplicationSettings.initialize replaces it with the
	 * configured symbol, or '.' when none is configured.
	 */
	private char m_numberDecimalChar;

	/**
	 * The value '\0' means "not set". ApplicationSettings.initialize replaces it with the
	 * configured symbol, or an apostrophe when none is configured.
	 */
	private char m_numberGroupingChar;

	/**
	 * Null until set or copied.
	 */
	private IMemoryPoolService m_globalMemoryPool;
	
	/**
	 * Defaults to true, like m_useMasterSystem; only setUseStaticCache and the copy constructor
	 * change it.
	 */
	private boolean m_useStaticCache = true;

	public ApplicationServiceDescription() {
		// No session anchor is set. ApplicationSettings.open rejects such a description with
		// IllegalStateException.
		this((ISessionAnchor) null);
	}

	@Deprecated
	public ApplicationServiceDescription(final IObjectFactory objectFactory) {
		// The object factory argument is ignored; getObjectFactory always returns the shared
		// ObjectFactoryService instance.
		this((ISessionAnchor) null);
	}

	/**
	 * The anchor is passed on as given, so a null anchor is stored without complaint here.
	 */
	public ApplicationServiceDescription(final ISessionAnchor sessionAnchor) {
		super(sessionAnchor, IApplication.SERVICE_TYPE);
	}

	/**
	 * Takes over the settings of the given description field by field, sharing its object
	 * references rather than cloning them. The argument must not be null, because its session
	 * anchor is read first.
	 */
	public ApplicationServiceDescription(
			final IApplicationSettings applicationServiceDescription) {
		super(applicationServiceDescription.getSessionAnchor(),
				IApplication.SERVICE_TYPE);
		// From here on, each getter of the source is read once and its result stored directly, so
		// the copy reflects the source only at this moment; later changes to either side do not
		// reach the other.
		m_user = applicationServiceDescription.getUserContext();
		m_locale = applicationServiceDescription.getLocale();
		m_dataLocale = applicationServiceDescription.getDataLocale();
		m_uiLocale = applicationServiceDescription.getUiLocale();
		m_localization = applicationServiceDescription
				.getLocalizationService();
		m_uiLocalization = applicationServiceDescription
				.getUiLocalizationService();
		m_dataLocalization = applicationServiceDescription
				.getDataLocalizationService();
		m_calendarDayFormatter = applicationServiceDescription
				.getCalendarDayFormatter();
		m_dateTimeFormatter = applicationServiceDescription
				.getDateTimeFormatter();
		m_formatterFactory = applicationServiceDescription
				.getFormatterFactory();
		m_timeSpanFormatter = applicationServiceDescription
				.getTimeSpanFormatter();
		m_integerNumberFormatter = applicationServiceDescription
				.getIntegerFormatter();
		m_numberFormatter = applicationServiceDescription
				.getNumberFormatter();
		// Both characters are copied raw, so a source that still holds '\0' passes that "not set"
		// marker on, and the copy reports the symbols as unset too.
		m_numberDecimalChar = applicationServiceDescription
				.getNumberDecimalChar();
		m_numberGroupingChar = applicationServiceDescription
				.getNumberGroupingChar();
		m_timeZone = applicationServiceDescription.getTimeZone();
		m_useDebugMode = applicationServiceDescription.useDebugMode();
		m_useProfilingMode = applicationServiceDescription.useProfilingMode();
		m_systemMessageAccessOnStepClose = applicationServiceDescription
				.hasSystemMessageAccessOptimization();
	        // The debug level and message-debugging flag are copied like every other value,
	        // without a range check.
	        m_debugLevel = applicationServiceDescription.getDebugLevel();
	        m_messageDebugging = applicationServiceDescription.hasMessageDebugging();
		m_traceMode = applicationServiceDescription.getTraceMode();
		m_masterSystemAlias = applicationServiceDescription.getMasterSystemAlias();
		// This overwrites the field's default of true, so a source with false yields a copy with
		// false.
		m_useMasterSystem = applicationServiceDescription.useMasterSystem();
		m_connectorLandscape = applicationServiceDescription
				.getConnectorLandscape();
		m_cache = applicationServiceDescription.getCachingService();
		m_logging = applicationServiceDescription.getLoggingService();
		m_loggingLocation = applicationServiceDescription
				.getLoggingLocation();
		m_statisticManager = applicationServiceDescription
				.getStatisticManager();
		m_systemMessageManager = applicationServiceDescription
				.getSystemMessageManager();
		m_globalMemoryPool = applicationServiceDescription
				.getGlobalMemoryPool();
		// The object factory and session id are not copied, because neither is stored in this
		// class; both are derived when read.
		m_useStaticCache = applicationServiceDescription.getUseStaticCache();
	}

	@Override
	public final void setUserContext(IApplicationUser user) {
		// Stores the reference as given; null is accepted and clears the user.
		m_user = user;
	}

	/**
	 * Only IApplicationUser contexts are accepted; this overload always throws.
	 */
	@Override
	public void setUserContext(ISessionUser user) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final IApplicationUser getUserContext() {
		return m_user;
	}

	@Override
	public final void setLocale(Locale locale) {
		// Only the general locale is changed; the UI and data locales keep their own values.
		m_locale = locale;
	}

	@Override
	public final Locale getLocale() {
		return m_locale;
	}

	@Override
	public void setUiLocale(Locale locale) {
		// Unlike setLocale, the UI and data locale accessors are not final, so a subclass may
		// override them.
		m_uiLocale = locale;

	}

	@Override
	public Locale getUiLocale() {
		return m_uiLocale;
	}

	@Override
	public void setDataLocale(Locale locale) {
		m_dataLocale = locale;

	}

	@Override
	public Locale getDataLocale() {
		return m_dataLocale;
	}

	@Override
	public final ILocalization getLocalizationService() {
		return m_localization;
	}

	@Override
	public final void setLocalizationService(ILocalization localization) {
		// Replaces only the general localization; the UI and data services are left as they are.
		m_localization = localization;
	}

	@Override
	public void setDataLocalizationService(ILocalization localization) {
		m_dataLocalization = localization;
	}

	@Override
	public ILocalization getDataLocalizationService() {
		return m_dataLocalization;
	}

	@Override
	public void setUiLocalizationService(ILocalization localization) {
		m_uiLocalization = localization;
	}

	@Override
	public ILocalization getUiLocalizationService() {
		return m_uiLocalization;
	}

	@Override
	public final void setDebugMode(boolean state) {
		// Debug and profiling modes are two independent flags; setting one does not change the
		// other.
		m_useDebugMode = state;
	}

	@Override
	public final boolean useDebugMode() {
		return m_useDebugMode;
	}

	@Override
	public final void setProfilingMode(boolean state) {
		m_useProfilingMode = state;
	}

	@Override
	public final boolean useProfilingMode() {
		return m_useProfilingMode;
	}
	
	@Override
	public final void setDebugLevel(int level) {
		// Stored as given; a negative value is kept as well.
		m_debugLevel = level;
	}

	@Override
	public final int getDebugLevel() {
		return m_debugLevel;
	}

	@Override
	public final void setMessageDebugging(boolean active) {
		m_messageDebugging = active;
	}

	@Override
	public final boolean hasMessageDebugging() {
		return m_messageDebugging;
	}

	@Override
	public final void setTraceMode(int mode) {
		m_traceMode = mode;
	}

	@Override
	public final int getTraceMode() {
		return m_traceMode;
	}	
	
	/**
	 * True means system messages are accessed only when a step closes.
	 */
	@Override
	public final boolean hasSystemMessageAccessOptimization() {
		return m_systemMessageAccessOnStepClose;
	}

	@Override
	public final void setSystemMessageAccessOptimization(
			boolean onStepCloseOnly) {
		// Passing false means system messages are no longer limited to step close.
		m_systemMessageAccessOnStepClose = onStepCloseOnly;

	}

	@Override
	public final IObjectFactory getObjectFactory() {
		// Always the shared ObjectFactoryService instance. This value cannot be replaced, because
		// setObjectFactory throws.
		return ObjectFactoryService.getInstance();
	}

	@Override
	public void setObjectFactory(IObjectFactory objectFactory) {
		// Any call fails, whatever the argument, so getObjectFactory cannot be redirected.
		throw new UnsupportedOperationException();
	}

	@Override
	public final String getMasterSystemAlias() {
		return m_masterSystemAlias;
	}

	@Override
	public final void setMasterSystemAlias(String masterSystemAlias) {
		// Null is accepted and clears the alias.
		m_masterSystemAlias = masterSystemAlias;
	}

	/**
	 * When false, ApplicationSettings.open clears the master system alias, even if one was set
	 * explicitly.
	 */
	@Override
	public void setUseMasterSystem(boolean useMasterSystem) {
          // Only the flag changes here; the stored alias stays untouched.
          m_useMasterSystem = useMasterSystem;
        }

	@Override
	public boolean useMasterSystem() {
          return m_useMasterSystem;
        }


	@Override
	public final TimeZone getTimeZone() {
		return m_timeZone;
	}

	@Override
	public final void setTimeZone(TimeZone timeZone) {
		// A null zone is stored as given.
		m_timeZone = timeZone;
	}

	@Override
	public final IConnectorLandscape getConnectorLandscape() {
		return m_connectorLandscape;
	}

	@Override
	public final void setConnectorLandscape(
			IConnectorLandscape connectorLandscape) {
		m_connectorLandscape = connectorLandscape;
	}

	@Override
	public final ICache getCachingService() {
		return m_cache;
	}

	@Override
	public final void setCachingService(ICache cache) {
		m_cache = cache;
	}

	@Override
	public final ILogging getLoggingService() {
		return m_logging;
	}

	@Override
	public final void setLoggingService(ILogging logging) {
		// Only the logging service changes; the logging location is kept in its own field.
		this.m_logging = logging;
	}

	@Override
	public final ILocation getLoggingLocation() {
		return m_loggingLocation;
	}

	@Override
	public final void setLoggingLocation(ILocation location) {
		// Stored separately from the logging service and not derived from it.
		m_loggingLocation = location;
	}

	/**
	 * Ignored; the session id is taken from the session anchor.
	 */
	@Override
	public final void setSessionId(String sessionId) {
	}

	@Override
	public final String getSessionId() {
		// The session id is never stored here; it always comes from the session anchor.
		return getSessionAnchor().getSessionId();
	}

	@Override
	public final void setStatisticManager(
			IStatisticManagerBase statisticManager) {
		// Null is accepted and stored.
		m_statisticManager = statisticManager;
	}

	@Override
	public final IStatisticManagerBase getStatisticManager() {
		return m_statisticManager;
	}

	@Override
	public final void setSystemMessageManager(
			ISystemMessageManager manager) {
		// Null is accepted and stored.
		m_systemMessageManager = manager;
	}

	@Override
	public final ISystemMessageManager getSystemMessageManager() {
		return m_systemMessageManager;
	}

	@Override
	public final void setCalendarDayFormatter(ICalendarDayFormatter formatter) {
		m_calendarDayFormatter = formatter;
	}

	@Override
	public final ICalendarDayFormatter getCalendarDayFormatter() {
		return m_calendarDayFormatter;
	}

	@Override
	public final void setDateTimeFormatter(IDateTimeFormatter formatter) {
		m_dateTimeFormatter = formatter;
	}

	@Override
	public final IDateTimeFormatter getDateTimeFormatter() {
		return m_dateTimeFormatter;
	}

	@Override
	public final void setNumberFormatter(INumberFormatter formatter) {
		// The DOUBLE and PERCENT mappings in getFormatter both change with this one setter.
		m_numberFormatter = formatter;
	}

	@Override
	public final INumberFormatter getNumberFormatter() {
		return m_numberFormatter;
	}

	@Override
	public final void setIntegerFormatter(INumberFormatter formatter) {
		// Only the INTEGER mapping in getFormatter uses this formatter.
		m_integerNumberFormatter = formatter;
	}

	@Override
	public final INumberFormatter getIntegerFormatter() {
		return m_integerNumberFormatter;
	}

	@Override
	public final void setTimeSpanFormatter(ITimeSpanFormatter formatter) {
		m_timeSpanFormatter = formatter;
	}

	@Override
	public final ITimeSpanFormatter getTimeSpanFormatter() {
		return m_timeSpanFormatter;
	}
	
	/**
	 * Maps a value type to the formatter registered for it. DOUBLE and PERCENT share the number
	 * formatter. Any other type, including null, yields null. Before
	 * ApplicationSettings.initialize has run, the mapped formatter itself may also still be null.
	 */
	@Override
	public final IFormatter getFormatter(final ValueType valueType)
	{
		// The checks use identity comparison against the ValueType constants and stop at the first
		// match. For example, PERCENT fails the first four checks and returns the same number
		// formatter that DOUBLE gets.
		if (valueType == ValueType.CALENDAR_DAY)
		{
			return getCalendarDayFormatter();
		}
		if (valueType == ValueType.DATE_TIME)
		{
			return getDateTimeFormatter();
		}
		if (valueType == ValueType.DOUBLE)
		{
			return getNumberFormatter();
		}
		if (valueType == ValueType.INTEGER)
		{
			return getIntegerFormatter();
		}
		if (valueType == ValueType.PERCENT)
		{
			return getNumberFormatter();
		}
		if (valueType == ValueType.TIMESPAN)
		{
			return getTimeSpanFormatter();
		}
		// Reached for null and for any value type not listed above, such as one with no formatter
		// field in this class.
		return null;
	}

	@Override
	public final void setFormatterFactory(IFormatterFactory formatterFactory) {
		// The formatter factory is stored separately; setting it does not rebuild or replace any
		// of the formatters above.
		m_formatterFactory = formatterFactory;
	}

	@Override
	public final IFormatterFactory getFormatterFactory() {
		return m_formatterFactory;
	}

	@Override
	public final void setNumberDecimalChar(char numberDecimalChar) {
		// Passing '\0' restores the "not set" state.
		m_numberDecimalChar = numberDecimalChar;
	}

	@Override
	public final char getNumberDecimalChar() {
		return m_numberDecimalChar;
	}

	@Override
	public final void setNumberGroupingChar(char numberGroupingChar) {
		// Passing '\0' restores the "not set" state.
		m_numberGroupingChar = numberGroupingChar;
	}

	@Override
	public final char getNumberGroupingChar() {
		return m_numberGroupingChar;
	}

	@Override
	public IMemoryPoolService getGlobalMemoryPool() {
		return m_globalMemoryPool;
	}

	@Override
	public void setGlobalMemoryPool(IMemoryPoolService globalMemoryPool) {
		// Null is accepted and stored.
		m_globalMemoryPool = globalMemoryPool;
	}

	/**
	 * This class has no session memory pool. ApplicationSettings overrides this to return the pool
	 * created in open.
	 */
	@Override
	public ISessionMemoryPool getSessionMemoryPool() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean getUseStaticCache() {
		return m_useStaticCache;
	}

	@Override
	public void setUseStaticCache(boolean useStaticCache) {
		// Only this flag changes; the cache service in m_cache is not touched.
		m_useStaticCache = useStaticCache;
	}
}
