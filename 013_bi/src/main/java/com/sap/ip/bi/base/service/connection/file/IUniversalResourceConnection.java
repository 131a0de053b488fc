/*
 * Declares lookup of IUniversalResource objects by file name or without one, and a list of
 * resource names.
 */
package com.sap.ip.bi.base.service.connection.file;

public interface IUniversalResourceConnection
{
    public static final String DEFAULT_RESOURCE = "default";
    
    public IUniversalResource getFileResource(String fileName);

    public IUniversalResource getFileResource();
    
    /**
     * @return All the resources of that connection
     */
    public String[] getResourceNames();
}
