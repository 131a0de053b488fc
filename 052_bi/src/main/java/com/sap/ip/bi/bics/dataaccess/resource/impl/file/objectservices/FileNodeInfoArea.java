/*
 * Top-level folder node for the root folder. It has no parent and returns the root path directly,
 * which ends the parent walk that child nodes use to build their paths.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.file.objectservices;

import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeTopLevel;

public class FileNodeInfoArea extends FileNodeBase {

	private final String m_rootPath;
	
	public FileNodeInfoArea(FileSystemObjectServices providerGateway, String rootPath) {
		super(providerGateway, null, OsNodeTypeTopLevel.SYS_INFOAREA_TOPLEVEL, rootPath, true);
		m_rootPath = rootPath;
	}
	
	@Override
	public String getPath() {
		return m_rootPath;
	}

}
