package com.sap.ip.bi.bics.dataaccess.consumer.km.source;

import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentsSelectionService;
import com.sap.ip.bi.km.base.BIKmBaseException;
import com.sap.ip.bi.km.base.DocumentClass;
import com.sap.ip.bi.km.base.NotSupportedException;

import java.util.List;

/**
 * Holds all Document Sources
 * 
 */
public interface ISourceConfiguration {

	/**
	 * Returns name of related system
	 * 
	 * @return system name
	 */
	public String getSystemAlias();
	
	/**
	 * Returns list of document sources of requested type
	 * 
	 * @param type
	 * 			document class of sources that should be returned
	 * @return list of document sources
	 * @throws BIKmBaseException
	 */
	public List getDocumentSources(DocumentClass type) throws BIKmBaseException;
	
	/**
	 * Returns document source for creation of documents
	 * 
	 * @param type
	 * 			document class of sources that should be returned
	 * @return document source
	 * @throws NotSupportedException
	 */
	public IDocumentSource getDocumentSourceForCreation(DocumentClass type) throws NotSupportedException;
	
	/**
	 * Returns documents selection service
	 * 
	 * @return documents selection service
	 */
	public IDocumentsSelectionService getDocumentsSelectionService();
	
	/**
	 * Returns specific resource
	 * 
	 * @param key
	 * 			key of resource
	 * @param markupInformation
	 * 			markup information
	 * @return resource
	 */
	public Object getResource(String key, Object markupInformation);
}
