package com.sap.ip.bi.bics.dataaccess.consumer.km.selection;

import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;

/**
 * Contains a collection of resources and the properties describing a query result.
 * Used internally for precision control, error reporting etc.
 */
public interface IDocumentQueryResult  {

	/**
	 * @return IDocumentQueryProperties property set describing this query result
	 */
	IDocumentQueryProperties getDocumentQueryProperties();
	/**
	 * The resources found; getDocumentQueryProperties() describes how they were found.
	 */
	IBIResourceList getResourceList();
	/**
	 * Copies this result, pairing it with the passed query properties.
	 */
	public IDocumentQueryResult copy(IDocumentQueryProperties props);

}
