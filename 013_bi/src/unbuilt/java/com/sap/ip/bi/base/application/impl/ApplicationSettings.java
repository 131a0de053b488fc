/*
 * Fills in the per-session defaults for an OLAP session in two stages and releases them again.
 * open() requires a session anchor and fills user, logging, locales, localization services,
 * connection pool, master system alias, cache, statistics, system messages and memory pools; most
 * steps only fill a value that is still null. initialize() then derives the time zone, formatter
 * factory and formatters from the application's master system service and properties, and relies
 * on the user context that open() guarantees. close() releases the connection pool and session
 * memory pool held here, then notifies the init callback service.
 */
package com.sap.ip.bi.base.application.impl;

import com.sap.ip.bi.base.application.ApplicationInitCallbackService;
import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.IApplicationEnvironmentBase;
import com.sap.ip.bi.base.application.IApplicationInitCallbackService;
import com.sap.ip.bi.base.application.IApplicationSettings;
import com.sap.ip.bi.base.application.environment.IPropertiesAccess;
import com.sap.ip.bi.base.application.message.impl.SystemMessageManager;
import com.sap.ip.bi.base.application.statistic.StatisticManagerFactory;
import com.sap.ip.bi.base.service.cache.ICache;
import com.sap.ip.bi.base.service.cache.impl.DefaultCacheService;
import com.sap.ip.bi.base.service.connection.IConnectionPoolBase;
import com.sap.ip.bi.base.service.connection.impl.ConnectorLandscapeService;
import com.sap.ip.bi.base.service.formatter.IFormatterFactory;
import com.sap.ip.bi.base.service.formatter.IFormatterFactoryObjectDescription;
import com.sap.ip.bi.base.service.formatter.INumberFormatterBase;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.base.service.localization.impl.DefaultLocalizationService;
import com.sap.ip.bi.base.service.logging.ILogging;
import com.sap.ip.bi.base.service.logging.impl.DefaultLoggingService;
import com.sap.ip.bi.base.service.memory.ISessionMemoryPoolBase;
import com.sap.ip.bi.base.service.memory.impl.DefaultMemoryPoolService;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.ObjectFactory;

import java.util.Locale;
import java.util.TimeZone;

/**
 * This class implements the default settings used in one OLAP session. It stores
 * the application state and session specific services.
 */
