/*
 * Provides a fixed test provider for the portal view listener: it ignores all its arguments and
 * returns a list holding one folder node with id 002 under parent 001. The node is an
 * OsMasterNodeStructure because the listener casts each element to that class. Fields not set here
 * stay null or false.
 */
package com.sap.ip.bi.bics.objectservices.resource.impl.bi.rfclistener;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.bics.objectservices.provider.IOsProviderRfc;
import com.sap.ip.bi.bics.objectservices.resource.impl.bi.nodes.rfc.OsMasterNodeStructure;

import java.util.ArrayList;
import java.util.List;

/**
 * Test class for RFC Stub Testing.
 */
public class TestImplementationInternal implements IOsProviderRfc {

    /**
	 * Returns a list with a single dummy folder node.
	 */
	public List getPortalFolderView(final IApplication application, String objectType, String expandNodeId, String objKey) {

		List resultTable = new ArrayList();

		OsMasterNodeStructure  node = new OsMasterNodeStructure();

		//fill the node with dummy value:
		node.setNodeId("002");
		node.setParentId("001");
		node.setObjectKey("0ALLES_OK");
		node.setObjectTechname("0ALLESOK");
		node.setObjectText("Das Framework l\u00ef\u00bf\u00bduft");
		node.setFolder(true);

	 	resultTable.add(node);

		return resultTable;

	}
}
