/*
 * Holds JDBC connection settings as string entries in one Properties map and serves as both the
 * client's ConnectionSpec and the request info handed to a connection manager. Every constructor
 * and setter goes through setProperty, where a null value deletes the key. The nested Parameter
 * class registers each well-known key name in a static array as its constants are created.
 * hashCode reads only those keys, while equals compares the whole map, so equal objects always
 * hash alike. clone copies the entries into a new instance.
 */
package com.sap.ip.bi.sdk.dac.connector.jdbc;

import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionConstants;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Properties;

import javax.resource.cci.ConnectionSpec;
import javax.resource.spi.ConnectionRequestInfo;

/**
 * Connection properties of a JDBC connection. A JdbcConnectionProperties object can be created
 * with any properties and values; user name, password, URL, driver name, fixed catalog and fixed
 * schema can also be set with the individual setter methods.
 */
public class JdbcConnectionProperties
    implements ConnectionSpec, ConnectionRequestInfo, Serializable, Cloneable
{
    /**
     * Named key for a connection property; instances compare and hash by name alone, and each one
     * created is appended to the shared registry that the outer hashCode walks.
     */
    public static class Parameter implements Serializable
    {
        /**
         * Starts with room for five entries; the constructor grows it one slot at a time once more
         * parameters exist.
         */
        protected static Parameter[] m_parameters = new Parameter[5];

        public static final Parameter USER = new Parameter(JdbcConnectionConstants.USERNAME);

        public static final Parameter PASSWD = new Parameter(JdbcConnectionConstants.PASSWORD);

        public static final Parameter LANG = new Parameter(JdbcConnectionConstants.LANGUAGE);

        public static final Parameter URL = new Parameter(JdbcConnectionConstants.URL);

        public static final Parameter DRIVERNAME =
            new Parameter(JdbcConnectionConstants.DRIVERNAME);

        public static final Parameter FIXED_CATALOG =
            new Parameter(JdbcConnectionConstants.FIXED_CATALOG);

        public static final Parameter FIXED_SCHEMA =
            new Parameter(JdbcConnectionConstants.FIXED_SCHEMA);

        // no initializer: the constants above are counted before this declaration is reached
        private static int m_num_parameters;

        /**
         * Key string under which the parameter's value is stored in m_properties.
         */
        public final String name;

        protected Parameter(BIConnectionConstants name)
        {
            this(name.toString());
        }

        protected Parameter(final String name)
        {
            synchronized (this)
            {
                this.name = name;
                m_num_parameters++;
                // Grows to exactly the new count. With seven constants, the sixth pushes the count
                // to 6 against a length of 5, so a 6-slot array receives the five old entries and
                // the new one at index 5; the seventh repeats this with 7 slots.
                if (m_parameters.length < m_num_parameters) {
                    Parameter[] old = m_parameters;
                    m_parameters = new Parameter[m_num_parameters];
                    System.arraycopy(old, 0, m_parameters, 0, old.length);
                }
                m_parameters[m_num_parameters - 1] = this;
            }
        }

        public String toString()
        {
            return name;
        }

        public int hashCode()
        {
            return name.hashCode();
        }

        public boolean equals(Object other)
        {
            // Any Parameter subclass with the same name is equal to this one, since only the names
            // are compared.
            if ((other == null) || !(other instanceof Parameter))
                return false;

            return name.equals(((Parameter) other).name);
        }
    }

    /**
     * Datensatz mit allen gesetzten Verbindungseigenschaften
     */
    protected Properties m_properties = new Properties();

    // ****************************************************
    // * Interne Routinen zum Lesen und Setzen der Verbindungsdaten
    // *
    // ****************************************************

    protected final void setProperty(String key, String value)
    {
        // Removing first and then adding only non-null values turns a null value into a deletion;
        // Properties, being a Hashtable, rejects null values, so the check also keeps setProperty
        // from throwing NullPointerException.
        if (m_properties.get(key) != null)
        {
            m_properties.remove(key);
        }
        if (value != null)
        {
            m_properties.setProperty(key, value);
        }
    }

    protected final String getProperty(String key)
    {
        return m_properties.getProperty(key);
    }

    // ***********************************************************
    // * Konstruktoren und Init-Routinen
    // *
    // ***********************************************************
    public JdbcConnectionProperties()
    {
        super();
    }

    /**
     * @param p_properties Verbindungsparametern
     */
    public JdbcConnectionProperties(Properties p_properties)
    {
        super();
        // Copies only the table's own keys, not the given object's defaults. Each key must be a
        // String or the cast throws ClassCastException, and a key whose value is not a String is
        // left out unless the given object's defaults supply a value for it.
        Enumeration keys = p_properties.keys();
        String key;
        while (keys.hasMoreElements())
        {
            key = (String) keys.nextElement();
            setProperty(key, p_properties.getProperty(key));
        }
    }

    /**
     * @param p_username
     * @param p_password
     * @param p_url
     * @param p_drivername
     */
    public JdbcConnectionProperties(
        String p_username,
        String p_password,
        String p_url,
        String p_drivername)
    {
        super();
        // A null argument leaves that key unset rather than storing null.
        setProperty(Parameter.USER.name, p_username);
        setProperty(Parameter.PASSWD.name, p_password);
        setProperty(Parameter.URL.name, p_url);
        setProperty(Parameter.DRIVERNAME.name, p_drivername);
    }

    public JdbcConnectionProperties(
        String p_username,
        String p_password,
        String p_url,
        String p_drivername,
        String p_fixedCatalog,
        String p_fixedSchema)
    {
        super();
        setProperty(Parameter.USER.name, p_username);
        setProperty(Parameter.PASSWD.name, p_password);
        setProperty(Parameter.URL.name, p_url);
        setProperty(Parameter.DRIVERNAME.name, p_drivername);
        // Same as the four-argument constructor plus the fixed catalog and schema, each skipped
        // when null.
        setProperty(Parameter.FIXED_CATALOG.name, p_fixedCatalog);
        setProperty(Parameter.FIXED_SCHEMA.name, p_fixedSchema);
    }

    /**
     * Return a clone of this object
     * 
     * @see java.lang.Object#clone()
     */
    public Object clone()
    {
        // Copies the entries into a fresh map through the Properties constructor, so later changes
        // to the clone do not reach this object.
        return new JdbcConnectionProperties(m_properties);
    }

    /**
     * @return Returns the userName.
     */
    public String getUserName()
    {
        return getProperty(Parameter.USER.name);
    }

    /**
     * @param user The userName to set.
     */
    public void setUserName(String user)
    {
        setProperty(Parameter.USER.name, user);
    }

    /**
     * @return Returns the password.
     */
    public String getPassword()
    {
        return getProperty(Parameter.PASSWD.name);
    }

    /**
     * @param password The password to set.
     */
    public void setPassword(String password)
    {
        setProperty(Parameter.PASSWD.name, password);
    }

    /**
     * @return Returns the url.
     */
    final public String getURL()
    {
        return getProperty(Parameter.URL.name);
    }

    /**
     * @param url The url to set.
     */
    final public void setURL(String url)
    {
        setProperty(Parameter.URL.name, url);
    }

    /**
     * @return Returns the driverName.
     */
    final public String getDriverName()
    {
        return getProperty(Parameter.DRIVERNAME.name);
    }

    /**
     * @param driverName The driverName to set.
     */
    final public void setDriverName(String driverName)
    {
        setProperty(Parameter.DRIVERNAME.name, driverName);
    }

    /**
     * @return Returns the fixed catalog.
     */
    final public String getFixedCatalog()
    {
        return getProperty(Parameter.FIXED_CATALOG.name);
    }

    /**
     * @param fixedCatalog The fixed catalog to set.
     */
    final public void setFixedCatalog(String fixedCatalog)
    {
        setProperty(Parameter.FIXED_CATALOG.name, fixedCatalog);
    }


    /**
     * @return Returns the fixed schema.
     */
    final public String getFixedSchema()
    {
        return getProperty(Parameter.FIXED_SCHEMA.name);
    }

    /**
     * @param fixedSchema The fixed schema to set.
     */
    final public void setFixedSchema(String fixedSchema)
    {
        setProperty(Parameter.FIXED_SCHEMA.name, fixedSchema);
    }
    
    // ************************************************************
    // * Eigene Implementierung der Methoden hashCode und equals
    // *
    // ************************************************************
    /**
     * @see java.lang.Object#hashCode()
     */
    public int hashCode()
    {
        String value;
        Parameter p;
        StringBuffer sb = new StringBuffer();
        // Concatenates the values of the registered parameters in registration order, skipping
        // unset ones; keys outside the registry do not affect the hash. For example, user "u" and
        // URL "jdbc:x" with nothing else set give the string "ujdbc:x", whose String hash is
        // returned.
        for (int i = 0; i < Parameter.m_num_parameters; i++) {
            p = Parameter.m_parameters[i];
            if (p != null) {
                value = m_properties.getProperty(p.name);
                if (value != null)
                    sb.append(value);
            }//if not null
        }//for all params
        return sb.toString().hashCode();
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object other)
    {
        if (other == null || !(other instanceof JdbcConnectionProperties))
            return false;
        if (other == this)
            return true;

        JdbcConnectionProperties obj = (JdbcConnectionProperties) other;

        // Equal sizes plus a matching value for every key of this map means the two maps hold the
        // same entries; without the size test, extra keys in the other object would go unnoticed.
        if (m_properties.size() != obj.m_properties.size())
            return false;

        boolean is_equal = true;
        Enumeration keys = m_properties.keys();
        // The loop stops at the first mismatch, because continue rechecks is_equal in the loop
        // condition.
        while (keys.hasMoreElements() && is_equal)
        {
            String key = (String) keys.nextElement();
            String value1 = m_properties.getProperty(key);
            String value2 = obj.m_properties.getProperty(key);

            if (value1 == null && value2 != null)
            {
                is_equal = false;
                continue;
            } else if (value1 != null && value2 == null)
            {
                is_equal = false;
                continue;
            }

            if (!value1.equals(value2))
                is_equal = false;
        }

        return is_equal;
    }
}
