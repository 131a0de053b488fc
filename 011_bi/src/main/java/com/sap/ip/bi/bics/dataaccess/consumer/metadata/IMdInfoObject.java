package com.sap.ip.bi.bics.dataaccess.consumer.metadata;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.VisualizationLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.km.IDocumentsEnabled;
import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IMetaObject;

/**
 * Info object for Metadata
 * 
 */
public interface IMdInfoObject extends IDocumentsEnabled, IObject, IMetaObject {
	
	/**
	 * Returns supported presentations
	 * 
	 * @return Supported Presentations
	 */
	public IUnmodifiableList<Presentation> getPresentations();
	
	/**
	 * Returns maximum length of text representation
	 * 
	 * @param type
	 * 			requested Presentation
	 * @return maximum length in characters for the given presentation
	 */
	public int getPresentationLength(Presentation type);
	
	/**
	 * Returns whether entry is relevant for document assignment
	 * 
	 * @return true if document relevant, otherwise false
	 */
	public boolean isDocumentRelevant();
	
	/**
	 * Returns the value type of member names
	 * 
	 * @return value type of member names
	 */
	public ValueType getMemberNameValueType();
	
	/**
	 * This method returns the base InfoObject Name
	 * 
	 * @return base InfoObject Name
	 */
	public String getBaseInfoObjectName();
	
	/**
	 * Returns whether this InfoObject is compound. Compound characteristics matter for level-based
	 * transient hierarchies: when addTransientLevel is called with validateEmptyValueCombination
	 * set, they may not have an #-member at the top.
	 */
	public boolean isCompound();
	
	/**
	 * Returns default presentation type
	 * 
	 * @return default presentation type
	 */
	public Selection.SelectionPresentationType getDefaultSelectorPresentation();
	
	/**
	 * Returns whether this object has a business object context
	 * 
	 * @return true if InfoObject has business object context, otherwise false
	 */
	public boolean hasBusinessObjectContext();
	
	/**
	 * Returns business object context to an InfoObject
	 * 
	 * @return business object context
	 */
	public IMdBusinessObjectContext getBusinessObjectContext();

	/**
	 * Gets the default visualization level that will be used for navigation.
	 *  
	 * @return default visualization level
	 */
	public VisualizationLevel getDefaultVisualizationLevel();
}
