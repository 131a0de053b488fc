package com.sap.ip.bi.util;

import com.sap.ip.bi.base.service.resource.ResourceException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Utility Class to convert byte array to properties.
 *
 */
public class PropertiesUtils
{
    /**
     * Prevent instantiation
     */
    private PropertiesUtils()
    {
    }

    /**
     * Converts the passed byte[] to properties. The byte array must contain
     * a Java properties file for that the Properties class can parse.
     * 
     * @param byteArray byte[] to convert to properties.
     * @return the properties which are generated out of the byte[].
     * @exception ResourceException - if an I/O error occures.
     */
    public static Properties convertToProperties(byte[] byteArray)
    { 
        ByteArrayInputStream inputStream = new ByteArrayInputStream(byteArray);
        Properties properties = new Properties();
        try
        {
            properties.load(inputStream);
        }
        catch (IOException ioe)
        {
            // The bytes are decoded with the platform default charset only to pass them as the
            // message argument of ResourceException.
            String byteArrayString = new String(byteArray);
            throw new ResourceException(PropertiesUtils.class, "0001", new Object[] {byteArrayString } , ioe);
        }
        return properties;
    }

    /**
     * Sets the passed properties key and value if there are both members.
     * 
     * @param properties <code>Properties</code> to set value.
     * @param name Name of the property to set.
     * @param value String for property to set. 
     */
    public static void setProperty(Properties properties, String name, String value)
    {
        // Properties rejects null keys and values, so a missing name or value is skipped without
        // notice.
        if(name != null && value != null)
        {
            properties.setProperty(name, value);
            
        }
    }
}
