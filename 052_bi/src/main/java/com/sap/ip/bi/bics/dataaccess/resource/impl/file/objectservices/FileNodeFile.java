/*
 * Leaf node for a file entry that no factory claimed; it only inherits the shared path and listing
 * logic.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.file.objectservices;

import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;

public class FileNodeFile extends FileNodeBase {

	public FileNodeFile(FileSystemObjectServices providerGateway, FileNodeBase parentNode, OsNodeType nodeType, String name, boolean isFolder) {
		super(providerGateway, parentNode, nodeType, name, isFolder);
	}

}
