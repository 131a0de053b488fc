package com.sap.ip.bi.bics.service.connection.bae.impl;

import com.sap.ip.bi.base.service.connection.ConnectionParameter;
import com.sap.ip.bi.base.service.connection.impl.ConnectionException;
import com.sap.ip.bi.base.service.connection.impl.StandaloneConnectionFactory;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.exceptions.BAEConnectionException;
import com.sap.ip.bi.bics.service.connection.bae.IBAEDestination;
import com.sap.ip.bi.bics.service.connection.bae.IBAEDestinationProvider;
import com.sap.ip.bi.bics.service.connection.bae.destination.BAEConnectionDestination;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Creates and caches JDBC connections for requests whose connection type is "BAE". One connection
 * is kept per system alias until close() is called.
 */
public class StandaloneConnectionFactoryBAE extends StandaloneConnectionFactory
{
  /**
   * Guards the one-time loading and registration of the shared JDBC driver.
   */
  private static Object MONITOR_LOCK = new Object();
  /**
   * Guards every read and write of activeConnections.
   */
  private static Object MONITOR_LOCK_CONN = new Object();
  // JDBC driver class for newdb connections: "com.sap.db.jdbc.Driver"
  private final static String JDBC_DRIVER_CLASS = "com.sap.db.jdbc.Driver";
  private final static String ENCRYPT = "encrypt";
  private final static String VALIDATE_CERTIFICATE = "validateCertificate";
  private final static String HOST_NAME_IN_CERTIFICATE = "hostNameInCertificate";
  private final static String TRUST_STORE = "trustStore";
  private final Map<String, BAEConnection> activeConnections;

  /**
   * Creates a new standalone connection factory for BAE systems.
   */
  public StandaloneConnectionFactoryBAE()
  {
    activeConnections = new HashMap<String, BAEConnection>();
  }

  /**
   * Shared by all instances, so the driver is loaded and registered at most once while this stays
   * non-null.
   */
  private static Object driverObject = null;

  /**
   * Registers the JDBC driver class.
   */
  private void open()
  {
    // The null check sits inside the lock so that concurrent callers cannot register the driver
    // twice.
    synchronized (MONITOR_LOCK) {
      if (driverObject == null) {
        try {
          driverObject = this.getClass().getClassLoader().loadClass(JDBC_DRIVER_CLASS).newInstance();
          DriverManager.registerDriver((Driver) driverObject);
        } catch (SQLException e) {
          // A registration failure and a loading failure both surface as the same connection error
          // code.
          throw new ConnectionException(e, ConnectionException.ConnectorType.OTHER, 104);
        } catch (Exception e) {
          throw new ConnectionException(e, ConnectionException.ConnectorType.OTHER, 104);
        }
      }
    }
  }

