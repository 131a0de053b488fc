package com.sap.ip.bi.base.service.xml;

import com.sap.ip.bi.base.lifecycle.DeprecationManager;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.objectfactory.objecttypeaccess.ObjectFactory;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * Use this factory to create DomReaders and Writers.
 */
public class DomReaderWriterFactory
{
    /**
     * Constructs an instance of {@link IDomWriter}.
     * 
     * @param objectFactory The {@link IObjectFactory}.
     * @param rootTagName The root tag name. An DomWriter always has one root tag.
     * 
     * @deprecated Use the same method without object factory instead.
     * @return The DomWriter
     */
    @Deprecated
    public static IDomWriter createDomWriter(IObjectFactory objectFactory, String rootTagName)
    {
        // Check for deprecated class usage.
        DeprecationManager.checkObjectFactoryUsage();
        // Create DomWriter
        IDomWriterObjectDescription desc = (IDomWriterObjectDescription)(IDomWriter.OBJECT_FACTORY_OBJECT_TYPE.createServiceDescription());
        // objectFactory is not used. Apart from the deprecation check, this gives the same result
        // as createDomWriter(rootTagName).
        desc.setRootTagName(rootTagName);

        return (IDomWriter)ObjectFactory.createObject(desc);
    }

    /**
     * Constructs an instance of {@link IDomWriter}.
     * 
     * @param rootTagName The root tag name. An DomWriter always has one root tag.
     * 
     * @return The DomWriter
     */
    public static IDomWriter createDomWriter(String rootTagName)
    {
        // Create DomWriter
        IDomWriterObjectDescription desc = (IDomWriterObjectDescription)(IDomWriter.OBJECT_FACTORY_OBJECT_TYPE.createServiceDescription());
        desc.setRootTagName(rootTagName);

        return (IDomWriter)ObjectFactory.createObject(desc);
    }

    /**
     * Constructs an instance of {@link IDomReader}.
     * 
     * @param objectFactory The {@link IObjectFactory}.
     * @param inputStream The xml to be parsed.
     * @param rootTagName The root tag name. The stream must begin with the root tag.
     * 
     * @deprecated Use the same method without object factory instead.
     * @return The DomReader
     */
    @Deprecated
    public static IDomReader createDomReader(IObjectFactory objectFactory,
        InputStream inputStream, String rootTagName)
    {
        // Check for deprecated class usage.
        DeprecationManager.checkObjectFactoryUsage();
        // Create DomReader
        IDomReaderObjectDescription desc = (IDomReaderObjectDescription)(IDomReader.OBJECT_FACTORY_OBJECT_TYPE.createServiceDescription());
        // objectFactory is not used here either, so the result matches the overload without it.
        desc.addRootTagName(rootTagName);
        desc.setInput(inputStream);

        return (IDomReader)ObjectFactory.createObject(desc);
    }

    /**
     * Constructs an instance of {@link IDomReader}.
     * 
     * @param inputStream The xml to be parsed.
     * @param rootTagName The root tag name. The stream must begin with the root tag.
     * 
     * @return The DomReader
     */
    public static IDomReader createDomReader(InputStream inputStream, String rootTagName)
    {
        // Create DomReader
        IDomReaderObjectDescription desc = (IDomReaderObjectDescription)(IDomReader.OBJECT_FACTORY_OBJECT_TYPE.createServiceDescription());
        desc.addRootTagName(rootTagName);
        desc.setInput(inputStream);

        return (IDomReader)ObjectFactory.createObject(desc);
    }

    /**
     * Constructs an instance of {@link IDomReader}.
     * 
     * @param objectFactory The {@link IObjectFactory}.
     * @param inputStream The xml to be parsed.
     * @param supportsRemoval TRUE to support remove() functionality in iterators
     * @param supportsRestart TRUE to support restart() functionality in iterators
     * @param rootTagName The root tag name. The stream must begin with the root tag.
     * 
     * @deprecated Use the same method without object factory instead.
     * @return The DomReader
     */
    @Deprecated
    public static IDomReader createDomReader(IObjectFactory objectFactory,
        InputStream inputStream, boolean supportsRestart, boolean supportsRemoval, String rootTagName)
    {
        // Check for deprecated class usage.
        DeprecationManager.checkObjectFactoryUsage();
        // Create DomReader
        IDomReaderObjectDescription desc = (IDomReaderObjectDescription)(IDomReader.OBJECT_FACTORY_OBJECT_TYPE.createServiceDescription());
        desc.addRootTagName(rootTagName);
        desc.setInput(inputStream);
        // The signature takes supportsRestart before supportsRemoval, the reverse of the javadoc
        // order, so positional callers must follow the signature.
        desc.setSupportsRemoval(supportsRemoval);
        desc.setSupportsRestart(supportsRestart);
        return (IDomReader)ObjectFactory.createObject(desc);
    }

