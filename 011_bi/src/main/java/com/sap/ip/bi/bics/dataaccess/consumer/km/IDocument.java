package com.sap.ip.bi.bics.dataaccess.consumer.km;

/**
 * Represents Knowledge Management document.
 */

public interface IDocument extends IBIResource
{
	/**
	 * 
	 * Returns the document type of the document
	 * 
	 * @return IDocumentType a document type.
	 */

	IDocumentType getDocumentType();

}
