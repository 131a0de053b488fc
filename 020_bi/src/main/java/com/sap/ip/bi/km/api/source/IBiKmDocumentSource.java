/*
 * Extends IDocumentSource so that callers can get this source's folder factory.
 */
package com.sap.ip.bi.km.api.source;

import com.sap.ip.bi.bics.dataaccess.consumer.km.source.IDocumentSource;

public interface IBiKmDocumentSource extends IDocumentSource 
{
	public IFolderFactory getFolderFactory();
}
