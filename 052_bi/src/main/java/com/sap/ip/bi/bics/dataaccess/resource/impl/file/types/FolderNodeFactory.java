package com.sap.ip.bi.bics.dataaccess.resource.impl.file.types;

import com.sap.ip.bi.base.application.service.connection.file.IFileConnection;
import com.sap.ip.bi.bics.dataaccess.resource.impl.file.objectservices.FileNodeBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.file.objectservices.FileNodeFolder;
import com.sap.ip.bi.bics.dataaccess.resource.impl.file.objectservices.FileSystemObjectServices;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderGateway;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNodeFactory;

import java.io.File;
import java.io.FileFilter;

/**
 * FolderNodeFactory creates provider nodes with nodetype FOLDER.
 */
public class FolderNodeFactory implements IOsProviderNodeFactory
{
	public static final OsNodeTypeLeaf FOLDER = OsNodeTypeLeaf.FOLDER;

	/**
	 * The filter accepts directories only. A path that does not exist is not a directory, so it
	 * gets no node.
	 */
	private static final FileFilter FILTER = new InternalFileFilter();

	/**
	 * Create a node for the incoming physical paramater and the parent.
	 * @param providerGateway
	 * 		Gateway layer used for accessing physical objects.
	 * @param nativeNodeObject
	 * 		Physical object to create a node for.
	 * @param parentNode
	 * 		The parent of the new node in the objecttree.
	 * @return
	 * 		The newly created IOsProviderNode.
	 */
	public IOsProviderNode createOsProviderNode(
		final IOsProviderGateway providerGateway,
		final Object nativeNodeObject,
		final IOsProviderNode parentNode)
	{
		final Object connection = providerGateway.getSystemDescription().getConnection();
		IOsProviderNode providerNode = null;

		// Null is returned for non-file connections or non-File objects. For file connections the
		// gateway must be a FileSystemObjectServices.
		if (connection instanceof IFileConnection && nativeNodeObject instanceof File)
		{
			providerNode = createProviderNode(
				(FileSystemObjectServices) providerGateway,
				(File) nativeNodeObject,
				parentNode);
		}
		return providerNode;
	}

	/**
	 * Create a node for the incoming physical paramater and the parent.
	 * @param providerGateway
	 * 		Gateway layer used for accessing physical objects.
	 * @param file
	 * 		Physical object to create a node for.
	 * @param parentNode
	 * 		The parent of the new node in the objecttree.
	 * @return
	 * 		The newly created FileNodeFolder
	 */
	private IOsProviderNode createProviderNode(
		final FileSystemObjectServices providerGateway,
		final File file,
		final IOsProviderNode parentNode)
	{
		IOsProviderNode providerNode = null;
		// Plain files fall through and yield null, which leaves them to the file-type factories.
		if (FILTER.accept(file))
		{
			// The parent must be a FileNodeBase, otherwise the cast throws ClassCastException.
			providerNode = new FileNodeFolder(
				providerGateway,
				(FileNodeBase) parentNode,
				FOLDER,
				false,
				file.getName());
		}
		return providerNode;
	}

	/**
	 * Get the type of the connection the node is belonging to.
	 * @return
	 * 		The type of connection as a String.
	 */
	public String getSupportedConnectionType()
	{
		// This connection type has to match the one returned by the other file node factories.
		return "FILE";
	}

	/**
	 * Get the type of the node.
	 * @return
	 * 		The OsNodetypeLeaf which is the type of the node.
	 */
	public OsNodeTypeLeaf getSupportedNodeType()
	{
		return FOLDER;
	}

	private static class InternalFileFilter implements FileFilter
	{
		public boolean accept(File file)
		{
			return file.isDirectory();
		}
	}
}
