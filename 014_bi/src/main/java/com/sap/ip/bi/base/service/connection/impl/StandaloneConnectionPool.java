/*
 * Keeps one connection container per alias. The factory list is built lazily from the object
 * factory's registered subtypes, and each factory gets this pool as a back-reference. A request
 * first reuses an active container, then resolves the system description through the base class,
 * then offers the parameters to the factories in subtype order. Connection-map access and factory
 * creation are synchronized on the pool. close tears down the connections and the factories, so a
 * later request starts again from scratch.
 */
package com.sap.ip.bi.base.service.connection.impl;

import com.sap.ip.bi.base.service.connection.ConnectionParameter;
import com.sap.ip.bi.base.service.connection.IConnectionContainer;
import com.sap.ip.bi.base.service.connection.IConnectionContainerBase;
import com.sap.ip.bi.base.service.connection.IStandaloneConnectionFactory;
import com.sap.ip.bi.base.service.connection.IStandaloneConnectionPool;
import com.sap.ip.bi.base.service.connection.ISystemDescription;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.IObjectDescription;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.IObjectTypeSupport;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Connection pool outside a portal. The connections are opened by the connection
 * factories registered as object type STANDALONE_CONNECTION_FACTORY: each system's
 * parameters are offered to the factories until one returns a connection. One
 * connection is kept per system alias.
 */
public class StandaloneConnectionPool extends GenericConnectionPool implements IStandaloneConnectionPool, IObjectTypeSupport {

	/**
	 * Category argument for the object-factory subtype and class-name lookups.
	 */
	private static final String OBJECT_TYPE = "OBJECT_TYPE";

	private IObjectDescription objectDescription;

	/**
	 * Null before first use and again after close, so the next request re-creates the factories.
	 */
	private List<IStandaloneConnectionFactory> factories;

	/**
	 * One container per alias; an inactive container stays here until a new connection for the
	 * alias replaces it or the alias is closed.
	 */
	private final Map<String, IConnectionContainerBase> connections = new HashMap<String, IConnectionContainerBase>();

	public boolean isApplicable(IObjectDescription description) {
		return true;
	}

	public void initialization(IObjectDescription description) {
		objectDescription = description;
	}

	public IObjectDescription getObjectDescription() {
		return objectDescription;
	}

	/**
	 * Creates the registered connection factories on first use.
	 */
	private synchronized List<IStandaloneConnectionFactory> getFactories() {
		// Each registered subtype is instantiated once with the session anchor of the current
		// settings, so the settings should be set before the first connection request. Subtype
		// order is the order in which factories are asked. With no object factory or no subtypes
		// the list stays empty and every connection request fails.
		if (factories == null) {
			factories = new ArrayList<IStandaloneConnectionFactory>();
			IObjectFactory objectFactory = ObjectFactoryService.getInstance();
			String type = IStandaloneConnectionFactory.STANDALONE_CONNECTION_FACTORY_OBJECT_TYPE.getName();
			String[] subtypes = objectFactory == null ? null : objectFactory.getSubtypes(OBJECT_TYPE, type);
			if (subtypes != null) {
				ISessionAnchor sessionAnchor = getSessionSettings() == null ? null : getSessionSettings().getSessionAnchor();
				for (String subtype : subtypes) {
					String className = objectFactory.getClassName(OBJECT_TYPE, type, subtype);
					IStandaloneConnectionFactory factory = (IStandaloneConnectionFactory) objectFactory.instantiateObject(
							sessionAnchor, className);
					// Back-reference so a factory can reach the pool that owns it.
					factory.setPool(this);
					factories.add(factory);
				}
			}
		}
		return factories;
	}

	/**
	 * Synchronized so two concurrent requests for one alias cannot both open a connection.
	 */
	@Override
	protected synchronized IConnectionContainer getConnectionInternal(String alias, boolean gracefullFailure)
			throws ConnectionException {
		// A null or empty alias means the master system of the effective landscape.
		if (alias == null || alias.length() == 0)
			alias = getMasterSystemAlias();
		IConnectionContainerBase container = connections.get(alias);
		// Only an active container is reused; an inactive one falls through and is replaced below.
		if (container != null && container.getActiveState())
			return container;

		ISystemDescription description = getSystemDescription(alias);
		if (description == null) {
			// Unknown alias: null for a graceful caller, otherwise the no-system error carrying
			// the alias.
			if (gracefullFailure)
				return null;
			throw new ConnectionException(Localization.class, Localization._0004_NOSYSTEM, new Object[] { alias });
		}
		Properties parameters = description.getParameters();
		// a landscape factory prepares the systems of its own connection type when it creates a connection
		for (IStandaloneConnectionFactory factory : getFactories()) {
			// The first factory returning a non-null connection wins; a factory returns null for a
			// system it does not handle.
			Object connection = factory.createConnection(alias, parameters);
			if (connection != null) {
				// The container records the connection, the description, the factory that opened
				// it, and the connection type read from the system parameters.
				container = new GenericConnectionContainer(connection, description, factory,
						ConnectionParameter.CONNECTION_TYPE.getValue(parameters));
				connections.put(alias, container);
				return container;
			}
		}
		// Reached when no factory accepted the system.
		if (gracefullFailure)
			return null;
		throw new ConnectionException(Localization.class, Localization._0003_NOCONNECTION, new Object[] { alias });
	}

	@Override
	public synchronized IConnectionContainer hasActiveConnection(String alias) {
		// An inactive container is reported as no connection, just as a missing one is.
		IConnectionContainerBase container = connections.get(alias);
		if (container != null && container.getActiveState())
			return container;
		return null;
	}

	@Override
	public synchronized void closeConnection(String alias) {
		// Removed before closing so the map never holds a container that is being closed; an
		// unknown alias is ignored.
		IConnectionContainerBase container = connections.remove(alias);
		if (container != null)
			container.closeConnection();
	}

	public synchronized void close() {
		// Closes every connection first, then every factory; resetting factories to null lets a
		// later request instantiate fresh ones.
		for (IConnectionContainerBase container : connections.values()) {
			container.closeConnection();
		}
		connections.clear();
		if (factories != null) {
			for (IStandaloneConnectionFactory factory : factories) {
				factory.close();
			}
			factories = null;
		}
	}

	@Override
	public boolean startServer(String alias) {
		boolean started = false;
		for (IStandaloneConnectionFactory factory : getFactories()) {
			// The non-short-circuit |= asks every factory even after one has started the server;
			// the result is true if any factory did.
			started |= factory.startServer(alias);
		}
		return started;
	}

	@Override
	public void stopServer(String alias) {
		for (IStandaloneConnectionFactory factory : getFactories()) {
			factory.stopServer(alias);
		}
	}
}
