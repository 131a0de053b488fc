/*
 * Creates a JDBC-backed connection for systems of connection type UDI and closes it together with
 * the factory. createConnection checks the type, confirms a driver class can be loaded, copies
 * four required parameters into a property set, builds a managed connection factory by reflection,
 * pushes the properties into its connection spec and opens the connection. The last connection
 * opened is kept in a field so close can release it; a later successful call replaces it.
 */
package com.sap.ip.bi.sdk.dac.converter.oqqv.base.connection;

import com.sap.ip.bi.base.service.connection.ConnectionParameter;
import com.sap.ip.bi.base.service.connection.impl.ConnectionException;
import com.sap.ip.bi.base.service.connection.impl.StandaloneConnectionFactory;
import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.jdbc.JdbcConnectionProperties;
import com.sap.ip.bi.sdk.dac.connector.jdbc.JdbcConnectionSpec;
import com.sap.ip.bi.sdk.dac.connector.jdbc.JdbcManagedConnectionFactory;
import com.torberel.connector.connection.IConnectionFactory;

import java.util.Enumeration;
import java.util.Properties;

import javax.resource.ResourceException;

public class StandaloneConnectionFactoryUDI extends StandaloneConnectionFactory {
    private static final String JDBC_DRIVER_NAME = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
    private static final String USER = "sample_login";
    private static final String PASSWORD = "<PASSWORD>";
    private static final String URL = "jdbc:sqlserver://dbhost.example:1433";
    private IBIConnection connection;

    public Object createConnection(String systemAlias, Properties parameters) throws ConnectionException {
        //check type
        String connectionType = ConnectionParameter.CONNECTION_TYPE.getValue(parameters);
        // Any other type, including a missing one, returns null rather than failing.
        if (!"UDI".equals(connectionType)) {
            return null;
        }
        try {
            // Loading the driver class by name fails early with a ConnectionException when the
            // class is not on the class path.
            getClass().getClassLoader().loadClass(JDBC_DRIVER_NAME);
        } catch (ClassNotFoundException e) {
            throw new ConnectionException(e);
        }
        //
        //setup connection parameters
        //
        Properties prop = new Properties();
        // Each putRequired throws before any factory is built, so a missing user name, password,
        // URL or DriverClassName aborts with a message naming the missing key.
        putRequired(prop, JdbcConnectionProperties.Parameter.USER.name, parameters.getProperty(ConnectionParameter.USER_NAME.getName()));
        putRequired(prop, JdbcConnectionProperties.Parameter.PASSWD.name, parameters.getProperty(ConnectionParameter.PASSWORD.getName()));
        putRequired(prop, JdbcConnectionProperties.Parameter.URL.name, parameters.getProperty(ConnectionParameter.URL.getName()));
        putRequired(prop, JdbcConnectionProperties.Parameter.DRIVERNAME.name, parameters.getProperty("DriverClassName"));

        //
        //setup factory
        //
        IConnectionFactory cf = null;
        JdbcConnectionSpec cs = null;
        try {
            @SuppressWarnings("deprecation")
            JdbcManagedConnectionFactory mcf = (JdbcManagedConnectionFactory) Class.forName("com.sap.ip.bi.sdk.dac.connector.jdbc.JdbcManagedConnectionFactory").newInstance();
            cf = (IConnectionFactory) mcf.createConnectionFactory();
            cs = (JdbcConnectionSpec) cf.getConnectionSpec();
        } catch (Exception e) {
            throw new ConnectionException(e);
        }

        // Every collected entry is copied into the spec by key, so the enumeration order does not
        // matter.
        Enumeration<?> propnames = prop.propertyNames();
        while (propnames.hasMoreElements()) {
            String key = (String) propnames.nextElement();
            cs.setPropertyValue(key, prop.getProperty(key));
        }

        //
        //get connection
        //
        try {
            // Any failure while opening is wrapped as a ConnectionException, and the field keeps
            // its previous value because the assignment never happens.
            connection = (IBIConnection) cf.getConnectionEx(cs);
        } catch (Exception e) {
            throw new ConnectionException(e);
        }
        return connection;
    }

    /**
     * Properties rejects null values, so this check turns a missing parameter into a
     * ConnectionException that names the key instead.
     */
    private static void putRequired(Properties prop, Object key, Object value) throws ConnectionException {
        if (value == null) {
            throw new ConnectionException(new IllegalArgumentException("Missing connection parameter: " + key));
        }
        prop.put(key, value);
    }

    @Override
    public void close() {
        // The base factory is closed first; a ResourceException from closing the stored connection
        // is rethrown unchecked, keeping only its message.
        super.close();
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (ResourceException e) {
            throw new RuntimeException(e.getMessage());
        }
    }
}