  /**
   * Returns null for any other connection type, so the request can be left to other factories.
   * Otherwise it returns the cached connection for systemAlias, or opens and caches a new one.
   */
  public Object createConnection(String systemAlias, Properties parameters) throws ConnectionException {
    String connectionType = ConnectionParameter.CONNECTION_TYPE.getValue(parameters);
    // check if this factory is responsible to handle this connection request
    if (!"BAE".equals(connectionType)) {
      return null;
    }
    // load JDBC Driver
    open();

    BAEConnection baeConnection = null;
    synchronized (MONITOR_LOCK_CONN) {
      baeConnection = activeConnections.get(systemAlias);
    }
    if (baeConnection == null) {
	    boolean containsConnectionRepeat = false;
	    boolean containsConnectionCancel = false;
      ConnectionException lastConnectionException = null;
      // The loop repeats only while the current parameters contain "connection.repeat". It ends on
      // the first successful connect or on any exception thrown inside it.
      do {
      IBAEDestinationProvider destinationProvider = BAEConnectionDestination.getDestinationDataProvider();
      if( destinationProvider != null ) {
        // The previous failure is passed on so the provider can return different properties for
        // the retry.
        IBAEDestination destination = destinationProvider.getDestination(systemAlias,
            getPool().getSessionSettings().getSessionId(), lastConnectionException );
          // The provider's properties fully replace the caller's parameters for this pass.
          parameters = destination.getProperties();
        }

      containsConnectionRepeat = parameters.containsKey("connection.repeat");

      containsConnectionCancel = parameters.containsKey("connection.cancel");

      // Cancellation is checked before any validation. A "connection.cancel" value of "true" (any
      // case) aborts with code 182.
      processCancel(containsConnectionCancel, parameters);

      Properties connectionProps = new Properties();

      String url = parameters.getProperty(ConnectionParameter.URL.getName());
      // check if url is empty
      if (url == null || url.isEmpty()) {
        throw new BAEConnectionException("NO_BAE_URL");
      }
  
      String userName = null;
      String password = null;
  
      // check if ticket is delivered
      if(ConnectionParameter.MYSAPSSO2.getValue(parameters)!= null){
        // set user for SQL connect
        userName = "";
        // get ticket
        password = parameters.getProperty(ConnectionParameter.BOE_SESSION_TICKET.getName());
        if (password == null || password.isEmpty()) {
          throw new BAEConnectionException("NO_PASSWORD");
        }
      } else {
        //check if username is empty
        userName = parameters.getProperty(ConnectionParameter.USER_NAME.getName());
        if (userName == null || userName.isEmpty()) {
          throw new BAEConnectionException("NO_USERNAME");
        }
        // get password
        password = parameters.getProperty(ConnectionParameter.PASSWORD.getName());
        if (password == null || password.isEmpty()) {
          throw new BAEConnectionException("NO_PASSWORD");
        }
      }
      String language = parameters.getProperty(ConnectionParameter.LANGUAGE.getName());
  
      connectionProps.put("user", userName);
      connectionProps.put("password", password);
      // The locale is only sent when a non-empty language is given.
      if (language != null && !language.isEmpty()) {
        connectionProps.put("locale", language);
      }
  
      // SSL support
      addSSLParameters(parameters, connectionProps);
   
      // Parses as true only for "true" in any case. A missing value, or any other value, means
      // false.
      String checkSqlCallsString = parameters.getProperty("CHECK_SQL_CALLS", "false");
      boolean checkSqlCalls = Boolean.parseBoolean(checkSqlCallsString);
      Connection sqlConnection = null;
      try {
          sqlConnection = DriverManager.getConnection(url, connectionProps);
      } catch (Exception e) {
        BAEConnectionException baeConnectionException = new BAEConnectionException("BAE_CONNECTION_EXCEPTION",
            new String[] { url }, e);
        // The failure is rethrown unless a retry was requested, no cancel key is present and a
        // provider can supply new properties. Otherwise it is kept and handed to the provider on
        // the next pass.
        if (!containsConnectionRepeat || containsConnectionCancel || destinationProvider == null) {
          throw baeConnectionException;
        }
        lastConnectionException = baeConnectionException;
      }

      // Only a successful connect is cached and ends the loop.
      if (sqlConnection != null) {
        baeConnection = new BAEConnection(getPool().getSessionSettings().getSessionAnchor(), sqlConnection, url);
        baeConnection.setCheckSqlCalls(checkSqlCalls);
        synchronized (MONITOR_LOCK_CONN) {
          activeConnections.put(systemAlias, baeConnection);
        }
        lastConnectionException = null;
        break;
      }

	  } while (containsConnectionRepeat);
    }
    return baeConnection;
  }

  /**
   * Copies TLS settings only when "encrypt" parses as true. With SSL on, validateCertificate is
   * always written. It becomes "true" when absent and "false" for any value but "true" (in any
   * case), so encrypt="TRUE" alone yields encrypt=true and validateCertificate=true. Host name and
   * trust store are copied only when present.
   */
  private void addSSLParameters(Properties parameters, Properties connectionProps){
    boolean ssl;
    String encrypt = parameters.getProperty(ENCRYPT);
    ssl = Boolean.parseBoolean(encrypt);

    if (ssl)
    {
      connectionProps.setProperty(ENCRYPT, "true");
      String validate = parameters.getProperty(VALIDATE_CERTIFICATE, "true");
      connectionProps.put("validateCertificate", Boolean.valueOf(validate).toString());
      if (parameters.containsKey(HOST_NAME_IN_CERTIFICATE))
      {
        connectionProps.put("hostNameInCertificate", parameters.getProperty(HOST_NAME_IN_CERTIFICATE));
      }
      if (parameters.containsKey("trustStore"))
      {
        connectionProps.put("trustStore", parameters.getProperty("trustStore"));
      }
    }
  }

  private void processCancel(boolean containsConnectionCancel, Properties properties) {
    if (containsConnectionCancel) {
      String propCancel = properties.getProperty("connection.cancel");
      if (propCancel != null && propCancel.equalsIgnoreCase("true"))
      {
        throw new ConnectionException(null, ConnectionException.ConnectorType.OTHER, 182);
          }
    }
  }

  /**
   * This method has to be called when an instance of this class is no longer used.
   */
  @Override
  public void close()
  {
    synchronized (MONITOR_LOCK_CONN) {
      for (BAEConnection activeConnection : activeConnections.values()) {
        try {
        	if (activeConnection != null) {
        		activeConnection.getJDBCConnection().close();
	    		}
        } catch (SQLException e) {
        	throw new BAEConnectionException("BAE_CONNECTION_CLOSING", e);
        }
      }
    }
    super.close();
  }

}
