/*
 * Gateway that exposes a file-system root folder as an object-services tree. isApplicable derives
 * the root folder from the system's connection and must run before createProviderSystemNode, which
 * builds the system node from that folder once and then reuses it. Node factories come from a
 * service created in initialization, so that method must run before getSupportedTypes or
 * getProviderNodeFactoryList. Both of those look up the connection type in the system parameters
 * and delegate to that service.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.file.objectservices;

import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.base.BaseSystemService;
import com.sap.ip.bi.base.application.service.connection.file.IFileConnection;
import com.sap.ip.bi.base.service.connection.ConnectionParameter;
import com.sap.ip.bi.bics.objectservices.generic.OsNodeType;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderGateway;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNode;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNodeFactory;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNodeFactoryService;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderNodeSystem;

import java.io.File;
import java.util.List;
import java.util.Properties;

public class FileSystemObjectServices extends BaseSystemService<IOsProviderGateway>  implements IOsProviderGateway {

	private FileNodeSystem rootnode;
	private String rootfolder;
	private IOsProviderNodeFactoryService providerNodeFactoryService;
	
	public void initialization() {
		providerNodeFactoryService = IOsProviderNodeFactoryService.SERVICE_TYPE.createService(getApplication(), this);
	}

	public boolean isApplicable() {
		if (getSystemDescription() == null)
			return false;
		Object connection = getSystemDescription().getConnection();
		// Reset first so that a connection of another type, or a Properties connection without
		// Root or PATH, makes the method return false.
		rootfolder = null;
		if (connection instanceof IFileConnection) {
			IFileConnection fileConnection = (IFileConnection) connection;
			File rootFolderFile = fileConnection.getRootFolder();
			// The root is stored as an absolute path, so child paths built from it are absolute
			// too.
			rootfolder = rootFolderFile.getAbsolutePath();
		} else if (connection instanceof Properties) {
			Properties parameters = (Properties) connection;
			String root = parameters.getProperty("Root");
			// An explicit Root takes precedence over PATH.
			if (root != null) {
				rootfolder = root;
			} else {
				// without an explicit root, the folder containing PATH is used
				String path = parameters.getProperty("PATH");
				if (path != null) {
					File file = new File(path);
					// For PATH a/b/data.csv the root becomes a/b; a PATH with no parent component
					// gives null, and the system is then not applicable.
					rootfolder = file.getParent();
				}
			}
		}
		
		return rootfolder != null;
	}

	public boolean isShareable() {
		return false;
	}

	/**
	 * Built once and cached, so a later isApplicable that changes rootfolder does not change the
	 * node already returned.
	 */
	public IOsProviderNodeSystem createProviderSystemNode() {
		if (rootnode == null) {
			rootnode = new FileNodeSystem(this, rootfolder);
		}
		return rootnode;
	}

	public IOsProviderNode createProviderVirtualNode(OsNodeType nodeType, String name, String description) {
		return null;
	}

	@Override
	public IServiceResourceDescription getSystemDescription() {
		return super.getSystemDescription();
	}

	/**
	 * Throws if getSystemDescription() returns null; isApplicable is the only method here that
	 * guards against that.
	 */
	public OsNodeType[] getSupportedTypes() {
		Properties parameters = getSystemDescription().getConnectionContainer().getSystemDescription().getParameters();
		String connectionType = ConnectionParameter.CONNECTION_TYPE.getValue(parameters);
		return providerNodeFactoryService.getSupportedTypes(connectionType);
	}

	public List<IOsProviderNodeFactory> getProviderNodeFactoryList(OsNodeType[] nodeTypes) {
		Properties parameters = getSystemDescription().getConnectionContainer().getSystemDescription().getParameters();
		String connectionType = ConnectionParameter.CONNECTION_TYPE.getValue(parameters);
		return providerNodeFactoryService.getProviderNodeFactoryList(connectionType, nodeTypes);
	}
}
