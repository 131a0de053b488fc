/*
 * Serves resources that are loaded through a class's getResourceAsStream, so they come from the
 * classpath rather than from a folder. ResourceConnection maps a requested name to a file name and
 * calls getLowLevelResource, which returns an ArchiveResource only when a stream for that name
 * opens; the resource later opens the stream again itself to read the content.
 */
package com.sap.ip.bi.base.service.connection.file.impl;

import com.sap.ip.bi.base.service.connection.file.IResource;
import com.sap.ip.bi.base.service.connection.file.ResourceConnectionException;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

class ArchiveConnection extends ResourceConnection
{
    /**
     * The class to use to load resources
     */
    private final Class<?> m_theClass;

    public ArchiveConnection(Map<String, String> resourceNameMapping, String systemAlias, String className)
    {
        super(resourceNameMapping);

        // A null or empty class name fails with MISSING_CLASS, naming the system alias.
        if (className == null || className.length() == 0)
            throw new ResourceConnectionException(LocalizationKeys.class, LocalizationKeys.MISSING_CLASS, new Object[]
                { systemAlias });

        Class<?> theClass = null;
        
        // Any exception from the class lookup is wrapped as CLASS_NOT_FOUND, carrying the alias
        // and the class name.
        try
        {
            theClass = ObjectFactoryService.getInstance().getClassOrException(className);
        }
        catch (Exception e)
        {
            throw new ResourceConnectionException(LocalizationKeys.class, LocalizationKeys.CLASS_NOT_FOUND, 
                    new Object[] { systemAlias, className }, e);
        }

        m_theClass = theClass;
    }
    
    public ArchiveConnection(Map<String, String> resourceNameMapping, Class<?> theClass)
    {
        super(resourceNameMapping);
        
        m_theClass = theClass;
    }

    @Override
    protected IResource getLowLevelResource(String name, String fileName)
    {
        ArchiveResource result = null;
        
        if (fileName != null)
        {
            // Relative names resolve against the class's package and names starting with '/'
            // against the classpath root; a null stream means the resource is absent, so null is
            // returned.
            InputStream is = m_theClass.getResourceAsStream(fileName);
            
            if (is != null)
            {
                result = new ArchiveResource(name, fileName, m_theClass);
                try
                {
                    is.close();
                }
                catch (IOException e)
                {
                    // the stream was only needed to probe existence
                }
            }
        }
        
        return result;
    }

	public IResource getDefaultResource() {
		return getResource(DEFAULT_RESOURCE);
	}
}
