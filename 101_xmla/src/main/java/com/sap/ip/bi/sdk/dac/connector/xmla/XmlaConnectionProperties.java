package com.sap.ip.bi.sdk.dac.connector.xmla;

import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionConstants;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Properties;

import javax.resource.cci.ConnectionSpec;
import javax.resource.spi.ConnectionRequestInfo;

/**
 * This class provides access to the properties set either by the administrator
 * of the server system (stored under a particular configuration) or by the user
 * themselves.
 */
public class XmlaConnectionProperties implements ConnectionSpec, ConnectionRequestInfo, Serializable, Cloneable {
    
    //Static variables used for tracing and logging.
    private static final Location loc;
    private static final Category cat;
    
    static {
        loc = Location.getLocation(XmlaConnectionProperties.class.getName());
        cat = BILoggingSetup.CONNECTION.getCategory();
    }

    /**
     * Empty constructor.
     */
    public XmlaConnectionProperties() {
    }

    /**
     * Constructs a <code>XmlaConnectionProperties</code> from the specified
     * <code>Properties</code>.
     * 
     * @param inProperties
     *            the property set that will be used
     */
    public XmlaConnectionProperties(Properties inProperties) {
        // Only the table's own entries are copied, not its defaults. A non-String key throws
        // ClassCastException.
        for (Enumeration keys = inProperties.keys(); keys.hasMoreElements();) {
            String strKey = (String) keys.nextElement();
            setProperty(strKey, inProperties.getProperty(strKey));
        }
    }

    /**
     * Constructs a <code>XmlaConnectionProperties</code> with the specified
     * values.
     * 
     * @param username
     *            the name used to login to the server
     * @param password
     *            the password of the user
     * @param language
     *            the language to use with the connection
     * @param url
     *            the URL to connect to
     * @param datasource
     *            the data source name to use
     * @param statefulness
     *            the statefulness to use
     * @param logonmethod
     *            the logon method to use
     * @param timeout
     *            the timeout value to use
     */
    public XmlaConnectionProperties(String username, String password, String language, 
    		String url, String datasource, String statefulness, 
    		String logonmethod, String timeout){
    	loc.entering();
    	// The literal word "password" is logged in place of the real password.
    	loc.infoT(cat, new StringBuilder("XmlaConnectionProperties.Constructor(").append(username)
    			.append(",").append("password")
    			.append(",").append(language)
    			.append(",").append(url)
    			.append(",").append(datasource)
    			.append(",").append(statefulness)
    			.append(",").append(logonmethod)
    			.append(",").append(timeout)
    			.toString());
        setProperty(XmlaConnectionProperties.Parameter.USER.name, username);
        setProperty(XmlaConnectionProperties.Parameter.PASSWD.name, password);
        setProperty(XmlaConnectionProperties.Parameter.LANGUAGE.name, language);
        setProperty(XmlaConnectionProperties.Parameter.URL.name, url);
        setProperty(XmlaConnectionProperties.Parameter.DATASOURCE.name, datasource);
        setProperty(XmlaConnectionProperties.Parameter.STATEFULNESS.name, statefulness);
        setProperty(XmlaConnectionProperties.Parameter.LOGONMETHOD.name, logonmethod);
        setProperty(XmlaConnectionProperties.Parameter.TIMEOUT.name, timeout);
        loc.exiting();
    }

    /**
     * The parameters that may be used to create a <code>XmlaConnectionProperties</code>
     * object. These parameters are to be used with the derived classes so that
     * a parameter is valid. If a case is introduced where a particular
     * connection property has the same name but is not used for the same purpose
     * (that is <code>USER</code> for Oracle meaning something different to the use
     * for MSS), then a second constant to allow it to be treated distinctly
     * should be introduced to keep the conceptual split of properties for each
     * connection.
     */
    public static class Parameter implements Serializable {

        /** All of the currently defined parameters */
        protected static Parameter[] m_parameters = new Parameter[7];

        /**
         * These constants must stay after m_parameters, because each constructor writes into that
         * array during class initialisation.
         */
        public final static Parameter USER = new Parameter(BIConnectionConstants.USERNAME.toString());
        public final static Parameter PASSWD = new Parameter(BIConnectionConstants.PASSWORD.toString());
        public final static Parameter LANGUAGE = new Parameter(BIConnectionConstants.LANGUAGE.toString());
        // Xmla Specific Params
        public final static Parameter URL = new Parameter(XmlaConnectionConstants.URL.toString());
        public final static Parameter DATASOURCE = new Parameter(XmlaConnectionConstants.DATA_SOURCE.toString());
        public final static Parameter STATEFULNESS = new Parameter(XmlaConnectionConstants.STATEFULNESS.toString());
        public final static Parameter LOGONMETHOD = new Parameter(XmlaConnectionConstants.LOGONMETHOD.toString());
        public final static Parameter TIMEOUT = new Parameter(XmlaConnectionConstants.TIMEOUT.toString());

