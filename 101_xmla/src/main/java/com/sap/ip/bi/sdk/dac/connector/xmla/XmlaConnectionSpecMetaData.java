/*
 * Builds, once at class load, a static map from each XmlaConnectionProperties parameter name to an
 * XmlaConnectionProperty description. It wraps that map in a default XmlaConnectionPropertyGroup.
 * Every instance passes the same shared map and group to the BIConnectionSpecMetaData constructor.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla;

import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionSpecMetaData;
import com.sap.ip.bi.sdk.dac.connector.impl.StringPrimitive;
import com.torberel.connector.connection.IConnectionPropertyGroup;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Represents meta information about connection specifications.
 */
public class XmlaConnectionSpecMetaData extends BIConnectionSpecMetaData {
	
	      
    /** A map of <code>String</code> keys and
     * <code>com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionProperty</code> values*/  
    private static Map m_propertiesMetaData;
    
    static {
    	// This single StringPrimitive instance is used as the type of all eight property entries
    	// below.
    	StringPrimitive StringType = new StringPrimitive(-1, -1, "") ;
    	
    	m_propertiesMetaData = new HashMap();
    	// Keys come from Parameter.toString(), which returns the same name
    	// XmlaConnectionProperties uses as its property key, so the two stay in step.
    	m_propertiesMetaData.put(XmlaConnectionProperties.Parameter.USER.toString(),
			 					new XmlaConnectionProperty(StringType, "User property", true, null, ""));
    	m_propertiesMetaData.put(XmlaConnectionProperties.Parameter.PASSWD.toString(),
	 							new XmlaConnectionProperty(StringType, "User property", true, null, ""));
    	m_propertiesMetaData.put(XmlaConnectionProperties.Parameter.LANGUAGE.toString(),
	 							new XmlaConnectionProperty(StringType, "User property", false, null, ""));
    	m_propertiesMetaData.put(XmlaConnectionProperties.Parameter.URL.toString(),
	 							new XmlaConnectionProperty(StringType, "Connection property", true, null, ""));
    	m_propertiesMetaData.put(XmlaConnectionProperties.Parameter.DATASOURCE.toString(),
	 							new XmlaConnectionProperty(StringType, "Connection property", true, null, ""));
    	m_propertiesMetaData.put(XmlaConnectionProperties.Parameter.STATEFULNESS.toString(),
	 							new XmlaConnectionProperty(StringType, "Connection property", false, null, ""));
    	
        // Create a set of the allowed logon method values
    	Set values = new HashSet();
    	// Only the LOGONMETHOD entry gets a set of allowed values; every other entry passes null
    	// in that position.
    	values.add(XmlaConnectionConstants.LOGONMETHOD_UID.toString());
    	values.add(XmlaConnectionConstants.LOGONMETHOD_SSO.toString());

        // Add logonmethod
    	m_propertiesMetaData.put(XmlaConnectionProperties.Parameter.LOGONMETHOD.toString(),
    						   	 new XmlaConnectionProperty(StringType, "User property", false, values, ""));
    	m_propertiesMetaData.put(XmlaConnectionProperties.Parameter.TIMEOUT.toString(),
			 					new XmlaConnectionProperty(StringType, "Connection property", false, null, ""));
    	
    	// This must run after all eight puts so the group is built from the full map. m_default is
    	// declared after this block without an initializer, so the value assigned here is kept.
    	m_default = new XmlaConnectionPropertyGroup(m_propertiesMetaData);
    	
    }

    /** The default group of this meta data object */
    static IConnectionPropertyGroup m_default;

    /**
     * Creates a BIConnectionSpecMetaData for this connector blade.
     */
    public XmlaConnectionSpecMetaData() {
        // Every instance receives the same static map and group, so entries added to the map later
        // would show up in all instances.
        super( m_propertiesMetaData,  m_default);
    }
}
