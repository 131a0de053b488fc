package com.sap.ip.bi.km.api.source;

import com.sap.ip.bi.km.base.BIKmBaseException;
import com.sap.ip.bi.km.base.NotSupportedException;

/**
 * Adds the root folder, property mapping and saving to a document source. saveDocument may throw
 * NotSupportedException where the source does not support saving.
 */
public interface ICmFolderSource extends IBiKmDocumentSource 
{
	public IBiKmCollection getRootFolder();

	public IFolderFactory getFolderFactory();
	
	public IPropertyMapping getPropertyMapping();
	
	/**
	 * Saves the given document.
	 * @param document the document to save
	 * @return the saved resource
	 * @throws NotSupportedException
	 * @throws BIKmBaseException
	 */
	public IBiKmResource saveDocument(IMutableDocument document) throws NotSupportedException, BIKmBaseException;
}