        /** The current number of defined parameters */
        private static int m_num_parameters = 0;
        
        /** The internal name of the parameter */
        public final String name;

        /**
		 * Constructs a new parameter with the given name and registers it
		 * in the list of defined parameters.
		 */
        protected Parameter(String inName) {
			// Parameters register themselves in creation order, so the array index follows
			// declaration order.
			synchronized (this) {        		
				this.name = inName;
				m_num_parameters++;
				
				// resize internal array if too small
				if (m_parameters.length < m_num_parameters) {
					Parameter[] tmp = m_parameters;
					m_parameters = new Parameter[m_num_parameters];
					System.arraycopy(tmp, 0, m_parameters, 0, tmp.length);
				}
				m_parameters[m_num_parameters-1] = this;
			}
		}
        
        /**
		 * Returns the name of this parameter in plain <CODE>String</CODE>
		 * form.
		 * 
		 * @return the name of this parameter
		 */
		public String toString() {
		    return this.name;
		}
		
		/**
		 * Returns the <CODE>Parameter</CODE>'s hashcode. This method simply
		 * returns the hashcode of the name.
		 * 
		 * @return the <CODE>Parameter</CODE>'s hashcode
		 */
		public int hashCode() {
		    // Hashcode and equals both depend only on the name, so two Parameter objects with the
		    // same name are interchangeable.
		    return this.name.hashCode();
		}
		
		/**
		 * Compares this parameter to another object. If the other object is
		 * a <CODE>Parameter</CODE> and have the same name, it returns <CODE>true</CODE> 
		 * otherwise <CODE>false</CODE>.
		 * 
		 * @param arg the object to compare to
		 * @return <code>true</code> if this <CODE>Parameter</CODE> equals
		 *		   the other object, otherwise <code>false</code>
		 *
		 */
		public boolean equals(Object arg) {
		    if (arg == null || !(arg instanceof Parameter)) {
		        return false;
		    }
		    
		    return this.name.equals(((Parameter) arg).name);
		}
    }

    /** The actual properties */
    protected Properties m_properties = new Properties();

    /**
     * Sets the value of the specified property.
     * 
     * @param key
     *            the key whose value is to be set
     * @param value
     *            the value to place at that location
     */
    protected final void setProperty(String key, String value) {
        // never trace the password value
        String tracedValue = Parameter.PASSWD.name.equals(key) ? "********" : value;
        // The password value is masked in the trace; every other value is traced as given.
        loc.entering("setProperty("+ key + "," + tracedValue + ")");
        // The old value is removed first, so a null value leaves the key absent instead of storing
        // null, which Properties cannot hold.
        if (m_properties.get(key) != null) {
            m_properties.remove(key);
        }
        
        if (value != null) {
            m_properties.setProperty(key, value);
        }
        loc.exiting();
    }

    /**
     * Gets the value of the specified property.
     * 
     * @param key
     *            the key whose value is to be returned
     * @return the value that is set at that location
     */
    protected final String getProperty(String key) {
        // Returns null for any unset key, including one cleared by passing null to setProperty.
        return m_properties.getProperty(key);
    }

    /**
     * Returns a cloned instance of this connection properties. This is used as
     * a means of getting a fresh instance of the properties for use by the
     * connection objects without changing the ones specified by the user.
     * 
     * @return a copy of these connection properties
     */
    public Object clone() {
        // The copy has its own Properties table, so later setter calls on either object do not
        // affect the other.
        return new XmlaConnectionProperties(m_properties);
    }
    
    /**
     * Gets the user name of the connection.
     * 
     * @return the user name of the connection
     */
    public String getUserName() {
        return getProperty(Parameter.USER.name);
    }
    
    /**
     * Sets the user name value to use with the connection.
     * 
     * @param userName
     *            the user name to use
     */
    public void setUserName(String userName) {
        setProperty(Parameter.USER.name, userName);
    }
    
    /**
     * Gets the password of the connection.
     * 
     * @return the password for the user
     */
    public String getPassword() {
        return getProperty(Parameter.PASSWD.name);
    }
    
    /**
     * Sets the password of the user associated with this connection.
     * 
     * @param password
     *            the password of the user
     */
    public void setPassword(String password) {
        setProperty(Parameter.PASSWD.name, password);
    }
    
    /**
     * Returns the language code of this connection.
     * 
     * @return language the language code specified in these connection
     *         properties
     */
    public String getLanguage() {
        return getProperty(Parameter.LANGUAGE.name);
    }
    
