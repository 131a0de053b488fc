package com.sap.ip.bi.km.api.source;

import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocument;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.IAssignment;
import com.sap.ip.bi.km.base.BIKmBaseException;
import com.sap.ip.bi.km.base.DocumentClass;

/**
 * Maps documents and assignments to the folders that hold them. Every folder lookup can throw
 * BIKmBaseException.
 */
public interface IFolderFactory
{
	/**
	 * Get the root folder.
	 * @return IBiKmCollection pointing to the root folder
	 */
	IBiKmCollection getRootFolder() throws BIKmBaseException;

	IBiKmCollection getFolderDocument(IDocument iDocument) throws BIKmBaseException;
	
	IBiKmCollection getFolderFromAssignment(IAssignment assignment) throws BIKmBaseException;
	
	/**
	 * Get the Document Class for the Collection Type;
	 * @return the document class
	 */

	DocumentClass getDocumentClass();
}
