package com.sap.ip.bi.bics.dataaccess.consumer.km.selection;

import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentsEnabled;

import java.util.Set;

/**
 * Container for documents.
 * Documents collected for instances (of IDocumentsEnabled)
 * can be retrieved separately.
 */

public interface IDocumentContainer
{

	/**
	 * All resources in the container, regardless of instance.
	 */
	IBIResourceList getAllDocuments();
	/**
	 * Resources collected for one instance from getDocumentEnabledInstances().
	 */
	IBIResourceList getDocuments(IDocumentsEnabled instance);
	boolean hasDocuments(IDocumentsEnabled instance);
	
	/**
	 * The distinct instances for which documents exist.
	 * 
	 * @return set of the document enabled instances
	 */
	Set getDocumentEnabledInstances();
}
