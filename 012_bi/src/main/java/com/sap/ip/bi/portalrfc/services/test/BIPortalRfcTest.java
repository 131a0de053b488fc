/*
 * Provides RFC test and logger-configuration handlers; each handleRequestFor method delegates to
 * TestImpl or LoggerImpl with the function and user, plus this service or its logger where needed.
 * doInit loads the localized texts and adds a TestScenarioDevice to the portal heartbeat service,
 * and doDestroy removes it again. doAfterInit subscribes to three notification topics, which
 * handleTopic routes to the matching TestImpl or LoggerImpl method.
 */
package com.sap.ip.bi.portalrfc.services.test;

import com.sap.ip.bi.base.portal.service.heartbeat.IBIHeartbeatService;
import com.sap.ip.bi.base.portal.service.logger.IBIPortalLoggerService;
import com.sap.ip.bi.portalrfc.services.BIRfcService;
import com.sap.mw.jco.JCO;
import com.sap.security.api.IUser;
import com.torberel.portal.prt.runtime.PortalRuntime;
import com.torberel.portal.prt.service.notification.INotificationService;
import com.torberel.portal.prt.service.notification.ITopicActionListener;
import com.torberel.portal.prt.service.notification.TopicDataContainer;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class BIPortalRfcTest extends BIRfcService implements ITopicActionListener
{
	private static final String KEY = "com.sap.ip.bi.portal.rfc.dispatcher.biportalrfctest";

	private static final String RESOURCE_BUNDLE_NAME = "com.sap.ip.bi.portalrfc.services.test.localization";
	private ResourceBundle resourceBundle;
	private IBIHeartbeatService biHeartbeatService;
	/**
	 * Kept, together with the heartbeat service, so doDestroy removes the same device from the
	 * same service instance.
	 */
	private TestScenarioDevice testScenarioDevice;



	public String getKey()
	{
		return KEY;
	}

	@Override
	protected void doInit()
	{
		Locale locale = getLogger().getLocale();
		resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME, locale);
		testScenarioDevice = new TestScenarioDevice(this);
		biHeartbeatService =  (IBIHeartbeatService)PortalRuntime.getRuntimeResources().getService("com.sap.ip.bi.base.portal.heartbeatservice");
		biHeartbeatService.addScenarioDevice(testScenarioDevice);
	}

	@Override
	protected void doAfterInit()
	{
		// Subscriptions follow doInit; the three topic names are the ones handleTopic recognises.
		INotificationService notificationService = (INotificationService)PortalRuntime.getRuntimeResources().getService("com.sap.portal.runtime.system.notification.notification");
		notificationService.subscribe("RSWR_TIME_GET", this);
		notificationService.subscribe("RSWR_LOGGER_CONFIG_GET", this);
		notificationService.subscribe("RSWR_LOGGER_CONFIG_SET", this);
	}

	@Override
	protected void doDestroy()
	{
		// The device is removed before the fields are cleared; after this getLocalizedText throws
		// NullPointerException, as the bundle is null.
		biHeartbeatService.removeScenarioDevice(testScenarioDevice);
		biHeartbeatService = null;
		testScenarioDevice = null;
		resourceBundle = null;
	}

	public JCO.Function handleRequestForRSWR_ABAP_EXCEPTION_TEST(JCO.Function function, IUser user)
	{
		return TestImpl.handleRequestForRSWR_ABAP_EXCEPTION_TEST(function, user);
	}

	public JCO.Function handleRequestForRSWR_TIME_GET(JCO.Function function, IUser user)
	{
		return TestImpl.handleRequestForRSWR_TIME_GET(function, user);
	}

	public JCO.Function handleRequestForRSWR_RFC_SERVICE_TEST(JCO.Function function, IUser user)
	{
		return TestImpl.handleRequestForRSWR_RFC_SERVICE_TEST(function, user, this);
	}

	public JCO.Function handleRequestForRSWR_RFC_SERVICE_LISTENERS_GET(JCO.Function function, IUser user)
	{
		// Listener names come from the base service, and TestImpl receives only the array.
		String[] registeredListeners = getRegisteredListeners();
		return TestImpl.handleRequestForRSWR_RFC_SERVICE_LISTENERS_GET(function, user, registeredListeners);
	}

	public JCO.Function handleRequestForRSWR_RFC_VERSION_INFO_GET(JCO.Function function, IUser user)
	{
		IBIPortalLoggerService logger = getLogger();
		return TestImpl.handleRequestForRSWR_RFC_VERSION_INFO_GET(function, user, this, logger);
	}

	public JCO.Function handleRequestForRSWR_LOGGER_CONFIG_GET(JCO.Function function, IUser user)
	{
		return LoggerImpl.handleRequestForRSWR_LOGGER_CONFIG_GET(function, user, this);
	}

	public JCO.Function handleRequestForRSWR_LOGGER_CONFIG_SET(JCO.Function function, IUser user)
	{
		return LoggerImpl.handleRequestForRSWR_LOGGER_CONFIG_SET(function, user, this);
	}


	/**
	 * Package-private lookup of a raw text; ResourceBundle throws MissingResourceException for an
	 * unknown key.
	 */
	String getLocalizedText(String key)
	{
		return resourceBundle.getString(key);
	}

	/**
	 * Fills the text's placeholders with MessageFormat, e.g. pattern "{0} of {1}" with {3, 5}
	 * gives "3 of 5".
	 */
	String getLocalizedText(String key, Object[] parameters)
	{
		String text = getLocalizedText(key);
		text = MessageFormat.format(text, parameters);
		return text;
	}

	/**
	 * Topic names are compared case-insensitively, so "rswr_time_get" also reaches the time
	 * handler; any other topic throws RuntimeException.
	 */
	public TopicDataContainer handleTopic(TopicDataContainer topicDataContainer)
	{
		String topicName = topicDataContainer.getTopicName();
		if ("RSWR_TIME_GET".equalsIgnoreCase(topicName)){
			return TestImpl.handleTopicForRSWR_TIME_GET(topicDataContainer);
		}
		if ("RSWR_LOGGER_CONFIG_GET".equalsIgnoreCase(topicName)){
			return LoggerImpl.handleTopicForRSWR_LOGGER_CONFIG_GET(topicDataContainer);
		}
		if ("RSWR_LOGGER_CONFIG_SET".equalsIgnoreCase(topicName)){
			return LoggerImpl.handleTopicForRSWR_LOGGER_CONFIG_SET(topicDataContainer);
		}
		throw new RuntimeException("No valid handler found");
	}


}
