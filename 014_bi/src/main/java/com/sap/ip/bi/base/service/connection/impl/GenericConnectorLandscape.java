/*
 * Holds the factory that creates the connection pools for this landscape, plus an optional object
 * factory that belongs to the deprecated construction path. Pools created through
 * createConnectionPool(ISessionSettings) are bound to this landscape right after creation. Which
 * systems the landscape holds is left to subclasses.
 */
package com.sap.ip.bi.base.service.connection.impl;

import com.sap.ip.bi.base.service.connection.IConnectionPoolBase;
import com.sap.ip.bi.base.service.connection.IConnectionPoolFactory;
import com.sap.ip.bi.base.service.connection.IConnectorLandscape;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionSettings;

import java.util.Locale;

/**
 * Base of the connector landscapes: holds the factory that creates the connection pools
 * of the landscape. Subclasses say which systems the landscape holds.
 */
public abstract class GenericConnectorLandscape extends ConnectorLandscapeService implements IConnectorLandscape {

	/**
	 * Set only by the two-argument constructors or the setter; with the no-argument constructor
	 * setConnectionPoolFactory must be called before any pool is created, or createConnectionPool
	 * fails on the null field.
	 */
	private IConnectionPoolFactory connectionPoolFactory;

	private IObjectFactory objectFactory;

	protected GenericConnectorLandscape() {
		super();
	}

	protected GenericConnectorLandscape(ISessionAnchor sessionAnchor, IConnectionPoolFactory connectionPoolFactory) {
		super(sessionAnchor);
		this.connectionPoolFactory = connectionPoolFactory;
	}

	/**
	 * @deprecated Provide ISessionAnchor instead of the object factory.
	 */
	@Deprecated
	protected GenericConnectorLandscape(IObjectFactory objectFactory, IConnectionPoolFactory connectionPoolFactory) {
		super();
		this.objectFactory = objectFactory;
		this.connectionPoolFactory = connectionPoolFactory;
	}

	public IConnectionPoolFactory getConnectionPoolFactory() {
		return connectionPoolFactory;
	}

	public void setConnectionPoolFactory(IConnectionPoolFactory connectionPoolFactory) {
		this.connectionPoolFactory = connectionPoolFactory;
	}

	/**
	 * The object factory given at creation, else the global one.
	 */
	@Deprecated
	public IObjectFactory getObjectFactory() {
		if (objectFactory != null)
			return objectFactory;
		return ObjectFactoryService.getInstance();
	}

	@Deprecated
	public IConnectionPoolBase createConnectionPool(Object config, Locale locale) {
		// The legacy path hands this landscape to the factory itself instead of setting it on the
		// pool afterwards.
		return connectionPoolFactory.createConnectionPool(config, locale, this);
	}

	public IConnectionPoolBase createConnectionPool(ISessionSettings sessionSettings) {
		// The factory builds the pool from the session settings alone. Binding it to this
		// landscape afterwards makes a GenericConnectionPool resolve aliases and system
		// descriptions here rather than in the global landscape.
		IConnectionPoolBase pool = connectionPoolFactory.createConnectionPool(sessionSettings);
		pool.setLandscape(this);
		return pool;
	}
}
