/*
 * Manages a global connection-pool factory: init installs a fresh instance as the shared one, and
 * release clears it by storing null. Only the session-settings overload of createConnectionPool
 * builds a pool. The two overloads taking raw connection parameters throw
 * UnsupportedOperationException, so callers must go through session settings.
 */
package com.sap.ip.bi.base.service.connection.impl;

import com.sap.ip.bi.base.service.connection.IConnectionPoolBase;
import com.sap.ip.bi.base.service.connection.IConnectionPoolFactory;
import com.sap.ip.bi.base.service.connection.IConnectorLandscape;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.session.ISessionSettings;

import java.util.Locale;

/**
 * Utility class to instantiate {@link StandaloneConnectionPool} objects.
 *
 */
public final class StandaloneConnectionPoolFactoryService extends ConnectionPoolFactoryService implements
		IConnectionPoolFactory {

	/**
	 * Initializes the service
	 */
	public static void init() {
		setInstance(new StandaloneConnectionPoolFactoryService());
	}

	public static void release() {
		setInstance(null);
	}

	public IConnectionPoolBase createConnectionPool(Object connectionParameters,
			Locale locale, IObjectFactory objectFactory) {

		throw new UnsupportedOperationException();
	}

	public IConnectionPoolBase createConnectionPool(Object connectionParameters,
			Locale locale, IConnectorLandscape connectorLandscape) {

		throw new UnsupportedOperationException();
	}

	@Override
	public IConnectionPoolBase createConnectionPool(
			ISessionSettings sessionSettings) {

		StandaloneConnectionPool newPool = new StandaloneConnectionPool();
		// The pool's initialization runs with no argument before the session settings are
		// attached, so the returned pool already carries the caller's settings.
		newPool.initialization(null);
		newPool.setSessionSettings(sessionSettings);
		return newPool;
	}
}
