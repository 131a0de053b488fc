/*
 * Holds a classpath resource found by ArchiveConnection and loads its bytes on first request;
 * ResourceBase derives string content, type and encoding from those bytes.
 */
package com.sap.ip.bi.base.service.connection.file.impl;

import com.sap.ip.bi.base.service.connection.file.ResourceConnectionException;
import com.sap.ip.bi.util.StreamUtils;

import java.io.IOException;
import java.io.InputStream;

class ArchiveResource extends ResourceBase
{
    private final String m_fileName;
    private final Class<?> m_theClass;
    private byte[] m_rawContent;
    
    public ArchiveResource(String name, String fileName, Class<?> theClass)
    {
        super(name);
        
        m_fileName = fileName;
        m_theClass = theClass;
    }

    @Override
    protected String getFileName()
    {
        return m_fileName;
    }

    public byte[] getContentAsRaw() throws ResourceConnectionException
    {
        // The content is read once, and later calls return the same cached array.
        if (m_rawContent == null)
        {
            InputStream is = m_theClass.getResourceAsStream(m_fileName);
            
            // A missing stream and an IOException while reading both become READ_ERROR with the
            // file name; the IOException is kept as the cause.
            if (is == null)
                throw new ResourceConnectionException(LocalizationKeys.class, LocalizationKeys.READ_ERROR, new Object[] { m_fileName });
            
            try
            {
                m_rawContent = StreamUtils.readInputStream(is);
            }
            catch (IOException e)
            {
                throw new ResourceConnectionException(LocalizationKeys.class, LocalizationKeys.READ_ERROR, new Object[] { m_fileName }, e);
            }
        }
        
        return m_rawContent;
    }

}
