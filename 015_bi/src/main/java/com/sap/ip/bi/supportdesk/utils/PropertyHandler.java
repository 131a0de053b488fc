package com.sap.ip.bi.supportdesk.utils;

import java.io.IOException;
import java.util.Properties;

/**
 * Central access class for the SupportDesk Property-File
 * 
 */
public class PropertyHandler {

    private static PropertyHandler propertyHandlerSingleton = null;

    private final Properties properties = new Properties();

    /**
     * Returns the (singleton) PropertyHandler instance
     * 
     * @return the (singleton) PropertyHandler instance
     */
    public static PropertyHandler getPropertyHandler() {
        // Created on the first call; later calls return the same instance.
        if (propertyHandlerSingleton == null) {
            propertyHandlerSingleton = new PropertyHandler();
        }
        return propertyHandlerSingleton;
    }

    private PropertyHandler() {
        super();
        try {
            // The resource is resolved relative to this class's package. If reading fails, the set
            // keeps whatever was loaded, and lookups of missing keys return null.
            properties.load(getClass().getResourceAsStream("supportdesk.properties"));
        } catch (IOException e) {
            //do nothing
        }
    }

    /**
     * Gets the property with the given name
     * 
     * @param key the key
     * @return the property value
     */
    public Object getProperty(final String key) {
        return properties.get(key);
    }
}
