/*
 * Node for a directory entry; the constructor takes isFolder before name but passes them on in the
 * base order.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.file.objectservices;

import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;

public class FileNodeFolder extends FileNodeBase {

	public FileNodeFolder(FileSystemObjectServices providerGateway, FileNodeBase parentNode, OsNodeType nodeType, boolean isFolder, String name) {
		super(providerGateway, parentNode, nodeType, name, isFolder);
	}

}