public class ApplicationSettings extends ApplicationServiceDescription
		implements IApplicationEnvironmentBase {

	/**
	 * Shared by every instance and used by initialize() as the last fallback when neither the
	 * master system nor the user context supplies a time zone.
	 */
	public static final TimeZone s_gmtTimeZone = TimeZone.getTimeZone("GMT");

	/**
	 * Created from the connector landscape in open() and closed in close(); null if no landscape
	 * could be found.
	 */
	private IConnectionPoolBase m_connectionPool;

	private ISessionMemoryPoolBase m_sessionMemoryPool;

	/**
	 * Only hands the given settings to the superclass; no service is created until open() runs.
	 */
	public ApplicationSettings(final IApplicationSettings applicationSettings) {
		super(applicationSettings);
	}


	/**
	 * Fails with IllegalStateException before any other step, including the init callback, when no
	 * session anchor is set.
	 */
	void open(final Application application) {

		if (this.getSessionAnchor() == null)
		{
			throw new IllegalStateException();
		}

		// The callback service may be absent; when present it is told the session id here and
		// again through applicationClose() in close().
		final IApplicationInitCallbackService applicationInitCallbackService = ApplicationInitCallbackService.getInstance();

		if (applicationInitCallbackService != null)
		{
			applicationInitCallbackService.applicationInit(this.getSessionId());
		}
      
		if (this.getUserContext() == null)
		{
			// Ensures a user context exists, because the locale lookup below and the time zone
			// lookup in initialize() call methods on it without a null check.
			this.setUserContext(new DummyApplicationUser() {});
		}
		if (this.getLoggingService() == null)
		{
			final ILogging logging = DefaultLoggingService.getInstanceWithDefault(Locale.ENGLISH, this.getDebugLevel());
			this.setLoggingService(logging);
		}
                // Runs for a supplied logging service too, so its debug level always matches these
                // settings.
                this.getLoggingService().setDebugLevel(this.getDebugLevel());
		if (this.getLoggingLocation() == null)
		{
			final ILogging logging = this.getLoggingService();

			if (logging != null)
			{
				this.setLoggingLocation(logging.getLocation(IApplication.class));
			}
		}
		// Locale fallback order is the explicit locale, then the user context's locale, then
		// English; for example an unset locale with a German user gives German, and the UI and
		// data locales below default to that same value.
		if(getLocale() == null){
			setLocale(this.getUserContext().getLocale());
			if(getLocale() == null){
				setLocale(Locale.ENGLISH);
			}
		}
		if (getUiLocale() == null) {
			setUiLocale(getLocale());
		}
		if (getDataLocale() == null) {
			setDataLocale(getLocale());
		}
		
		// Each localization service is built for its own locale, so the three locales must already
		// be resolved above.
		if (getLocalizationService() == null) {
			ILocalization localizationService = DefaultLocalizationService
					.getInstanceWithDefault(getLocale());
			setLocalizationService(localizationService);
		}
		if (getUiLocalizationService() == null) {
			ILocalization uiLocalizationService = DefaultLocalizationService
					.getInstanceWithDefault(getUiLocale());
			setUiLocalizationService(uiLocalizationService);
		}
		if (getDataLocalizationService() == null) {
			ILocalization dataLocalizationService = DefaultLocalizationService
					.getInstanceWithDefault(getDataLocale());
			setDataLocalizationService(dataLocalizationService);
		}
		
		// The singleton is only a fallback, and the second check is separate because it may return
		// null; a new pool is created from these settings on every open, replacing any earlier
		// one.
		if (getConnectorLandscape() == null)
		{
			this.setConnectorLandscape(ConnectorLandscapeService.getInstance());
		}
		if (getConnectorLandscape() != null)
		{
			final IConnectionPoolBase pool = getConnectorLandscape().createConnectionPool(this);
			this.setConnectionPool(pool);
		}

		// Adapt the master system and its alias.
		// If the created settings shall not support a remote master system, the master system alias will be set to null.
		// Else the master system alias of the connection pool will be used if that is not null.
		if (!this.useMasterSystem())
		{
			this.setMasterSystemAlias(null);
		}
		else if ((this.getMasterSystemAlias() == null) && (this.getConnectionPool() != null))
		{
			this.setMasterSystemAlias(this.getConnectionPool().getMasterSystemAlias());
		}

		if (getCachingService() == null)
		{
			final ICache cache = DefaultCacheService.getInstanceWithDefault();
			this.setCachingService(cache);
		}
		if(this.getStatisticManager() == null) {
            // Both managers are bound to the application passed to open(), not taken from these
            // settings.
            this.setStatisticManager(StatisticManagerFactory.create(application));
        }
		if(this.getSystemMessageManager() == null) {
			this.setSystemMessageManager(new SystemMessageManager(application));
		}

        if(this.getGlobalMemoryPool() == null)
        {
            this.setGlobalMemoryPool(DefaultMemoryPoolService.getInstanceWithDefault());
        }

        // Unlike most steps this runs unconditionally, so each open() gets a fresh session pool
        // from the global pool, which close() releases.
        final ISessionMemoryPoolBase sessionMemoryPool = getGlobalMemoryPool().createSessionMemoryPool() ;
        setSessionMemoryPool(sessionMemoryPool);
	}

	public void initialize(Application application) {

                // Resolution order is the master system's default for the user, then the user
                // context's zone, which overrides it when non-null, then GMT; for example a master
                // zone with a null user zone keeps the master zone.
                if (getTimeZone() == null)
                    {
                        // Try to get time zone from master system.
                        if ( application.getMasterSystemService() != null)
                        {
			    this.setTimeZone(application.getMasterSystemService().getUsersDefaultTimeZone());
			}
			// Try to get time zone from user context.
			final TimeZone userTimeZone = this.getUserContext().getTimeZone();
			if (userTimeZone != null) {
				this.setTimeZone(userTimeZone);
			}
			// If still no time zone: Use Greenwich time zone.
			if (this.getTimeZone() == null) {
				this.setTimeZone(this.getGmtTimeZone());
			}
		}
		if (getFormatterFactory() == null)
		{
                        IPropertiesAccess properties = application.getProperties() ;

                        final IFormatterFactoryObjectDescription factoryDescription =
                            (IFormatterFactoryObjectDescription) IFormatterFactory.OBJECT_FACTORY_OBJECT_TYPE.createServiceDescription() ;
                        factoryDescription.setDateFormatMask(properties.getStringValue("DATE_FORMAT_MASK"));
                        // Joins the date mask, a space and the time mask; for example "dd.MM.yyyy"
                        // and "HH:mm:ss" give "dd.MM.yyyy HH:mm:ss".
                        factoryDescription.setDateTimeFormatMask(properties.getStringValue("DATE_FORMAT_MASK") + ' ' + properties.getStringValue("TIME_FORMAT_MASK", null));
                        factoryDescription.setLocale(getLocale());
			factoryDescription.setNumberDecimalSymbol(properties.getCharacterValue("NUMBER_DECIMAL_SEPARATOR_SYMBOL"));
			factoryDescription.setNumberGroupingSymbol(properties.getCharacterValue("NUMBER_GROUP_SEPARATOR_SYMBOL"));
			factoryDescription.setTimeFormatMask(properties.getStringValue("TIME_FORMAT_MASK"));
			factoryDescription.setTimeZone(this.getTimeZone());
			// The formatters below are only created when this factory exists, so they stay null if
			// it does not.
			final IFormatterFactory formatterFactory = (IFormatterFactory) ObjectFactory.createObject(factoryDescription, true);
			this.setFormatterFactory(formatterFactory);
		}
		if (this.getCalendarDayFormatter() == null && this.getFormatterFactory() != null)
		{
			this.setCalendarDayFormatter(this.getFormatterFactory().createCalendarDayFormatter());
		}
		if (this.getDateTimeFormatter() == null && this.getFormatterFactory() != null)
		{
			this.setDateTimeFormatter(this.getFormatterFactory().createDateTimeFormatter());
		}
		if (this.getTimeSpanFormatter() == null && this.getFormatterFactory() != null)
		{
			this.setTimeSpanFormatter(this.getFormatterFactory().createTimeSpanFormatter());
		}
		// '\0' means the character is unset; the property is tried first and '.' is the fallback.
		if (this.getNumberDecimalChar() == '\0')
		{
			char decimalSeparator = application.getProperties().getCharacterValue("NUMBER_DECIMAL_SEPARATOR_SYMBOL");
			if (decimalSeparator == '\0')
			{
				decimalSeparator = '.';
			}
			this.setNumberDecimalChar(decimalSeparator);
		}
		if (this.getNumberGroupingChar() == '\0')
		{
			char groupSeparator = application.getProperties().getCharacterValue("NUMBER_GROUP_SEPARATOR_SYMBOL");
			if (groupSeparator == '\0')
			{
				// An apostrophe is the fallback grouping character when neither settings nor
				// properties supply one.
				groupSeparator = '\'';
			}
			this.setNumberGroupingChar(groupSeparator);
		}
		if (this.getNumberFormatter() == null)
		{
			// May still leave the formatter null, because createNumberFormatter() returns null
			// without a formatter factory.
			this.setNumberFormatter(this.createNumberFormatter());
		}
		if (this.getIntegerFormatter() == null && this.getFormatterFactory() != null)
		{
			final INumberFormatterBase integerFormatter = this.getFormatterFactory().createIntegerFormatter();
			// Groups digits in threes and shows no fraction digits, unlike the number formatter,
			// which allows up to eight.
			integerFormatter.setGroupingSize(3);
			integerFormatter.setGroupingUsed(true);
			integerFormatter.setMinimumFractionDigits(0);
			integerFormatter.setMaximumFractionDigits(0);
			this.setIntegerFormatter(integerFormatter);
		}
	}

	public void close() {
		// Each release has its own try block, so a failure closing the connection pool does not
		// skip the memory pool; throwables are logged only when a logging location exists and are
		// otherwise dropped.
		try
		{
			if (this.getConnectionPool() != null)
			{
				this.getConnectionPool().close();
			}
		}
		catch (final Throwable throwable)
		{
			if (this.getLoggingLocation() != null)
			{
				this.getLoggingLocation().catching(throwable);
			}
		}
		try
		{
			if (this.getSessionMemoryPool() != null)
			{
				this.getSessionMemoryPool().close() ;
			}
		}
		catch (final Throwable throwable)
		{
			if (this.getLoggingLocation() != null)
			{
				this.getLoggingLocation().catching(throwable);
			}
		}

                final IApplicationInitCallbackService applicationInitService = ApplicationInitCallbackService.getInstance();
                if (applicationInitService != null)
                {
                    // Sent after both releases and regardless of whether they failed, mirroring
                    // the applicationInit() call in open().
                    applicationInitService.applicationClose(this.getSessionId());
		}
        }

	private final void setConnectionPool(
			IConnectionPoolBase connectionPool) 
	{
		m_connectionPool = connectionPool;
	}

	public final IConnectionPoolBase getConnectionPool() 
	{
		return m_connectionPool;
	}

	/**
	 * Builds a double formatter with grouping in threes and between zero and eight fraction
	 * digits; returns null when no formatter factory is set, so callers must handle that.
	 */
	public INumberFormatterBase createNumberFormatter()
	{
		if (this.getFormatterFactory() != null)
		{
			final INumberFormatterBase numberFormatter = this.getFormatterFactory().createDoubleFormatter();
			numberFormatter.setGroupingSize(3);
			numberFormatter.setGroupingUsed(true);
			numberFormatter.setMinimumFractionDigits(0);
			numberFormatter.setMaximumFractionDigits(8);
			return numberFormatter;
		}
		return null;
	}

	public final TimeZone getGmtTimeZone() {
		return s_gmtTimeZone;
	}

	/**
	 * Null until open() has created the session pool from the global memory pool.
	 */
	@Override
	public ISessionMemoryPoolBase getSessionMemoryPool()
	{
		return m_sessionMemoryPool;
	}

	private void setSessionMemoryPool(ISessionMemoryPoolBase sessionMemoryPool)
	{
		m_sessionMemoryPool = sessionMemoryPool;
	}

}
