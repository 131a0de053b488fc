package com.sap.ip.bi.bics.dataaccess.consumer.km.assignment;

import com.sap.ip.bi.km.base.DocumentClass;

/**
 * An assignment of documents.
 */

public interface IAssignment
{
	/**
	 * @return DocumentClass the the document class of the assignment. Provided for
	 * convenience.
	 */
	DocumentClass getDocumentClass();

	/**
	 * System alias of the assignment; ISelection exposes the same accessor.
	 */
	String getSystemAlias();

}
