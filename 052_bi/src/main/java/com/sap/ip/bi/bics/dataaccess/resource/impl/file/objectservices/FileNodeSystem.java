package com.sap.ip.bi.bics.dataaccess.resource.impl.file.objectservices;

import com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeTopLevel;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNodeSystem;

/**
 * System node for one root folder. Its only child is a single info area over the same root.
 */
public class FileNodeSystem extends FileNodeGeneric implements IOsProviderNodeSystem {
	private IOsProviderNode[] children;
	private final String rootPath;
	
	public FileNodeSystem(FileSystemObjectServices providerGateway, String rootPath) {
		super(providerGateway, OsNodeTypeTopLevel.SYSTEM, rootPath, rootPath, true);
		this.rootPath = rootPath;
	}
	
	public IOsProviderNode[] getProviderChildren(OsNodeType[] leafTypes, OsMasterDisplayMode displayMode) {
		// The display mode is ignored.
		return getProviderChildren(leafTypes);
	}

	public IOsProviderNode[] getProviderChildren(OsNodeType[] leafTypes) {
		// The child array is built once and cached. Later calls return the same array whatever
		// leafTypes is.
		if (children == null) {
			children = new IOsProviderNode[]{ new FileNodeInfoArea(getProviderGateway(), rootPath) };
		}
		return children;
	}

	public IOsProviderNode createViewFolder(String key, OsNodeType nodeType) {
		return null;
	}

	public OsNodeTypeLeaf[] getSupportedTypes() {
		OsNodeType[] nodeTypes = getProviderGateway().getSupportedTypes();
		return OsNodeType.getLeafTypesArray(nodeTypes);
	}

	public String getNativePath() {
		return rootPath;
	}

}
