package com.sap.ip.bi.base.portal.connection;

import com.sap.ip.bi.base.portal.connection.impl.PortalConnectionContainer;
import com.sap.ip.bi.base.service.connection.IConnectionContainer;
import com.sap.ip.bi.base.service.connection.IConnectionContainerBase;
import com.sap.ip.bi.base.service.connection.ISystemDescription;
import com.sap.ip.bi.base.service.connection.impl.ConnectionException;
import com.sap.ip.bi.base.service.connection.impl.ConnectorLandscapeService;
import com.sap.ip.bi.base.service.connection.impl.GenericConnectionPool;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.util.ExceptionUtils;
import com.sap.security.api.IUser;
import com.sap.security.api.umap.NoLogonDataAvailableException;
import com.torberel.connector.ConnectorException;
import com.torberel.connector.connection.ConnectionFailedException;
import com.torberel.connector.connection.IConnection;
import com.torberel.portal.ivs.cg.ConnectionProperties;
import com.torberel.portal.ivs.cg.IConnectorGatewayService;
import com.torberel.portal.ivs.cg.IConnectorService;
import com.torberel.portal.prt.runtime.PortalRuntime;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Pool for 0-n connections with several systems. This pool will store several
 * connections to several systems, one per system alias.
 * All connections stored in the pool are closed by the close-method of the
 * connection pool. 
 * 
 */
public class PortalConnectionPool extends GenericConnectionPool {
  /**
   * Looked up on the first call that is not answered from the cache or the master connection.
   * After that it is reused and not fetched again for this pool.
   */
  private IConnectorGatewayService m_ConnectorGatewayService;

  private Locale m_userLocale;

  private IUser m_user;

  // the connection pool, containing the connection objects,
  // with the alias string as key.
  private final Map<String, IConnectionContainerBase> m_connectionPool = new HashMap<String, IConnectionContainerBase>();

  private final Date creationDate = new Date();
  /**
   * Never thrown. It only captures the stack at construction so toString can show where this pool
   * was created.
   */
  private final Throwable creationException = new Exception();

  /**
   * List of all active connectionpools in all sessions. (for monitoring...)
   */
  private static List<PortalConnectionPool> s_poolList = new ArrayList<PortalConnectionPool>();

  /**
   * Creates a connectionpool for the given user and locale and registers it
   * in the list of active pools.
   */
  public final static PortalConnectionPool create(
      final IUser user, final Locale locale,
      final IObjectFactory objectFactory) {

    // Every pool stays referenced from the static list until close() or closeAll() removes it.
    PortalConnectionPool pool = new PortalConnectionPool(user, locale, objectFactory);
    synchronized (s_poolList) {
      s_poolList.add(pool);
    }
    return pool;
  }

  /**
   * Removes a Portal Connection Pool from the list of active pools
   * 
   */
  private final static void removePool(final PortalConnectionPool pool) {
	  synchronized (s_poolList) {
		  s_poolList.remove(pool);
	  }
  }

  /**
   * Returns all active connection pools.
   * @return all active connection pools.
   */
  public final static PortalConnectionPool[] getActivePools() {
    // Returns a copy, so closeAll can close pools, which removes them from the list, while
    // iterating this array.
    return s_poolList.toArray(new PortalConnectionPool[s_poolList.size()]);
  }
  
  private PortalConnectionPool(IUser user, Locale locale, IObjectFactory objectFactory) {
    m_user = user;
    // Only the locale is checked. A null locale fails with key _0019 before any field but m_user
    // is set.
    if (locale  == null) {
	  throw new ConnectionException(Localization.class,
	  		Localization._0019);
	}
	m_userLocale = locale;
  }

