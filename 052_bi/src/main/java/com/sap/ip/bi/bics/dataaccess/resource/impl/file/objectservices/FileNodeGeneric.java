/*
 * Holds the identity shared by file nodes: gateway, node type, technical name, display text and
 * folder flag, all fixed in the constructor. The node type also serves as the icon type, and the
 * gateway's application is handed to the base node.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.file.objectservices;

import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.objectservices.provider.OsProviderNode;

public abstract class FileNodeGeneric extends OsProviderNode implements IOsProviderNode {

	protected final OsNodeType m_nodeType;
	protected final boolean isFolder;

	private final FileSystemObjectServices providerGateway;
	private final String m_name;
	private final String m_text;

	/**
	 * providerGateway must not be null, because getApplication() is called on it first.
	 */
	public FileNodeGeneric(FileSystemObjectServices providerGateway, OsNodeType nodeType, String name, String text, boolean isFolder) {
		super(providerGateway.getApplication());
		this.providerGateway = providerGateway;
		m_nodeType = nodeType;
		m_name = name;
		m_text = text;
		this.isFolder = isFolder;
	}

	public final String getText() {
		return m_text;
	}

	public final String getTechnicalName() {
		return m_name;
	}

	public final OsNodeType getType() {
		return m_nodeType;
	}

	public final OsNodeType getIconType() {
		return m_nodeType;
	}

	public boolean isFolder() {
		return isFolder;
	}

	public final FileSystemObjectServices getProviderGateway() {
		return providerGateway;
	}
}
