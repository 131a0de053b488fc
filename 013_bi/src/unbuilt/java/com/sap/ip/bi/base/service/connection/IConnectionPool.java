package com.sap.ip.bi.base.service.connection;

import com.sap.ip.bi.base.service.connection.impl.ConnectionException;
import com.sap.ip.bi.base.service.session.ISessionSettings;

import java.util.Properties;

/**
 * <p>
 * The connection pool handles access to a set of connections. All connections in the pool must be "connection
 * software" specific. They all must be from the same kind, means for example all SAP connections. These connection
 * software specific parts provide an implementaion for this interface.
 *
 *
 */

public interface IConnectionPool {

  /**
   * Get the session specific settings.
   */
  public ISessionSettings getSessionSettings();


  /**
   * <p>
   * Get a connection from the connection pool.
   * </p>
   * <p>
   * The system alias is the identifier for the container inside the pool. The connection pool is not
   * the connection owner. It is just managing the available connections.
   * </p>
   * <p>
   * The system alias is the identifier for the destination system.
   * </p>
   * <p>
   * Note: The reuse parameter should not be used by the using application. If a connection is created,
   * then it should become part of the connection pool. The given parameter values are ignored.
   * </p>
   * <p>
   * The connection routing (like SAPRouter, etc) is handled internal inside the connection pool and
   * leads to the destination server.
   * </p>
   * 
   * @param alias the alias of the system
   * @param reuse connection specific (not used)
   * @return IConnectionContainer
   * 
   * @throws ConnectionException
   */
  public IConnectionContainer getConnection(String alias, boolean reuse) throws ConnectionException;

  /**
   * <p>
   * Get the connection for the master system.
   * </p>
   * 
   * @return IConnectionContainer
   * 
   */
  public IConnectionContainer getMasterSystemConnection() throws ConnectionException;

  //
  // virtual system access (part of the set itself)
  //

  /**
   * <p>
   * Get the aliases of all virtual systems of the connection set.
   * </p>
   * 
   */
  public String[] getVirtualSystemAliases();

  /**
   * Add a virtual sytem.
   * 
   */
  public void addVirtualSystem(ISystemDescription systemDescription);

  /**
   * <p>
   * Add a virtual sytem.
   * </p>
   * <p>
   * If either alias or systemProperties are null an exception is thrown.
   * </p>
   * <p>
   * If the system of this alias exists, it is overwritten.
   * </p>
   * 
   */
  public ISystemDescription addVirtualSystem(String alias, Properties systemProperties);

  /**
   * <p>
   * Update some virtual sytem. Delete it.
   * </p>
   * <p>
   * If no system with that alias exists, an exception is thrown.
   * </p>
   * 
   */
  public void clearVirtualSystem(String alias);

  /**
   * <p>
   * Close an opened connection. If no connection is opened for the system nothing is done. Closing in this case doesn't
   * mean, that the connection is deleted physically. If the connection will be used another time, then it is just
   * re-initialized.
   * </p>
   * 
   * @param alias system alias
   */
  public void closeConnection(String alias);

  /**
   * <p>
   * Get the aliases of all systems.
   * </p>
   * 
   */
  public String[] getAliases();

  /**
   * Get the alias of the master system.
   *
   * 
   */
  public String getMasterSystemAlias();

  /**
   * <p>
   * Returns the system description for the requested alias. In some cases the system description is known
   * without the need to instantiate the JavaConnection object.
   * </p>
   * <p>
   * It is allowed to return JavaConnection.getSystemDescription() in case that JavaConnection object is available. The
   * caller does not need to take care whether the pool handles both system descriptions or not.
   * </p>
   * 
   * @param alias the system alias
   * 
   */
  public ISystemDescription getSystemDescription(String alias);

  /**
   * <p>
   * Get the properties of all systems handled by this connection pool.
   * </p>
   * 
   */
  public ISystemDescription[] getSystemDescriptions();

  /**
   * <p>
   * Get the connector landscape object of the set.
   * </p>
   * 
   */
  public IConnectorLandscape getConnectorLandscape();


  //
  // service processing
  //

  /**
   * <p>
   * Do all actions, which are required to start a service server.
   * </p>
   * <p>
   * In Java the service server runs as a thread or by using an ActionListener inside the ActionFramework.
   * </p>
   * <p>
   * This action is done on a connection connecting to the requested system. Be aware, that this action is
   * routed to all available master systems (load balancing, etc). The answer is just received from the system of
   * this connection.
   * </p>
   * 
   * @return boolean status of procedure
   */
  public boolean startServer(String alias);

  /**
   * <p>
   * Do all actions, which are required to stop a service server.
   * </p>
   * <p>
   * In Java the service server runs as a thread or by using an ActionListener inside the ActionFramework.
   * </p>
   * <p>
   * This action is done on a connection connecting to the requested system. Be aware, that this action is
   * routed to all available master systems (load balancing, etc). The answer is just received from the system of
   * this connection.
   * </p>
   * 
   */
  public void stopServer(String sourceAlias);

}
