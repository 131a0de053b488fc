/*
 * Adds to IDocument the document type, the backing IBiKmResource, and a mutable counterpart from
 * getMutable, which can throw BIKmBaseException.
 */
package com.sap.ip.bi.km.api.source;

import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocument;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentType;
import com.sap.ip.bi.km.base.BIKmBaseException;

public interface IWCMDocument extends IDocument 
{
	public IDocumentType getDocumentType();

	public IMutableDocument getMutable() throws BIKmBaseException;
	
	public IBiKmResource getResource();
}
