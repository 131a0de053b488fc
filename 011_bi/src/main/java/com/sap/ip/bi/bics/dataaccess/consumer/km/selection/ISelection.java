package com.sap.ip.bi.bics.dataaccess.consumer.km.selection;

import com.sap.ip.bi.base.application.message.IMessageManagerBase;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentType;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.IAssignment;
import com.sap.ip.bi.bics.dataaccess.consumer.km.source.ISourceConfiguration;
import com.sap.ip.bi.km.base.BIKmBaseException;
import com.sap.ip.bi.km.base.DocumentClass;
import com.sap.ip.bi.km.base.NotSupportedException;

/**
 * A document selection within one document class. isContained throws when an assignment's document
 * class differs from getDocumentClass(), or when the document types differ without a one-to-many
 * relation.
 */
public interface ISelection
{

	/**
	 * @return DocumentClass the document class of the selection
	 */
	DocumentClass getDocumentClass();

	/**
	 * @return IDocumentType the target document type
	 */
	IDocumentType getDocumentType();

	/**
	 * Change the document type.
	 * 
	 * @param documentType
	 */
	void setDocumentType(
			IDocumentType documentType);

	/**
	 * System alias of the selection; IAssignment carries one too.
	 */
	String getSystemAlias();

	ISourceConfiguration getSourceConfiguration();

	/**
	 * Returns true, if this selection contains the specified assignment and document type.
	 * 
	 * @param assignment
	 *            IAssignment for which containment should be checked.
	 * @param documentType
	 *            The document type for which containment should be checked.
	 * @param props
	 *            properties describing the query result.
	 * @return true if this selection contains the assignment and document type. 
	 * @throws BIKmBaseException if document class of assignment does
	 *             not match the document class of this selection or the
	 *             document types differ and the document types are not part
	 *             of a cardinality one to many relation.
	 */
	boolean isContained(
			IAssignment assignment, IDocumentType documentType,
			IDocumentQueryProperties props)
			throws BIKmBaseException;

	/**
	 * Converts this selection into an assignment, reporting through the given message manager. May
	 * throw NotSupportedException.
	 */
	IAssignment toAssignment(
			IMessageManagerBase messageManager) throws NotSupportedException;

}
