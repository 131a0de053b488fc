/*
 * Serves resources as regular files below one root folder on the local file system. The path-based
 * constructor checks or creates the folder, then both constructors call set to fix the root, its
 * separator-terminated path and the default resource name. Lookups go through ResourceConnection,
 * which maps the name and calls getLowLevelResource to resolve the file against the root, while
 * createResourceName turns an absolute file back into a name relative to that root.
 */
package com.sap.ip.bi.base.service.connection.file.impl;

import com.sap.ip.bi.base.service.connection.file.IFileConnection;
import com.sap.ip.bi.base.service.connection.file.IResource;
import com.sap.ip.bi.base.service.connection.file.ResourceConnectionException;

import java.io.File;
import java.util.Map;

class FileConnection extends ResourceConnection implements IFileConnection
{
    private File m_rootFolder;
	private String m_rootFolderPath;
	private String m_defaultResourceName;


    /**
     * Constructor
     * @param resourceNameMapping a resource name mapping
     * @param systemAlias Name of the connection
     * @param pathName Root path of the codepage resources
     * @param createFolderPath <code>true</code> if folder of configuratin file should automatically be created
     * @throws ResourceConnectionException
     *             a resource connection exception in case of problems with the resource
     */
    public FileConnection(Map<String, String> resourceNameMapping, String systemAlias, String pathName, boolean createFolderPath)
    {
        super(resourceNameMapping);
        
        if (pathName == null || pathName.length() == 0)
            throw new ResourceConnectionException(LocalizationKeys.class, LocalizationKeys.MISSING_PATH, new Object[] { systemAlias });
        
        File pathFile = new File(pathName);
        
        String defaultResourceName = null;
        
        // A path that names an existing file makes that file the default resource and its parent
        // folder the root; for example /cfg/app.xml gives root /cfg and default name app.xml.
        if (pathFile.isFile())
        {
        	defaultResourceName = pathFile.getName();
        	File parentFile = pathFile.getAbsoluteFile().getParentFile();
        	
        	pathName = parentFile.getAbsolutePath();
        }
        
        String cleanedPath;
        if (!pathName.endsWith(File.separator))
        {
            cleanedPath = pathName + File.separator; 
        }
        else
            cleanedPath = pathName;

        File folder = new File(cleanedPath);
        
        // A missing folder fails with IS_NO_DIRECTORY unless creation was requested; an existing
        // path that is not a folder fails with the same key.
        if (!folder.exists())
        {
        	if (!createFolderPath)
        	{
        		throw new ResourceConnectionException(LocalizationKeys.class, LocalizationKeys.IS_NO_DIRECTORY, new Object[]
        		    { systemAlias, cleanedPath });	
        	}
        	else
        	{
        		folder.mkdirs();
        	}
        }
        else if (!folder.isDirectory())
        {
            throw new ResourceConnectionException(LocalizationKeys.class, LocalizationKeys.IS_NO_DIRECTORY, new Object[]
                { systemAlias, cleanedPath });
        }
               
        set(folder, defaultResourceName);
    }

    /**
     * Constructor
     */
    public FileConnection(Map<String, String> resourceNameMapping, File folder, String defaultResourceName)
    {
        super(resourceNameMapping);

        set(folder, defaultResourceName);
    }
    
    private void set(File rootFolder, String defaultResourceName)
    {
        m_rootFolder = rootFolder;
        
        // Without an explicit name the default resource is DEFAULT_RESOURCE.
        if (defaultResourceName != null)
            m_defaultResourceName = defaultResourceName;
        else
            m_defaultResourceName = DEFAULT_RESOURCE;
        
        // The stored path always ends with a separator, so a resource name can be appended to it
        // directly.
        String tempPath = rootFolder.getAbsolutePath();

        if (!tempPath.endsWith(File.separator))
        {
        	tempPath += File.separator; 
        }
        m_rootFolderPath = tempPath;
    }
    
    /**
     * getResource applies the name mapping first, so with a non-empty mapping the lowercased
     * default name must be a key of that mapping to be found.
     */
    public IResource getDefaultResource()
    {
        return getResource(m_defaultResourceName);
    }

    @Override
    protected IResource getLowLevelResource(String name, String fileName)
    {
        if (fileName == null)
            return null;

        // The file name is resolved against the root; only an existing regular file yields a
        // resource, while folders and missing files give null.
        File file = new File(m_rootFolder, fileName);

        if (file.isFile())
        {
            return new FileResource(name, file);
        }
        else
            return null;
    }

    public String createResourceName(File file)
    {
        String fullFileName = file.getAbsolutePath();

        String rootFolderName = m_rootFolder.getAbsolutePath();

        // The start of the absolute file path is compared with the root ignoring case; for example
        // root /data and file /data/sub/a.txt give sub/a.txt, while a different prefix returns
        // null.
        String rootFolderPart = fullFileName.substring(0, rootFolderName.length());

        String filePart = null;

        if (rootFolderPart.equalsIgnoreCase(rootFolderName))
        {
            filePart = fullFileName.substring(rootFolderName.length());
        }

        // A separator left after the root part is dropped, so the name stays relative.
        if (filePart != null && filePart.startsWith(File.separator))
        {
            filePart = filePart.substring(1);
        }

        return filePart;
    }

	public File getRootFolder() {
		return m_rootFolder;
	}

	public String getRootFolderPath() {
		return m_rootFolderPath;
	}
}
