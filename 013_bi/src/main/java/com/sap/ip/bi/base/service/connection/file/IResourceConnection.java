package com.sap.ip.bi.base.service.connection.file;

/**
 * A resource connection marks a group of resources which are available in a certain container. 
 * Codepage resources can be accessed separately.
 */
public interface IResourceConnection
{
    /**
     * Fallback name of the default resource. Lookups through ResourceConnection lowercase the name
     * before mapping, so a mapping entry for it needs the lowercase key default.
     */
    public static final String DEFAULT_RESOURCE = "default";
    

    /**
     * Returns the requested resource.
     * @param resourcename The resource name
     * @return The requested resource or null, if no such resource exists
     */
    public IResource getResource(String resourcename);
    
    /**
     * Returns the requested resource with the a given postfix. It respects the dot before the file type 
     * @param resourcename The resource name
     * @param postfix The postfix
     * @return The requested resource or null, if no such resource exists
     */
    public IResource getResourceWithPostfix(String resourcename, String postfix);
    
    /**
     * Returns the default resource of this connection, if any.
     * This is the resource which can be accessed using the resource name {@link IResourceConnection#DEFAULT_RESOURCE}, even if such
     * a name does not appear in {@link IResourceConnection#getResourceNames()}.
     */
    public IResource getDefaultResource();

    /**
     * @return All the resources of that connection
     */
    public String[] getResourceNames();
}
