package com.sap.ip.bi.base.service.connection;

import com.sap.ip.bi.base.service.connection.impl.ConnectionException;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.ObjectType;

import java.util.Properties;

/**
 * <p>
 * The connection factory is the owner of the connection life cycle. The connection itself is "connection software" (JCo,
 * ODA, etc.) specific. It can also depend on the kind of system, where it is connecting to (SAP system, Base, ...).
 * This connection components must be in sync. It is the job of the factory to identify the "connection software"
 * specific components. The hidden contained specific configuration data ( Properties or Resources objects) can be
 * internal handled by the factory / pool components for all handled connections (prepare landscape, clear landscape,
 * etc.). The parameters are handled as Properties or as Resources class. The standard implementation handles only
 * depending on Properties.
 * 
 *
 */
public interface IStandaloneConnectionFactory {

	/**
	 * Object type binding the name "STANDALONE_CONNECTION_FACTORY" to this interface. As an
	 * interface field it is implicitly public, static and final, so every implementation and
	 * caller shares this one instance, created when the interface is initialized. Unlike the pool,
	 * which only manages available connections, an implementation of this interface owns the
	 * connection life cycle: it creates and closes connections and prepares landscape systems.
	 * prepareLandscapeSystem2 reports a status that the deprecated prepareLandscapeSystem does
	 * not.
	 */
	public final static ObjectType STANDALONE_CONNECTION_FACTORY_OBJECT_TYPE = ObjectType.create(
			"STANDALONE_CONNECTION_FACTORY", IStandaloneConnectionFactory.class, null);

  //
  // connections
  //

  /**
   * <p>
   * Get a connection from the connection factory. The connection is used for the execution session.
   * </p>
   * <p>
   * The system alias is the identifier for the destination system.
   * </p>
   * 
   * @param alias the alias of the system
   * @param connectionProperties
   * @param configParameters
   * @return JavaConnection
   * 
   */
	public Object createConnection(String alias, Properties connectionProperties, Properties configParameters)
			throws ConnectionException;

  /**
   * <p>
   * Get a connection from the connection factory. The connection is used for the execution session.
   * </p>
   * <p>
   * The system alias is the identifier for the destination system.
   * </p>
   * 
   * @param alias the alias of the system
   * @param connectionProperties
   * @return JavaConnection
   * 
   */
	public abstract Object createConnection(String alias, Properties connectionProperties) throws ConnectionException;

  /**
   * Close a connection or all connections of the connection set.
   * 
   */
	public void close();

  /**
   * <p>
   * Close an opened connection. If no connection is opened for the system nothing is done. Closing in this case doesn't
   * mean, that the connection is deleted physically. If the connection will be used another time, then it is just
   * re-initialized.
   * </p>
   * 
   * @param alias the alias of the system
   */
	public abstract void closeConnection(String alias);

  //
  // landscape
  //

  /**
   * <p>
   * Is this factory used for managing landscape connection set (set of SAP software connections)? Typical usage
   * is as central managing connection factory (acts as manager for some managed connection factories).
   * </p>
   * 
   */
	public abstract boolean isLandscapeFactory();

  /**
   * <p>
   * Prepare the landscape factory to know the specified system. A connection to that system can be created after
   * (this step) - preparation.
   * </p>
   * 
   * @param alias the alias of the system
   * @param connectionProperties
   */
  @Deprecated
	public abstract void prepareLandscapeSystem(String alias, Properties connectionProperties);

  /**
   * Prepare the landscape factory to know the specified system. A connection to that system can be created after (this
   * step) - preparation.
   * 
   * @param alias
   *          the alias of the system
   * @param connectionProperties
   * @return status of the preparation
   */
	public abstract boolean prepareLandscapeSystem2(String alias, Properties connectionProperties);

  //
  // attributes
  //

  /**
   * Set the object factory, which might be used for downloading the required configuration (if needed).
   * 
   * @param objectFactory
   *          the object factory, which the parameters like xcon parameter file
   */
  @Deprecated
	public abstract void setObjectFactory(IObjectFactory objectFactory);

  /**
   * get the object factory, which might be used for downloading the required configuration (if needed).
   * 
   * @return the object factory, which the parameters like xcon parameter file
   */
  @Deprecated
	public abstract IObjectFactory getObjectFactory();

  //
  // virtual systems
  //

  /**
   * <p>
   * Get the descriptions of all the virtual systems.
   * </p>
   * 
   * @return ISystemDescription[]
   */
	public abstract ISystemDescription[] getAdditionalVirtualSystems();

	
  //
  // service processing
  //

  /**
   * Do all actions, which are required to start a service server. In Java the service server runs as a thread or by
   * using an ActionListener inside the ActionFramework. This action is done on a connection connecting to the
   * requested system. Be aware, that this action is routed to all available master systems (load balancing, etc). The
   * answer is just received from the system of this connection.
   * 
   * @param aliasFromContext
   * @return status
   */
	public abstract boolean startServer(String aliasFromContext);

  /**
   * <p>
   * Do all actions, which are required to stop a service server.
   * </p>
   * <p>
   * In Java the service server runs as a thread or by using an ActionListener inside the ActionFramework. This action is
   * done on a connection connecting to the requested system. Be aware, that this action is routed to all available
   * master systems (load balancing, etc). The answer is just received from the system of this connection.
   * </p>
   * 
   * @param aliasFromContext
   */
	public abstract void stopServer(String aliasFromContext);

  //
  // poolable
  //

  /**
   * Set the connection pool.
   */
	public abstract void setPool(IConnectionPool pool);

  /**
   * Get the connection pool.
   */
	public abstract IConnectionPool getPool();

}
