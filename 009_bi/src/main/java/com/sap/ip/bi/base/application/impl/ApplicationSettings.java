/*
 * Fills in an application's environment settings that callers left empty, in two phases, and shuts
 * them down again. open needs a session anchor. It first sends the init callback, then sets
 * defaults for user, logging, locales, localization services, connector landscape, connection
 * pool, master system alias, cache, statistics and system messages, and later steps read values
 * set by earlier ones. initialize then derives the time zone, formatter factory, separator
 * characters and formatters, which use the locale and user context that open set. close closes the
 * connection pool held here and sends the close callback.
 */
package com.sap.ip.bi.base.application.impl;

import com.sap.ip.bi.base.application.ApplicationInitCallbackService;
import com.sap.ip.bi.base.application.ApplicationProperties;
import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.IApplicationEnvironmentBase;
import com.sap.ip.bi.base.application.IApplicationInitCallbackService;
import com.sap.ip.bi.base.application.IApplicationSettings;
import com.sap.ip.bi.base.application.environment.IPropertiesAccess;
import com.sap.ip.bi.base.application.message.impl.SystemMessageManager;
import com.sap.ip.bi.base.application.statistic.StatisticManagerFactory;
import com.sap.ip.bi.base.application.user.DummyApplicationUser;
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
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;

import java.util.Locale;
import java.util.TimeZone;

public class ApplicationSettings extends ApplicationServiceDescription implements IApplicationEnvironmentBase {
	/**
	 * Set by open from the connector landscape and closed by close; stays null when no landscape
	 * is available.
	 */
	private IConnectionPoolBase m_connectionPool;
	/**
	 * Shared GMT zone, used as the last time zone fallback in initialize.
	 */
	public   static final TimeZone s_gmtTimeZone    = TimeZone.getTimeZone("GMT");

	public ApplicationSettings(IApplicationSettings settings) {
		super(settings);
	}

	 /**
	  * A value already set is kept, and each block below fills only a null, so a service the
	  * caller configured wins over the default.
	  */
	 void open(IApplicationBase application) {
		if (getSessionAnchor() == null) {
			throw new IllegalStateException();
		}

		// app Callback at the very beginning
		IApplicationInitCallbackService aics = ApplicationInitCallbackService.getInstance();
		// The callback runs before any default is set and receives the session id; a missing
		// callback service is skipped.
		if(aics!=null) {
			aics.applicationInit(getSessionId());
		}

		// The user context is set first because the locale fallback below and the time zone
		// fallback in initialize both read it.
		if (getUserContext() == null) {
			setUserContext(new DummyApplicationUser() {

			});
		}

		if (getLoggingService() == null) {
			ILogging logging = DefaultLoggingService.getInstanceWithDefault(Locale.ENGLISH, getDebugLevel());
			setLoggingService(logging);
		}
		// The debug level is applied again even to a logging service the caller supplied.
		getLoggingService().setDebugLevel(getDebugLevel());

		if (getLoggingLocation() == null) {
			ILogging logging = getLoggingService();
			if (logging != null) {
				setLoggingLocation(logging.getLocation(IApplication.class));
			}
		}

		// The locale comes from the user, then falls back to English; the UI and data locales copy
		// it unless already set, so all three are English when nothing is configured.
		if (getLocale() == null) {
			setLocale(getUserContext().getLocale());
			if (getLocale() == null) {
				setLocale(Locale.ENGLISH);
			}
		}
		if (getUiLocale() == null) {
			setUiLocale(getLocale());
		}
		if (getDataLocale() == null) {
			setDataLocale(getLocale());
		}

		if (getRfcLanguage() == null) {
			setRfcLanguage(application.getServiceDescription().getRfcLanguage());
		}

		// Each localization service is built for its own locale, so these blocks must follow the
		// locale defaults above.
		if (getLocalizationService() == null) {
			ILocalization localization = DefaultLocalizationService.getInstanceWithDefault(getLocale());
			setLocalizationService(localization);
		}
		if (getUiLocalizationService() == null) {
			ILocalization localization = DefaultLocalizationService.getInstanceWithDefault(getUiLocale());
			setUiLocalizationService(localization);
		}
		if (getDataLocalizationService() == null) {
			ILocalization localization = DefaultLocalizationService.getInstanceWithDefault(getDataLocale());
			setDataLocalizationService(localization);
		}

		if (getConnectorLandscape() == null) {
			setConnectorLandscape(ConnectorLandscapeService.getInstance());
		}

		// A pool is created on every call while a landscape exists, replacing any pool held here
		// before.
		if (getConnectorLandscape() != null) {
			IConnectionPoolBase pool = getConnectorLandscape().createConnectionPool(this);
			setConnectionPool(pool);
		}

		// When master system use is off, any alias is cleared; otherwise a missing alias is taken
		// from the pool, which is why this follows pool creation.
		if (useMasterSystem() == false) {
			setMasterSystemAlias(null);
		} else if (getMasterSystemAlias() == null && getConnectionPool() != null) {
			setMasterSystemAlias(getConnectionPool().getMasterSystemAlias());
		}

		if (getCachingService() == null) {
			ICache cachingService = DefaultCacheService.getInstanceWithDefault();
			setCachingService(cachingService);
		}
		
		if (getStatisticManager() == null) {
			setStatisticManager(StatisticManagerFactory.create(application));
		}
	if (getSystemMessageManager() == null) {
			setSystemMessageManager(new SystemMessageManager(application));
		}
	}

