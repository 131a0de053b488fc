/*
 * Resource connection over a local root folder, tied to a system alias, that derives resource
 * names from files.
 */
package com.sap.ip.bi.base.application.service.connection.file;

import java.io.File;

public interface IFileConnection extends IResourceConnection {

	String getSystemAlias();

	File getRootFolder();

	String getRootFolderPath();

	String createResourceName(File file);

}
