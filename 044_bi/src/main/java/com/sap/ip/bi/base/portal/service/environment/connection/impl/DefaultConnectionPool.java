package com.sap.ip.bi.base.portal.service.environment.connection.impl;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.portal.connection.impl.PortalConnectionContainer;
import com.sap.ip.bi.base.service.connection.IConnectionContainer;
import com.sap.ip.bi.base.service.connection.IConnectionContainerBase;
import com.sap.ip.bi.base.service.connection.IConnectionPoolBase;
import com.sap.ip.bi.base.service.connection.IConnectorLandscape;
import com.sap.ip.bi.base.service.connection.ISystemDescription;
import com.sap.ip.bi.base.service.connection.impl.ConnectionException;
import com.sap.ip.bi.base.service.connection.impl.GenericConnectionPool;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionSettings;
import com.sap.security.api.IPrincipal;
import com.sap.security.api.IUser;
import com.torberel.connector.connection.IConnection;
import com.torberel.connector.connection.IConnectionFactory;
import com.torberel.connector.connection.IConnectionSpec;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.resource.spi.ManagedConnectionFactory;

/**
 * Connection pool for one user, keyed by system alias. The system descriptions and master alias
 * are static and shared by every pool instance, while the connection map belongs to each instance.
 */
public class DefaultConnectionPool extends GenericConnectionPool implements IConnectorLandscape {

    /**
     * Parameter in a system description that names the ManagedConnectionFactory class to
     * instantiate for that alias.
     */
    private static final String MANAGED_CONNECTION_FACTORY_CLASS = "ManagedConnectionFactoryClass";

    /** contains all available SystemDescriptions */
    private static Map s_connectionDescriptions = new HashMap();
    /** alias of master system, if set */
    private static String s_masterSystemAlias;

    /**
     * The field is static, so this sets the master alias for all pools. Null means no master
     * system, and getLandscapeMasterSystemAlias then returns null.
     */
    public static void setMasterSystemAlias(String a_sourceSystemAlias) {
        s_masterSystemAlias = a_sourceSystemAlias;
    }

    private final Map<String, IConnectionContainerBase> connections = 
    		new HashMap<String, IConnectionContainerBase>();

    private final IUser user;

    /**
     * Locale and object factory are accepted but not kept. Only the user is stored, and
     * getPrincipal returns it.
     */
    public DefaultConnectionPool(IUser user, Locale locale, IObjectFactory objectFactory) {
        this.user = user;
    }

    /**
     * Returns an IConnectionContainer for the given alias. If a previously created Connection is
     * active this Connection Container will be reused, otherwise a new IConnectionContainer will be
     * created.
     *
     * @param alias The alias of the system to use for the connection
     * @param gracefullFailure Not evaluated by this pool.
     * @return A connection container for the given alias
     * @exception BIBaseRuntimeException This exception is thrown if no connection can be created to
     *            the requested system
     */
    @Override
    protected IConnectionContainer getConnectionInternal(String alias, boolean gracefullFailure)
            throws ConnectionException {

        // A cached container is reused only while it reports itself active. An inactive one is
        // dropped, and a new connection is built below.
        IConnectionContainerBase connection = connections.get(alias);

        if (connection != null) {
            if (connection.getActiveState()) {
                return (IConnectionContainer) connection;
            } else {
                // remove the object (gc will do the rest)
                connections.remove(alias);
            }
        }

        // Every failure here is rethrown wrapped in BIBaseRuntimeException, and nothing is cached.
        // This covers an unknown alias (null description), a missing factory class parameter, and
        // a class that cannot be instantiated.
        try {
            ISystemDescription conDescr =
                (ISystemDescription) s_connectionDescriptions.get(alias);
            Properties parameters = conDescr.getParameters();

            String managedConnectionFactoryClassName =
                parameters.getProperty(MANAGED_CONNECTION_FACTORY_CLASS);
            Class clazz = Class.forName(managedConnectionFactoryClassName);
            ManagedConnectionFactory managedConnectionFactory =
                (ManagedConnectionFactory) clazz.newInstance();
            IConnectionFactory connectionFactory =
                (IConnectionFactory) managedConnectionFactory.createConnectionFactory();

            IConnectionSpec connectionSpec = connectionFactory.getConnectionSpec();
            // Only property names the connector spec declares are copied. Other description
            // parameters are ignored, and declared names without a parameter keep the spec's
            // value.
            Set propertyNames =
                connectionSpec
                    .retrieveConnectionSpecMetaData()
                    .retrieveAllConnectionPropertiesNames();

            String[] names = (String[]) propertyNames.toArray(new String[0]);

            for (String key : names) {
                String value = parameters.getProperty(key, null);
                if (value != null) {
                    connectionSpec.setPropertyValue(key, value);
                }
            }
            IConnection connection2 = connectionFactory.getConnectionEx(connectionSpec);

            IConnectionContainerBase conOb =
                new PortalConnectionContainer(connection2, conDescr);

            // Takes the slot of any inactive entry removed above for the same alias.
            connections.put(alias, conOb);
            return (IConnectionContainer) conOb;
        } catch (Exception e) {
            throw new BIBaseRuntimeException(e);
        }
    }

    /**
     * Closes all pooled connections and empties the pool
     *
     */
    @Override
    public void close() {

		// If one container's close throws, the loop stops, later containers stay open and the map
		// is not cleared.
		for (Iterator<IConnectionContainerBase> it = connections.values().iterator();
				it.hasNext();) {
            IConnectionContainerBase conBase = it.next();
            conBase.closeConnection();
        }

		connections.clear();
    }

    /**
     * Returns the user
     *
     * @return The principal
     */
    public IPrincipal getPrincipal() {
        return user;
    }

    public boolean existsLandscapeAlias(String alias) {
        return s_connectionDescriptions.containsKey(alias);
    }

    /**
     * Returns the aliases of all known system descriptions.
     *
     * @return an array of strings containing all valid system aliases
     * @throws ConnectionException
     */
    public String[] getLandscapeAliases() throws ConnectionException {
        // Returns an empty array when no descriptions are registered.
        return (String[]) s_connectionDescriptions.keySet().toArray(new String[0]);
    }

    public ISystemDescription getLandscapeSystemDescription(String alias)
            throws ConnectionException {
        // Returns null for an alias with no registered description.
        return (ISystemDescription) s_connectionDescriptions.get(alias);
    }

    public ISystemDescription[] getLandscapeSystemDescriptions() throws ConnectionException {
        return (ISystemDescription[]) s_connectionDescriptions.values().toArray(new ISystemDescription[0]);
    }

    public String getLandscapeMasterSystemAlias() throws ConnectionException {
        return s_masterSystemAlias;
    }

	/**
	 * This pool does not create pools. DefaultConnectionPoolFactoryService does.
	 */
	public IConnectionPoolBase createConnectionPool(Object a_user, Locale a_locale) {
		throw new UnsupportedOperationException();
	}

	public IConnectionPoolBase createConnectionPool(ISessionSettings a_sessionSettings) {
		throw new UnsupportedOperationException();
	}

	/**
	 * The pool keeps no object factory of its own: the global one.
	 */
	@Deprecated
	public IObjectFactory getObjectFactory() {
		return ObjectFactoryService.getInstance();
	}

}
