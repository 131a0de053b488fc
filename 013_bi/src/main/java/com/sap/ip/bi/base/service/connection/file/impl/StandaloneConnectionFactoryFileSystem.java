/*
 * Builds a resource connection from connection properties when the connection type is FILE, and
 * returns null for any other type. It scans every property once, collecting the root path, the
 * create-folder flag, the loader class name and the PATH_ name mappings. It then checks that
 * exactly one of path or class was given and hands the collected mapping to FileConnection or
 * ArchiveConnection.
 */
package com.sap.ip.bi.base.service.connection.file.impl;

import com.sap.ip.bi.base.service.connection.ConnectionParameter;
import com.sap.ip.bi.base.service.connection.file.IResourceConnection;
import com.sap.ip.bi.base.service.connection.file.ResourceConnectionException;
import com.sap.ip.bi.base.service.connection.file.ResourceConnectionParameter;
import com.sap.ip.bi.base.service.connection.impl.ConnectionException;
import com.sap.ip.bi.base.service.connection.impl.StandaloneConnectionFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

public class StandaloneConnectionFactoryFileSystem extends StandaloneConnectionFactory
{
    /* (non-Javadoc)
     * @see com.sap.ip.bi.base.service.connection.impl.StandaloneConnectionFactory#createConnection(java.lang.String, java.util.Properties)
     */
    public Object createConnection(String systemAlias, Properties parameters) throws ConnectionException
    {
        IResourceConnection resourceConnection = null;
        
        String connectionType = ConnectionParameter.CONNECTION_TYPE.getValue(parameters);
        if ("FILE".equals(connectionType))
        {
            String path = null;
            boolean enforceMkDirs = false;
            String className = null;
        
            Map<String, String> resourceNameMapping = new HashMap<String, String>();
            
            // Properties iterates in no defined order, so when two keys differ only in case,
            // whichever is visited last wins.
            Iterator<Map.Entry<Object,Object>> iter = parameters.entrySet().iterator();
            
            while (iter.hasNext())
            {
                Map.Entry<Object,Object> entry = iter.next();
                
                String key = (String) entry.getKey(); 
                String value = (String) entry.getValue();
                
                // Keys are matched ignoring case; CREATE_PATH is true only for the text true in
                // any case, as Boolean.parseBoolean decides.
                if (ResourceConnectionParameter.PATH.equalsIgnoreCase(key)) path = value;
                else if (ResourceConnectionParameter.CREATE_PATH.equalsIgnoreCase(key)) enforceMkDirs = Boolean.parseBoolean(value);
                else if (ResourceConnectionParameter.CLASS.equalsIgnoreCase(key)) className = value;
                else if (key.length() > ResourceConnectionParameter.PATH_.length())
                {
                    // Only keys longer than PATH_ are checked, so a bare PATH_ key is ignored; for
                    // example PATH_Main=main.html maps main to main.html.
                    String keyPrefix = key.substring(0, ResourceConnectionParameter.PATH_.length());
                    
                    if (ResourceConnectionParameter.PATH_.equalsIgnoreCase(keyPrefix))
                    {
                        String additionalPathName = key.substring(ResourceConnectionParameter.PATH_.length());
                        // The alias is lowercased because ResourceConnection lowercases requested
                        // names before it looks them up in the mapping.
                        String additionalPathNameLowerCase = additionalPathName.toLowerCase(Locale.ENGLISH); 
                        
                        resourceNameMapping.put(additionalPathNameLowerCase, value);
                    }
                }
            }
            
            // Neither setting gives MISSING_PATH and both give INVALID_CONFIG, so exactly one
            // source is accepted.
            if (path == null && className == null)
                throw new ResourceConnectionException(LocalizationKeys.class, LocalizationKeys.MISSING_PATH, new Object[]
                    { systemAlias });

            if (path != null && className != null)
                throw new ResourceConnectionException(LocalizationKeys.class, LocalizationKeys.INVALID_CONFIG, new Object[]
                    { systemAlias });
            
            // The mapping is passed even when empty; an empty mapping makes ResourceConnection use
            // requested names as file names, while a non-empty one limits lookups to its keys.
            if (path != null)
                resourceConnection = createFileConnection(systemAlias, resourceNameMapping, path, enforceMkDirs);
            else if (className != null)
                resourceConnection = createArchiveConnection(systemAlias, resourceNameMapping, className);
        }
        
        return resourceConnection;
    }

    private IResourceConnection createFileConnection(String systemAlias, Map<String, String> resourceNameMapping, String pathName, boolean createPath)
    {
        IResourceConnection resourceConnection = new FileConnection(resourceNameMapping, systemAlias, pathName, createPath);
        
        return resourceConnection;
    }
    
    private IResourceConnection createArchiveConnection(String systemAlias, Map<String, String> resourceNameMapping, String className)
    {
        IResourceConnection resourceConnection = new ArchiveConnection(resourceNameMapping, systemAlias, className);
        
        return resourceConnection;
    }
}
