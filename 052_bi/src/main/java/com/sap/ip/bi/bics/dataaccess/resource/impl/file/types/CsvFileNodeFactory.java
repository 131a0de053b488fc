package com.sap.ip.bi.bics.dataaccess.resource.impl.file.types;

import com.sap.ip.bi.base.application.service.connection.file.IFileConnection;
import com.sap.ip.bi.bics.dataaccess.resource.impl.file.objectservices.FileNodeBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.file.objectservices.FileNodeFile;
import com.sap.ip.bi.bics.dataaccess.resource.impl.file.objectservices.FileSystemObjectServices;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeTypeLeaf;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderGateway;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNodeFactory;
import com.sap.ip.bi.util.FileUtils;

import java.io.File;
import java.io.FilenameFilter;

/**
 * CsvFileNodeFactory creates provider nodes with nodetype CSV.
 */
public class CsvFileNodeFactory implements IOsProviderNodeFactory
{
	/**
	 * The CSV leaf type is declared as a kind of the FILE leaf type.
	 */
	public static final OsNodeTypeLeaf CSV = OsNodeTypeLeaf.createLeafType("Csv", new OsNodeTypeLeaf[]
	{ OsNodeTypeLeaf.FILE });
	private static final String CSV_SUFFIX = ".csv";

	private static final FilenameFilter FILTER = FileUtils.getFileNameFilter(CSV_SUFFIX);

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

		// Any other connection or native object yields null instead of an error. For file
		// connections the gateway is cast to FileSystemObjectServices, so it must be one.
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
	 * 		The newly created FileNodeFile
	 */
	private IOsProviderNode createProviderNode(
		final FileSystemObjectServices providerGateway,
		final File file,
		final IOsProviderNode parentNode)
	{
		IOsProviderNode providerNode = null;
		final String fileName = file.getName();
		// Only names accepted by the ".csv" suffix filter get a node; any other file yields null.
		if (FILTER.accept(file.getParentFile(), fileName))
		{
			// The parent must be a FileNodeBase, otherwise the cast throws ClassCastException.
			providerNode = new FileNodeFile(providerGateway, (FileNodeBase) parentNode, CSV, fileName, false);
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
		// This connection type has to match the one used by the other file node factories.
		return "FILE";
	}

	/**
	 * Get the type of the node.
	 * @return
	 * 		The OsNodetypeLeaf which is the type of the node.
	 */
	public OsNodeTypeLeaf getSupportedNodeType()
	{
		return CSV;
	}
}
