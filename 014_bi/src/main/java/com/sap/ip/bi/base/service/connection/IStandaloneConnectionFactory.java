package com.sap.ip.bi.base.service.connection;

import com.sap.ip.bi.base.service.connection.impl.ConnectionException;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.ObjectType;

import java.util.Properties;

/**
 * The interface <code>IStandaloneConnectionFactory</code> represents the factory for a single
 * connection.
 */
public interface IStandaloneConnectionFactory {
	/** Object type of this interface. */
	public static final ObjectType STANDALONE_CONNECTION_FACTORY_OBJECT_TYPE = ObjectType.create(
			"STANDALONE_CONNECTION_FACTORY", IStandaloneConnectionFactory.class, null);

	/**
	 * Create a connection for the given alias
	 *
	 * @param alias
	 *          Alias of the connection is the alias of the system to connect to.
	 * @param additional
	 *          Can be null. Additional system specific parameter
	 * @param internal
	 *          Can be null. Additional service specific parameter
	 */
	Object createConnection(String alias, Properties additional, Properties internal)
			throws ConnectionException;
	
	/**
	 * Create a standalone connection
	 *
	 * @param alias
	 *          Alias of the connection is the alias of the system to connect to.
	 * @param additional
	 *          Can be null. Additional system specific parameter
	 */
	Object createConnection(String alias, Properties additional) throws ConnectionException;

	/**
	 * Indicate to close all resources being used by this connection factory class
	 */
	void close();

	/** Indicate to close the connection with the specified alias. */
	void closeConnection(String alias);

	/** indicate being a factory for the landscape description */
	boolean isLandscapeFactory();

	/**
	 * prepare system for used in landscape
	 *
	 * @deprecated - prepare system via prepareLandscapeSystem2
	 */
	@Deprecated
	void prepareLandscapeSystem(String alias, Properties properties);

	/**
	 * prepare system for used in landscape
	 */
	boolean prepareLandscapeSystem2(String alias, Properties properties);

	/** set service specific object factory object. @deprecated */
	@Deprecated
	void setObjectFactory(IObjectFactory objectFactory);

	/** get service specific object factory object. @deprecated */
	@Deprecated
	IObjectFactory getObjectFactory();

	/** returns an array with all virtual systems */
	ISystemDescription[] getAdditionalVirtualSystems();
	
	/** starts an additional server. */
	boolean startServer(String alias);
	
	/** stops an additional server. */
	void stopServer(String alias);

	/** set the connection pool to which this connection factory belongs */
	void setPool(IConnectionPool pool);
	
	/** get the connection pool to which this connection factory belongs */
	IConnectionPool getPool();

	/**
	 * check the health of the connection
	 * @return flag if connection is ok for further usage
	 */
	boolean isAlive(String alias, Object connection);
}
