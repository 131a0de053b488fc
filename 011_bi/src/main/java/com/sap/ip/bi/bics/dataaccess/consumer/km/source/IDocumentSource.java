package com.sap.ip.bi.bics.dataaccess.consumer.km.source;

import com.sap.ip.bi.bics.dataaccess.consumer.km.IBIResourceList;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentQueryProperties;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.IDocumentQueryResult;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.ISelection;
import com.sap.ip.bi.km.base.BIKmBaseException;
import com.sap.ip.bi.km.base.Enumeration;

import java.util.ArrayList;

/**
 * Represents a source of documents
 * 
 */
public interface IDocumentSource extends ISourceCapabilityEnabled {

	/**
	 * Type constants can be created only through the protected constructor, so outside subclasses
	 * the only types are KM_FOLDER and EXTERNAL.
	 */
	public class Type extends Enumeration{
		/**
		 * Protected, so only this class and its subclasses can add further types.
		 */
		protected Type( int value) {
			super(value);
		}
		/**
		 * Each constant wraps a distinct int; a new type needs a value other than 0 and 1.
		 */
		public static final Type KM_FOLDER = new Type(0);
		public static final Type EXTERNAL = new Type(1);
	}
	
	/**
	 * Returns the type of document source
	 * 
	 * @return type of document source
	 */
	public Type getType();
	
	/**
	 * Returns properties which are supported by the document source for querying
	 *  
	 * @param selection
	 * 		Current selection
	 * @return document query properties
	 */
	public IDocumentQueryProperties getDocumentQueryProperties(ISelection selection);
	
	/**
	 * Retrieves document query results based on selection and query properties
	 * 
	 * @param queryProperties
	 * 			document query properties
	 * @param selection
	 * 			current selection
	 * @return document query result
	 * @throws BIKmBaseException
	 */
	public IDocumentQueryResult getDocumentQueryResult(IDocumentQueryProperties queryProperties, ISelection selection) throws BIKmBaseException;
	
	/**
	 * Returns the configuration that is used
	 * 
	 * @return configuration
	 */
	public ISourceConfiguration getSourceConfiguration();
	
	/**
	 * Returns list of resources based on provider(s) and selection of document source
	 *  
	 * @param providerNames
	 * 			list of provider
	 * @param selection
	 * 			current selection
	 * @param countDocs
	 * 			flag if documents should be counted
	 * @return List of resources
	 */
	public IBIResourceList prepareList(ArrayList<String> providerNames, ISelection selection, boolean countDocs);

}
