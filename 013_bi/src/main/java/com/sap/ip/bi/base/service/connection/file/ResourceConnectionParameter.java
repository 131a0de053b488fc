package com.sap.ip.bi.base.service.connection.file;

/**
 * Property keys read by StandaloneConnectionFactoryFileSystem, matched ignoring case. A key like
 * PATH_Main maps resource name main to its value.
 */
public final class ResourceConnectionParameter
{
    /**
     * The path for a resource connection
     */
    public static final String PATH = "PATH";
    
    /**
     * The class to read archived files
     */
    public static final String CLASS = "CLASS";
    
    /**
     * The prefix of alternative paths
     */
    public static final String PATH_ = "PATH_";
    
    /**
     * Settings whether the path should automatically be created
     */
    public static final String CREATE_PATH = "CREATE_PATH";
            
    private ResourceConnectionParameter()
    {
        // nothing
    }
}