    /**
     * Constructs an instance of {@link IDomReader}.
     * 
     * @param inputStream The xml to be parsed.
     * @param supportsRemoval TRUE to support remove() functionality in iterators
     * @param supportsRestart TRUE to support restart() functionality in iterators
     * @param rootTagName The root tag name. The stream must begin with the root tag.
     * 
     * @return The DomReader
     */
    public static IDomReader createDomReader(InputStream inputStream,
        boolean supportsRestart, boolean supportsRemoval, String rootTagName)
    {
        // Create DomReader
        IDomReaderObjectDescription desc = (IDomReaderObjectDescription)(IDomReader.OBJECT_FACTORY_OBJECT_TYPE.createServiceDescription());
        desc.addRootTagName(rootTagName);
        desc.setInput(inputStream);
        // Parameter order is restart then removal, as in the signature, not the javadoc order.
        desc.setSupportsRemoval(supportsRemoval);
        desc.setSupportsRestart(supportsRestart);

        return (IDomReader)ObjectFactory.createObject(desc);
    }

    /**
     * Convenience method to create a DomReader out of a String.
     * 
     * @param string The xml to be parsed.
     * @param rootTag The root tag name.
     * @return The DomReader
     */
    public static IDomReader createDomReader(String string, String rootTag)
    {
        // Both iterator features are off: no restart() and no remove().
        return createDomReader(string, false, false, rootTag);
    }

    /**
     * Convenience method to create a DomReader out of a String.
     * The XML declaration is set to (or added with) utf-8 encoding.
     * 
     * @param string The xml to be parsed.
     * @param rootTag The root tag name.
     * @return The DomReader
     */
    public static IDomReader createDomReader(String string,
        boolean supportsRestart, boolean supportsRemoval, String rootTag)
    {
        ByteArrayInputStream inputStream = null;
        String xmlStart = "<?xml version=\"1.0\" encoding=\"";
        // Only this exact spelling of the declaration start is matched: version 1.0, double quotes
        // and single spaces. A null string throws NullPointerException here.
        int xmlStartIndex = string.indexOf(xmlStart);
        if(xmlStartIndex >= 0)
        {
            // pos is the first character of the encoding value. For example, in <?xml
            // version="1.0" encoding="ISO-8859-1"?><a/>, pos is 30 and posEnd is 40.
            int pos = xmlStartIndex + xmlStart.length();
            // If no closing quote follows, posEnd is -1 and the substring call below throws
            // StringIndexOutOfBoundsException.
            int posEnd = string.indexOf("\"", pos);
            String utfEncoded = "utf-8";
            try
            {
                // The bytes below are produced as UTF-8, so the declared encoding must say utf-8
                // or the parser would decode them with the old charset. The example becomes <?xml
                // version="1.0" encoding="utf-8"?><a/>.
                string = string.substring(0, pos) + utfEncoded + string.substring(posEnd);
                inputStream = new ByteArrayInputStream(string.getBytes(utfEncoded));
            }
            catch (UnsupportedEncodingException e)
            {
                // UTF-8 support is required of every Java platform, so this platform-default
                // fallback is not reached in practice.
                inputStream = new ByteArrayInputStream(string.getBytes());
            }
        }
        else
        {
            // With no matching declaration, one naming utf-8 is prepended so that it agrees with
            // the bytes produced below.
            String utfEncoding = "<?xml version=\"1.0\" encoding=\"utf-8\" ?>\n" + string;
            try
            {
                // Same encoding as the declaration written one line above.
                inputStream = new ByteArrayInputStream((utfEncoding).getBytes("utf-8"));
            }
            catch (UnsupportedEncodingException e)
            {
                inputStream = new ByteArrayInputStream(utfEncoding.getBytes());
            }
        }
        // The stream now holds UTF-8 bytes whose declaration names utf-8.
        return createDomReader(inputStream, supportsRestart, supportsRemoval, rootTag);
    }

    /**
     * Convenience method to create a DomReader out of a String.
     * 
     * @param objectFactory The {@link IObjectFactory}.
     * @param string The xml to be parsed.
     * @param rootTag The root tag name.
     * @return The DomReader
     */
    public static IDomReader createDomReader(IObjectFactory objectFactory,
        String string, boolean supportsRestart, boolean supportsRemoval, String rootTag)
    {
        // Check for deprecated class usage.
        DeprecationManager.checkObjectFactoryUsage();
        // objectFactory is ignored. After the deprecation check, this delegates to the overload
        // without it.
        return createDomReader(string, supportsRestart, supportsRemoval, rootTag);
    }
}