    /**
     * Sets the language used with this connection.
     * 
     * @param language
     *            the language to be used
     */
    public void setLanguage(String language) {
        setProperty(Parameter.LANGUAGE.name, language);
    }
    
    /**
     * Gets the URL for this connection.
     * 
     * @return the URL
     */
    public final String getURL() {
        return getProperty(Parameter.URL.name);
    }
    
    /**
     * Sets the URL for this connection.
     * 
     * @param url
     *            the URL to use with this connection.
     */
    public final void setURL(String url) {
        setProperty(Parameter.URL.name, url);
    }

    /**
     * Gets the DataSource name for this connection.
     * 
     * @return the DataSource name
     */
    public final String getDataSource() {
        return getProperty(Parameter.DATASOURCE.name);
    }
    
    /**
     * Sets the DataSource name for this connection.
     * 
     * @param datasource
     *            the DataSource name to use with this connection.
     */
    public final void setDataSource(String datasource) {
        setProperty(Parameter.DATASOURCE.name, datasource);
    }
    
    /**
     * Gets the statefullness for this connection.
     * 
     * @return the statefullness
     */
    public String getStatefulness() {
        return getProperty(Parameter.STATEFULNESS.name);
    }

    /**
     * Sets the statefullness for this connection.
     * 
     * @param statefulness
     *            the statefullness to use with this connection.
     */
    public void setStatefulness(String statefulness) {
        setProperty(Parameter.STATEFULNESS.name, statefulness);
    }

    /**
     * Gets the logonmethod for this connection.
     * 
     * @return the logonmethod
     */
    public String getLogonmethod() {
        return getProperty(Parameter.LOGONMETHOD.name);
    }

    /**
     * Sets the logonmethod for this connection.
     * 
     * @param logonmethod
     *            the logonmethod to use with this connection.
     */
    public void setLogonmethod(String logonmethod) {
        setProperty(Parameter.LOGONMETHOD.name, logonmethod);
    }
    
    /**
     * Gets the timeout value for this connection.
     * 
     * @return the timeout value
     */
    public String getTimeout() {
        return getProperty(Parameter.TIMEOUT.name);
    }

    /**
     * Sets the timeout value for this connection.
     * 
     * @param timeout
     *            the timeout value to use with this connection.
     */
    public void setTimeout(String timeout) {
        setProperty(Parameter.TIMEOUT.name, timeout);
    }

    /**
	 * Computes the hashcode of these <CODE>ConnectionProperties</CODE> by
	 * simply appending all property values for all known 
	 * {@link Parameter}s
	 * and generating the hashcode of the resulting <CODE>String</CODE>.
	 * 
	 * @return the <CODE>ConnectionProperties</CODE>' hashcode
	 */
	public int hashCode() {
		// Only values stored under registered Parameter names can contribute, and keys are not
		// included. Equal property sets therefore always produce equal hashcodes.
		StringBuffer result = new StringBuffer();
		
		for (int i = 0 ; i < Parameter.m_num_parameters; ++i) {
			Parameter current = Parameter.m_parameters[i];
			
			if (current != null) {
				String value = this.m_properties.getProperty(current.name);
				
				if (value != null) {
					result.append(value);
				}
			}
		}
		
		return result.toString().hashCode();
	}
	
	/**
	 * Compares these connection properties to another object. The parameter
	 * must be a <CODE>ConnectionProperties</CODE> that has exactly the same
	 * set of attributes and corresponding values as these ones. If any both
	 * these conditions are not fulfilled, <CODE>false</CODE> is returned.
	 *  
	 * @param arg the object to compare against
	 * @return <code>true</code> if this <CODE>ConnectionProperties</CODE> 
	 *         equals the other object, otherwise <code>false</code>
	 * @see Parameter
	 */
	public boolean equals(Object arg) {
		if (arg == null || !(arg instanceof XmlaConnectionProperties)) {
			return false;
		}
		
		// Quick case in case we compare ourselves
		if (arg == this) {
			return true;
		}
		
		XmlaConnectionProperties other = (XmlaConnectionProperties) arg;

		// If they have different number of properties, ...
		if (this.m_properties.size() != other.m_properties.size()) {
			// ...they can't be equal
			return false;
		}
		
		// There's definitely no point in continuing once we encounter the
		// first discrepancy
		boolean isEqual = true;
		Enumeration keys = this.m_properties.keys();
		
		while (keys.hasMoreElements()
			   && isEqual) {
			
			String key = (String) keys.nextElement();
			String value1 = this.m_properties.getProperty(key);
			String value2 = other.m_properties.getProperty(key);
			
			if (value1 == null && value2 != null) {
				isEqual = false;
			}
			else if (value1 != null && value2 == null) {
				isEqual = false;
			}
			else if (!value1.equals(value2)) {
				isEqual = false;
			}
		}
		
		return isEqual;
	}
}
