package com.sap.ip.bi.sdk.dac.connector.odbo;

import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.torberel.connector.connection.IConnectionSpec;
import com.torberel.connector.connection.IConnectionSpecMetaData;

import java.util.Properties;
import java.util.Set;

import javax.resource.spi.ConnectionRequestInfo;

/**
 * Connection properties offered through the connector framework's IConnectionSpec; storage and
 * equality come from OdboConnectionProperties.
 */
public class OdboConnectionSpec extends OdboConnectionProperties
    implements
        IConnectionSpec, ConnectionRequestInfo
{
    /** handle to the log location */  
    private static final Location loc = Location.getLocation( OdboConnectionSpec.class.getName() );

    /** handle to the log category */
    private static final Category cat = BILoggingSetup.CONNECTION.getCategory();
    
    public OdboConnectionSpec () {
        super();
    }
    
    public OdboConnectionSpec ( Properties properties ) {
        super(properties);
        loc.entering( "OdboConnectionSpec(Properties properties)" );
        loc.exiting();
    }
    
    public OdboConnectionSpec (    
            String userName,
            String passwd,
            String connString,
            String language)
    {
        // Sets the same four settings as the superclass constructor; a null argument leaves that
        // property unset.
        loc.entering( "OdboConnectionSpec(" +
        	    "        String userName," +
        	    "        String passwd," + 
        	    "        String connString," + 
        	    "        String language)" );
        setProperty( OdboConnectionProperties.Parameter.USER.name, userName);    
        setProperty( OdboConnectionProperties.Parameter.PASSWD.name, passwd);    
        setProperty( OdboConnectionProperties.Parameter.CONNSTR.name, connString);
        setProperty( OdboConnectionProperties.Parameter.LANGUAGE.name, language);
        loc.exiting();
    }

    /**
     * Get all the properties in this ConnectionSpec.
     *
     * @return the set of name-value entries of all properties.
     */
    public Set getAllConnectionProperties()
    {
        // A live view of the stored entries, so changes made through it affect this spec directly.
        return m_properties.entrySet();
    }

    /**
     * Retrieve the ConnectionSpecMetaData.
     * To support discovery phase of building ConnectionSpec,
     * a ConnectionSpecMetaData will be provided by ConnectionSpec.
     *
     * @return a new ConnectionSpecMetaData.
     */
    public IConnectionSpecMetaData
    retrieveConnectionSpecMetaData()
    {
    	// A new meta data object on every call.
    	return new OdboConnectionSpecMetaData();
    }

    /**
     * Gets a property's value
     *
     * @return the property's value, null if it is not set
     */
    public Object
    getPropertyValue(String propertyName)
    {
        return getProperty(propertyName);
    }

    /**
     * Sets a property's value; a null value removes the property
     */
    public void
    setPropertyValue(
    	String propertyName,
    	Object propertyValue)
    {
        // Non-String values are stored in their toString() form.
        setProperty(
        	propertyName,
        	propertyValue == null ? null : propertyValue.toString());
    }

}
