package com.sap.ip.bi.km.api.source;

import com.sap.ip.bi.bics.dataaccess.consumer.km.source.IDocumentSource;

/**
 * Interface which helps to identify the implementation of this IDocument. 
 * 
 */
public interface IBiKmItem {

	/**
	 * Gets implementation of IDocumentSource
	 * @return the IDocumentSource
	 */
	public IDocumentSource getDocumentSource();
}
