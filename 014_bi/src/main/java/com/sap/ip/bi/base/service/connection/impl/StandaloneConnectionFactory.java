/*
 * Gives connection factories default behaviour: no server control, no landscape preparation, no
 * extra virtual systems, and liveness meaning non-null. Subclasses supply only the two-argument
 * createConnection, which the three-argument form calls after merging its parameter sets. The
 * owning pool sets itself as the factory's pool.
 */
package com.sap.ip.bi.base.service.connection.impl;

import com.sap.ip.bi.base.service.connection.IConnectionPool;
import com.sap.ip.bi.base.service.connection.IStandaloneConnectionFactory;
import com.sap.ip.bi.base.service.connection.ISystemDescription;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;

import java.util.Properties;

/**
 * Base of the factories that open the connections of one connection type. A factory
 * returns null from createConnection for a system of another type, so the pool asks
 * the next factory.
 */
public abstract class StandaloneConnectionFactory implements IStandaloneConnectionFactory {

	/**
	 * Set by the owning StandaloneConnectionPool when it instantiates its factories.
	 */
	private IConnectionPool pool;

	private IObjectFactory objectFactory;

	public abstract Object createConnection(String alias, Properties parameters) throws ConnectionException;

	/**
	 * Opens the connection with the system parameters plus the internal ones; an internal
	 * parameter overrides a system parameter of the same name.
	 */
	public Object createConnection(String alias, Properties additional, Properties internal) throws ConnectionException {
		// Merges into a fresh Properties object, so neither argument is changed, and putAll order
		// makes the later set win. Example: additional HOST=a and internal HOST=b give HOST=b.
		// Either argument may be null.
		Properties parameters = new Properties();
		if (additional != null)
			parameters.putAll(additional);
		if (internal != null)
			parameters.putAll(internal);
		return createConnection(alias, parameters);
	}

	public void close() {
	}

	public void closeConnection(String alias) {
	}

	public boolean isLandscapeFactory() {
		return false;
	}

	@Deprecated
	public void prepareLandscapeSystem(String alias, Properties properties) {
		// The boolean result of the newer method is dropped.
		prepareLandscapeSystem2(alias, properties);
	}

	public boolean prepareLandscapeSystem2(String alias, Properties properties) {
		// By default nothing is prepared and false is reported.
		return false;
	}

	@Deprecated
	public void setObjectFactory(IObjectFactory objectFactory) {
		this.objectFactory = objectFactory;
	}

	@Deprecated
	public IObjectFactory getObjectFactory() {
		return objectFactory;
	}

	public ISystemDescription[] getAdditionalVirtualSystems() {
		return new ISystemDescription[0];
	}

	public boolean startServer(String alias) {
		return false;
	}

	public void stopServer(String alias) {
	}

	public void setPool(IConnectionPool pool) {
		this.pool = pool;
	}

	public IConnectionPool getPool() {
		return pool;
	}

	public boolean isAlive(String alias, Object connection) {
		// Default liveness test: any non-null connection object counts as alive.
		return connection != null;
	}
}
