package com.sap.ip.bi.base.service.connection.file.impl;

import com.sap.ip.bi.base.service.connection.file.IResource;
import com.sap.ip.bi.base.service.connection.file.IResourceConnection;

import java.util.Locale;
import java.util.Map;

/**
 * Base class to implement resource connections. Implements name mapping.
 */
abstract class ResourceConnection implements IResourceConnection
{
    /**
     * Maps lowercased request names to file names. Null or empty means names pass through
     * unchanged; otherwise only mapped names resolve.
     */
    private final Map<String, String> m_resourceNameMapping;
    
    private static final String[] EMPTY = new String[0];
    
    
    
    /**
     * Constructor.
     * 
     * @param resourceNameMapping name mapping
     */
    public ResourceConnection(Map<String, String> resourceNameMapping)
    {
        m_resourceNameMapping = resourceNameMapping;
    }

    /* (non-Javadoc)
     * @see com.sap.ip.bi.base.service.connection.file.IResourceConnection#getResourceWithPostfix(java.lang.String, java.lang.String)
     */
    public final IResource getResourceWithPostfix(String name, String postfix)
    {
    	if (name == null)
    		return null;
    	
  
    	// The postfix goes before the last dot of the mapped file name: report.xml with _de
    	// becomes report_de.xml, and readme becomes readme_de.
    	final String fileName = getMappedName(name);

    	if (fileName == null)
    		return null;

    	StringBuffer recombinedFileName = new StringBuffer();
    	int index = fileName.lastIndexOf('.');
    	if (index == -1)
    	{
    		recombinedFileName.append(fileName);
        	recombinedFileName.append(postfix);
    	}
    	else
    	{
    		String type = fileName.substring(index + 1);
        	String prefix = fileName.substring(0, index);
        	recombinedFileName.append(prefix);
        	recombinedFileName.append(postfix);
        	recombinedFileName.append(".");
        	recombinedFileName.append(type);
    	}

    	// The resulting resource has no requested name, so its getResourceName returns null.
    	return getLowLevelResource(null, recombinedFileName.toString());
    }
    
    /**
     * Gets a resource
     * 
     * @param name
     *            The resource name
     * @return The requested resource or null, if there is no such resource
     */
    public final IResource getResource(String name)
    {
    	final String fileName = getMappedName(name);
    	return getLowLevelResource(name, fileName);
    }

    /**
     * Low-level implementation of method <code>getResource</code>.
     * @param name The name of the resource as requested (not mapped)
     * @param fileName The name of the physical file
     * @return The resource object
     */
    protected abstract IResource getLowLevelResource(String name, String fileName);
    
    /* (non-Javadoc)
     * @see com.sap.ip.bi.base.service.connection.file.IResourceConnection#getResourceNames()
     */
    public final String[] getResourceNames()
    {
        // Returns the mapping keys, already lowercased, in a new array; without a mapping, the
        // shared empty array.
        if (m_resourceNameMapping != null)
            return m_resourceNameMapping.keySet().toArray(new String[0]);
        else
            return EMPTY;
    }

    private String getMappedName(String name)
    {
        if (m_resourceNameMapping == null || m_resourceNameMapping.isEmpty())
            return name;
        else
        {
            // Locale.ENGLISH keeps lowercasing independent of the default locale, matching how the
            // factory lowercases keys.
            String lowerCaseName = name.toLowerCase(Locale.ENGLISH);

            return m_resourceNameMapping.get(lowerCaseName);
        }
    }
}
