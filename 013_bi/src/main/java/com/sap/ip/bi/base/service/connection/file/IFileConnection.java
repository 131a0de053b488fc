package com.sap.ip.bi.base.service.connection.file;

import java.io.File;

/**
 * This file connection provides read and write operations on the file system.
 */
public interface IFileConnection extends IResourceConnection {

    /**
     * @return A file object pointing to the root folder of the codepage connection
     */
    File getRootFolder();

    /**
     * @return Absolute root path as string to get the name resource by joining rootpath and method
     *         parameter resourcename
     */
    String getRootFolderPath();

    /**
     * Create a resource name, which can be used by API {@link IFileConnection#getResource(String)}
     * This method is based on the root path of the file connection and the given file object.
     * 
     * @param file
     *            Absolute file object which must be located within the root folder
     * @return The name of this resource
     */
    String createResourceName(File file);

}
