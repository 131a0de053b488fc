package com.sap.ip.bi.sdk.dac.connector.xmla;

import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.torberel.connector.connection.IConnectionSpec;
import com.torberel.connector.connection.IConnectionSpecMetaData;

import java.util.Properties;
import java.util.Set;

import javax.resource.spi.ConnectionRequestInfo;

/**
 * A <code>XmlaConnectionSpec</code> implements a <code>ConnectionSpec</code>.
 */
public class XmlaConnectionSpec extends XmlaConnectionProperties
        implements IConnectionSpec, ConnectionRequestInfo {
    
    //Location and Category added for tracing and logging.
    private static final Location loc;
    private static final Category cat;
    
    static {
        loc = Location.getLocation(XmlaConnectionSpec.class.getName());
        cat = BILoggingSetup.CONNECTION.getCategory();
    }

    /**
     * Constructor.
     */
    public XmlaConnectionSpec() {
    }

    /**
     * Constructs a XmlaConnectionSpec from the specified Properties.
     * 
     * @param inProperties
     *            the properties to be copied
     */
    public XmlaConnectionSpec(Properties inProperties) {
        super(inProperties);
    }

    /**
     * Constructs a XmlaConnectionSpec with the specified values.
     * 
     * @param userName
     *            the user name to be used
     * @param passwd
     *            the password of the user for this connection
     * @param language
     *            the language to use with the connection
     * @param url
     *            the URL to connect to
     * @param datasource
     *            the data source to access
     * @param statefulness
     *            the statefulness to use
     * @param logonmethod
     *            the logon method to use
     * @param timeout
     *            the timeout value to use
     */
    public XmlaConnectionSpec(String userName, String passwd, String language,
            String url, String datasource, String statefulness,
            String logonmethod, String timeout) {
        loc.entering();
        // As in the superclass, the literal word "password" is logged instead of the real
        // password.
        loc.infoT(cat, new StringBuilder("XmlaConnectionSpec.Constructor(")
                .append(userName)
                .append(",")
                .append("password").append(",")
                .append(language)
                .append(",")
                .append(url).append(",")
                .append(datasource)
                .append(",")
                .append(statefulness)
                .append(",")
                .append(logonmethod)
                .append(",")
                .append(timeout).toString());

        setProperty(XmlaConnectionProperties.Parameter.USER.name, userName);
        setProperty(XmlaConnectionProperties.Parameter.PASSWD.name, passwd);
        setProperty(XmlaConnectionProperties.Parameter.LANGUAGE.name, language);
        setProperty(XmlaConnectionProperties.Parameter.URL.name, url);
        setProperty(XmlaConnectionProperties.Parameter.DATASOURCE.name, datasource);
        setProperty(XmlaConnectionProperties.Parameter.STATEFULNESS.name, statefulness);
        setProperty(XmlaConnectionProperties.Parameter.LOGONMETHOD.name, logonmethod);
        setProperty(XmlaConnectionProperties.Parameter.TIMEOUT.name, timeout); 
            

        loc.exiting();
    }

    /**
     * Returns all connection properties as a <code>Set</code> of
     * <code>Map.Entry</code>s defined by java.util.Map.
     * 
     * @return a <code>Set</code> of all existing connection properties
     */
    public Set getAllConnectionProperties() {
        // Returns the live entry view of the Properties table, so changes made through the set
        // change this spec.
        return this.m_properties.entrySet();
    }

    /**
     * Returns a <code>IConnectionSpecMetaData</code> that specifies all
     * properties supported.
     * 
     * @return XmlaConnectionSpecMetaData the metadata object for this connection
     */
    public IConnectionSpecMetaData retrieveConnectionSpecMetaData() {
        // A new metadata object on each call. All instances share the static property map and
        // default group.
        return new XmlaConnectionSpecMetaData();
    }

    /**
     * Returns the value of the property with the internal name name, or null if
     * no such property exists.
     * 
     * @return Object the property with the name propertyName
     */
    public Object getPropertyValue(String propertyName) {
        // Always a String or null, since values are stored only as strings.
        return getProperty(propertyName);
    }

    /**
     * Sets the value of that property with the specified name to the specified
     * value.
     * 
     * @param propertyName
     *            the name of the property to set
     * @param propertyValue
     *            the new value of the property
     */
    public void setPropertyValue(String propertyName, Object propertyValue) {
        // never trace the password value
        Object tracedValue = XmlaConnectionProperties.Parameter.PASSWD.name.equals(propertyName)
                ? "********" : propertyValue;
        loc.entering("setPropertyValue(" + propertyName + "," + tracedValue
                + ")");
        // Non-string values are stored through their toString form. A null value removes the
        // property.
        setProperty(propertyName, (propertyValue != null ? propertyValue
                .toString() : null));
        loc.exiting();
    }
}
