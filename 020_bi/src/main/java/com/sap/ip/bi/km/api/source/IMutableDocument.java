package com.sap.ip.bi.km.api.source;

import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentType;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.IAssignment;
import com.sap.ip.bi.km.base.BIKmBaseException;

/**
 * Editable form of a document. Setters stage new values, the getNew methods read them back, and
 * save writes them.
 */
public interface IMutableDocument extends IWCMDocument 
{
	/**
	 * Set the new assignment for the document.
	 */
	public void assign(IAssignment assignment) throws BIKmBaseException;

	/**
	 * Set the document type;
	 */
	public void setDocumentType(IDocumentType type) throws BIKmBaseException;

	/**
	 * Set the content of the document.
	 */
	public void setContent(IBiKmContent content) throws BIKmBaseException;

	/**
	 * Get the new assignment of the document.
	 */
	IAssignment getNewAssignment();

	/**
	 * Get the content which will get saved.
	 */
	IBiKmContent getNewContent();

	/**
	 * Get the new document type
	 * @return type
	 */
	IDocumentType getNewDocumentType();

	/**
	 * Get the new name for the document.
	 */
	String getNewName();
	
	/**
	 * Get the new description for the document.
	 */
	String getNewDescription();
	
	/**
	 * isSaved and isNew describe the state around save, which can fail with BIKmBaseException.
	 */
	public void save() throws BIKmBaseException;

	boolean isSaved();
	
	public boolean isNew();
}
