package com.sap.ip.bi.base.service.xml;

import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Helper class for implementing IStateSerializer in a separate class.
 * This helps for large state-containing objects.
 * 
 */
public class StateSerializerHelper implements IStateSerializer
{
    /**
     * All reading and writing of state is delegated to this serializer. The helper only adds
     * conversion between strings, streams and DOM around it.
     */
    private final IStateSerializer serializer;
    /**
     * Used for both writers and readers, so the XML this helper writes carries the root tag it
     * expects when reading.
     */
    private final String domRootTagName;
 
    /**
     * Minimal Constructor.
     * @param serializer The serializer to use.
     * @param domRootTagName consumers expect this root tag.
     */
    public StateSerializerHelper(IStateSerializer serializer, String domRootTagName)
    {
        this.serializer = serializer;
        this.domRootTagName = domRootTagName;
    }
    
    /**
     * Constructor.
     * @param serializer The serializer to use.
     * @param domRootTagName consumers expect this root tag.
     * @deprecated Use minimal constructor without the unused {@link IObjectFactory}.
     */
    @Deprecated
    public StateSerializerHelper(IObjectFactory objectFactory, IStateSerializer serializer, String domRootTagName)
    {
        // objectFactory is ignored.
        this(serializer, domRootTagName);
    }

    public String getStateXml(long mode)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        getStateXml(out, mode);
        try
        {
            // UTF-8 support is required of every Java platform, so the catch branch is not
            // reached.
            return out.toString("UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            //will never happen: UTF-8 is Standard
            return "Unsupported Encoding";
        }
    }
    
    public void getStateXml(OutputStream outputStream, long mode)
    {
        IDomWriter domWriter = DomReaderWriterFactory.createDomWriter(domRootTagName);
        writeStateIntoDom(domWriter, mode);
        domWriter.writeXml(outputStream, mode);
    }

    public IDomReader getStateDomReader(long mode)
    {
        IDomWriter domWriter = DomReaderWriterFactory.createDomWriter(domRootTagName);
        writeStateIntoDom(domWriter, mode);
        return domWriter.getReaderAndReset();
    }

    public void setStateByXml(String xml)
    {
        ByteArrayInputStream inputStream = null;
        String xmlStart = "<?xml version=\"1.0\" encoding=\"";
        int xmlStartIndex = xml.indexOf(xmlStart);
        if(xmlStartIndex >= 0)
        {
            int pos = xmlStartIndex + xmlStart.length();
            int posEnd = xml.indexOf("\"", pos);
            String utfEncoded = "utf-8";
            try
            {
                // Same rewrite as in DomReaderWriterFactory: the declared encoding is replaced
                // with utf-8 to match the bytes produced below.
                xml = xml.substring(0, pos) + utfEncoded + xml.substring(posEnd);
                inputStream = new ByteArrayInputStream(xml.getBytes(utfEncoded));
            }
            catch (UnsupportedEncodingException e)
            {
                //fall back to the platform default encoding
                inputStream = new ByteArrayInputStream(xml.getBytes());
            }
        }
        else
        {
            // With no matching declaration, the bytes are encoded as UTF-8, the parser's default, and no
            // declaration is added. DomReaderWriterFactory instead prepends a utf-8 declaration.
            inputStream = new ByteArrayInputStream(xml.getBytes(Charset.forName("UTF-8")));        
        }
        setStateByXml(inputStream);
    }

    public void setStateByXml(InputStream inputStream)
    {
        // Readers created here always support both restart and removal.
        IDomReader reader = DomReaderWriterFactory.createDomReader(inputStream, true, true, domRootTagName);
        setStateByXml(reader);
    }

    public void setStateByXml(IDomReader reader)
    {
        // The state is always read as non-default, and the boolean result is dropped.
        serializer.readStateFromDom(reader, false);
    }

    public boolean readStateFromDom(IDomReader domReader, boolean defaultState)
    {
        // delegate
        return serializer.readStateFromDom(domReader, defaultState);
    }

    public void writeStateIntoDom(IDomWriter domWriter, long mode)
    {
        // delegate
        serializer.writeStateIntoDom(domWriter, mode);
    }

    public boolean supportsSetState()
    {
        // delegate
        return serializer.supportsSetState();
    }
}