  protected IConnectionContainer getConnectionInternal(
      String alias,
      boolean gracefullFailure) throws ConnectionException {

	// In case alias is null or empty use masterSystemConnection.
	if (alias == null || "".equals(alias)) {
	  // A null or empty alias is routed to the master system connection and is never stored in
	  // m_connectionPool under this key.
	  return getMasterSystemConnection();
	}
	// One container per alias. Only successful connections are cached, so every failure is retried
	// on the next call.
	if (m_connectionPool.containsKey(alias)) {
      return (IConnectionContainer) m_connectionPool.get(alias);
    }

    // cache once for future usage...
    if (m_ConnectorGatewayService == null) {
      Object connectorservice = PortalRuntime.getRuntimeResources().getService(
        "com.sap.portal.ivs.connectorservice.connector");
      // If the service is missing or of another type, the field stays null and the next check
      // throws _0008.
      if (connectorservice instanceof IConnectorService) {
        IConnectorService cs = (IConnectorService) connectorservice;
        this.m_ConnectorGatewayService = cs.getIConnectorGatewayService();
      }
      if (m_ConnectorGatewayService == null) {
        throw new ConnectionException(Localization.class,
            Localization._0008_NOSERVICE);
      }
    }
    ISystemDescription systemDescription = null;
    // Uses the landscape set on this pool if there is one, otherwise the global singleton.
    if (getConnectorLandscape() != null) {
      systemDescription = getConnectorLandscape().getLandscapeSystemDescription(
          alias);
    } else {
      systemDescription = ConnectorLandscapeService.getInstance().getLandscapeSystemDescription(
          alias);
    }
    
    // Built from the user and locale current at this call. setUser and setUserLocale affect only
    // connections opened afterwards; cached ones keep their old settings.
    ConnectionProperties properties = new ConnectionProperties(this.m_userLocale,
        this.m_user);
    try {
      // get new connection
      IConnection connection = m_ConnectorGatewayService.getConnection(
          alias,
          properties);
      PortalConnectionContainer connectionContainer = new PortalConnectionContainer(
          connection,
          systemDescription);
      m_connectionPool.put(alias, connectionContainer);
      return connectionContainer;
    } catch (ConnectionFailedException ce) {
      // Graceful mode returns null for every failure type and caches nothing.
      if (gracefullFailure) {
        return null;
      }

      // Try to get linked exception, if this is not possible,
      // ... the connector should have provided this with its linked exception array
      // (which should already issue the exception form the SOURCE system)
      // ... if this is not the case, then go on searching...
      ConnectionFailedException cfe = ce;
      Exception le = null;
      // Follows nested ConnectionFailedExceptions to the innermost cause. If A links B, and B
      // links an IOException C, then le is C. If A links nothing, le is A. The cfe != le test
      // stops a self-linked exception from looping.
      do {
        le = cfe.getLinkedException();
        if (le == null) {
          le = cfe;
        } else {
          // Search crawler when the linked exception is from same type, this shows us that
          // two connectionfailed exception are nested here !
          if (cfe != le && le instanceof ConnectionFailedException) {
            cfe = (ConnectionFailedException) le;
            continue;
          }
        }
        break;
      } while (true);

      throw new ConnectionException(Localization.class,
          Localization._0010_NOCONN_RESET,
          new Object[] {systemDescription.getSystemAlias()},
          le);

    } catch (ConnectorException ce) {
      if (gracefullFailure) {
        return null;
      }
      throw new ConnectionException(Localization.class,
          Localization._0003_NOCONNECTION,
          new Object[] {systemDescription.getSystemAlias()},
          ce);
    } catch (NoLogonDataAvailableException nldae) {
      if(gracefullFailure) {
        return null;
      }
      throw new ConnectionException(Localization.class,
          Localization._0003_NOCONNECTION,
          new Object[] {systemDescription.getSystemAlias()},
          nldae);
    } catch (Exception e) {
      if(gracefullFailure) {
        return null;
      }
      throw new ConnectionException(Localization.class,
          Localization._0003_NOCONNECTION,
          new Object[] {systemDescription.getSystemAlias()},
          e);
    }


  }

  public void setUser(IUser user) {
    this.m_user = user;
  }

  public IUser getUser() {
    return this.m_user;
  }

  /**
   * Affects only connections opened after this call.
   */
  public void setUserLocale(Locale locale) {
    this.m_userLocale = locale;
  }

  /**
   * Close the connection pool. Calls a close for each connection which is
   * in the connection pool.
   * 
   */
  public void close() {
    // close all connections and remove the pool from the active pools
    IConnectionContainerBase[] connArray = getActiveConnectionContainer();
    // An exception from one closeConnection ends the loop, and removePool is then not reached, so
    // the pool stays in the active list.
    for (IConnectionContainerBase element: connArray) { 
        element.closeConnection();
    }
    PortalConnectionPool.removePool(this);

  }
  
  public static void closeAll() {
	// close() locks s_poolList again through removePool. This works because Java monitors are
	// reentrant.
	synchronized (s_poolList) {
		PortalConnectionPool[] pools = getActivePools();
		for (PortalConnectionPool pool: pools) {
		  try {
            pool.close();
          } catch (Throwable toBeIgnored) {
            // empty body
          }
		}
	}
  }

  private IConnectionContainerBase[] getActiveConnectionContainer() {
    // Works on a snapshot array, not on the live map values.
    IConnectionContainerBase[] connArray = m_connectionPool.values().toArray(new IConnectionContainerBase[0]);
    return connArray;
  } 
  
    

  @Override
  public String toString() {
	  String result = "Portal connection pool\n";
	  result += "-----------\n";
	  result += "  +- Created at: " + creationDate + "\n";
	  result += "  +- User:       " + m_user.getUniqueID() + "\n";
	  result += "  +- Locale:     " + m_userLocale + "\n";
	  result += "\n";
	  
	  // creationException is set in the constructor, so this branch is always taken.
	  if (creationException != null) {
		   String creationStackTrace = ExceptionUtils.getStackTraceFormatted(creationException, 
				   "Object created", "com.sap.ip.bi.");
		   if (creationStackTrace != null) {
           result += creationStackTrace + "\n";
		   }
	  }
              	  
	  return result;
  }

}