	public void initialize(IApplicationBase application) {
		// The fallback order is the master system's user default, then the user context, then GMT;
		// with no master system service and a user without a time zone, the result is GMT.
		if (getTimeZone() == null) {
			if (application.getMasterSystemService() != null) {
				setTimeZone(application.getMasterSystemService().getUsersDefaultTimeZone());
			}
			if (getTimeZone() == null) {
				setTimeZone(getUserContext().getTimeZone());
			}
			if (getTimeZone() == null) {
				setTimeZone(getGmtTimeZone());
			}
		}

		// The factory description uses the locale from open and the time zone set just above, so
		// this block must follow them; the date-time mask is the date mask, a space, then the time
		// mask.
		if (getFormatterFactory() == null) {
			IPropertiesAccess properties = application.getProperties();
			IFormatterFactoryObjectDescription description = (IFormatterFactoryObjectDescription)IFormatterFactory.OBJECT_FACTORY_OBJECT_TYPE.createServiceDescription(getSessionAnchor());
			description.setDateFormatMask(properties.getStringValue(ApplicationProperties.PROPERTY_DATE_FORMAT_MASK));
			description.setDateTimeFormatMask(properties.getStringValue(ApplicationProperties.PROPERTY_DATE_FORMAT_MASK)+" "+properties.getStringValue(ApplicationProperties.PROPERTY_TIME_FORMAT_MASK, null));
			description.setLocale(getLocale());
			description.setNumberDecimalSymbol(properties.getCharacterValue(ApplicationProperties.PROPERTY_NUMBER_DECIMAL_SEPARATOR_SYMBOL));
			description.setNumberGroupingSymbol(properties.getCharacterValue(ApplicationProperties.PROPERTY_NUMBER_GROUP_SEPARATOR_SYMBOL));
			description.setTimeFormatMask(properties.getStringValue(ApplicationProperties.PROPERTY_TIME_FORMAT_MASK));
			description.setTimeZone(getTimeZone());
			IFormatterFactory formatterFactory = (IFormatterFactory)ObjectFactoryService.getInstance().instantiateObject(getSessionAnchor(), description, true);
			setFormatterFactory(formatterFactory);
		}

		// These formatters are created only when a factory exists; otherwise they stay null.
		if (getCalendarDayFormatter() == null && getFormatterFactory() != null) {
			setCalendarDayFormatter(getFormatterFactory().createCalendarDayFormatter());
		}

		if (getDateTimeFormatter() == null && getFormatterFactory() != null) {
			setDateTimeFormatter(getFormatterFactory().createDateTimeFormatter());
		}

		if (getTimeSpanFormatter() == null && getFormatterFactory() != null) {
			setTimeSpanFormatter(getFormatterFactory().createTimeSpanFormatter());
		}

		// A zero char means unset, both on this object and in the properties; the defaults are a
		// period for decimals and an apostrophe for grouping.
		if (getNumberDecimalChar() == '\0') {
			char value = application.getProperties().getCharacterValue(ApplicationProperties.PROPERTY_NUMBER_DECIMAL_SEPARATOR_SYMBOL);
			if (value == '\0') {
				value = '.';
			}
			setNumberDecimalChar(value);
		}

		if (getNumberGroupingChar() == '\0') {
			char value = application.getProperties().getCharacterValue(ApplicationProperties.PROPERTY_NUMBER_GROUP_SEPARATOR_SYMBOL);
			if (value == '\0') {
				value = '\'';
			}
			setNumberGroupingChar(value);
		}

		// createNumberFormatter returns null when there is no factory, so this can stay null.
		if (getNumberFormatter() == null) {
			setNumberFormatter(createNumberFormatter());
		}

		// Groups digits by three and shows no fraction digits, so 1234567 splits as 1, 234, 567,
		// joined by the grouping symbol.
		if (getIntegerFormatter() == null && getFormatterFactory() != null) {
			INumberFormatterBase formatter = getFormatterFactory().createIntegerFormatter();
			formatter.setGroupingSize(3);
			formatter.setGroupingUsed(true);
			formatter.setMinimumFractionDigits(0);
			formatter.setMaximumFractionDigits(0);
			setIntegerFormatter(formatter);
		}
	}

	/**
	 * An error while closing the pool is logged, not rethrown, so the close callback below still
	 * runs.
	 */
	public void close() {
		try {
			if (getConnectionPool() != null) {
				getConnectionPool().close();
			}
		} catch (Throwable t) {
			if (getLoggingLocation() != null)
				getLoggingLocation().catching(t);
		}
		
		IApplicationInitCallbackService aics = ApplicationInitCallbackService.getInstance();
		if(aics!=null) {
			aics.applicationClose(getSessionId());
		}
	}

	private final void setConnectionPool(IConnectionPoolBase connectionPool) {
		m_connectionPool = connectionPool;
	}

	public final IConnectionPoolBase getConnectionPool() {
		return m_connectionPool;
	}

	/**
	 * Returns a new double formatter on each call, grouping by three with 0 to 8 fraction digits,
	 * so 0.5 keeps one digit and 1/3 is limited to eight.
	 */
	public INumberFormatterBase createNumberFormatter() {
		if (getFormatterFactory() != null) {
			INumberFormatterBase formatter = getFormatterFactory().createDoubleFormatter();
			formatter.setGroupingSize(3);
			formatter.setGroupingUsed(true);
			formatter.setMinimumFractionDigits(0);
			formatter.setMaximumFractionDigits(8);
			return formatter;
		} else {
			return null;
		}
	}

	/**
	 * Always returns null; no session memory pool is kept here.
	 */
	@Override
	@Deprecated
	public ISessionMemoryPoolBase getSessionMemoryPool() {
		return null;
	}

	public final TimeZone getGmtTimeZone() {
		return s_gmtTimeZone;
	}
}
