/*
 * Tree node backed by a directory or file on disk, whose path is built by walking parent nodes up
 * to the root. Listing children reads the directory and wraps each entry in a node. Files are
 * offered to the gateway's node factories first and fall back to plain file nodes, while
 * directories always become folder nodes. Children are rebuilt on every call, not cached.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.file.objectservices;

import com.sap.ip.bi.bics.objectservices.generic.OsMasterDisplayMode;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNodeFactory;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

public abstract class FileNodeBase extends FileNodeGeneric implements IOsProviderNode {
	protected final FileNodeBase parentNode;

	public FileNodeBase(FileSystemObjectServices providerGateway, FileNodeBase parentNode, OsNodeType nodeType, String nodeName, boolean isFolder) {
		super(providerGateway, nodeType, nodeName, nodeName, isFolder);
		this.parentNode = parentNode;
	}

	public IOsProviderNode[] getProviderChildren(OsNodeType[] nodeTypes, OsMasterDisplayMode displayMode) {
		IOsProviderNode[] children = null;
		String path = getPath();

		File directory = new File(path);
		String[] filelist = directory.list();
		// directory.list() returns null when the path is not a readable directory, for example on
		// a plain file node, so callers get null instead of an empty array.
		if (filelist == null) {
			return children;
		}

		FileSystemObjectServices providerGateway = getProviderGateway();
		List<IOsProviderNodeFactory> providerNodeFactoryList = providerGateway.getProviderNodeFactoryList(nodeTypes);
		LinkedList<IOsProviderNode> files = new LinkedList<IOsProviderNode>();
		LinkedList<IOsProviderNode> folders = new LinkedList<IOsProviderNode>();
		for (String element : filelist) {
			File currentFile = new File(directory, element);
			if (!currentFile.isDirectory()) {
				IOsProviderNode providerNode = null;
				// The first factory that returns a non-null node wins, so the order of the factory
				// list decides which type a file gets.
				for (IOsProviderNodeFactory providerNodeFactory : providerNodeFactoryList) {
					providerNode = providerNodeFactory.createOsProviderNode(providerGateway, currentFile, this);
					if (providerNode != null) {
						break;
					}
				}
				if (providerNode == null) {
					providerNode = new FileNodeFile(providerGateway, this, OsNodeTypeLeaf.FILE, element, false);
				}
				// Only files are filtered by the requested types; folders are always kept so the
				// tree stays navigable.
				if (OsNodeType.isInArray(nodeTypes, providerNode.getType())) {
					files.add(providerNode);
				}
			} else {
				folders.add(new FileNodeFolder(providerGateway, this, OsNodeTypeLeaf.FOLDER, true, element));
			}

		}

		// Folders come first, then files, each in the order list() returned them; for example, 2
		// folders and 3 files put folders at 0..1 and files at 2..4.
		children = new IOsProviderNode[folders.size() + files.size()];
		for (int j = 0; j < folders.size(); j++) {
			children[j] = folders.get(j);
		}

		for (int j = 0; j < files.size(); j++) {
			children[j + folders.size()] = files.get(j);
		}
		return children;
	}

	public IOsProviderNode[] getProviderChildren(OsNodeType[] nodeTypes) {
		return getProviderChildren(nodeTypes, OsMasterDisplayMode.OPEN);
	}

	/**
	 * Recurses through parentNode. The root node has a null parent, so the recursion only ends
	 * because the info area root overrides this method.
	 */
	public String getPath() {
		return parentNode.getPath() + File.separator + getName();
	}

	public String getNativePath() {
		return getPath();
	}

	/**
	 * The only property is this node itself, stored under its name.
	 */
	public Properties getProperties() {
		Properties result = new Properties();
		result.put(getName(), this);
		return result;
	}

}
