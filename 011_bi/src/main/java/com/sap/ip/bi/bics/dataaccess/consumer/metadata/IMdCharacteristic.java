package com.sap.ip.bi.bics.dataaccess.consumer.metadata;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.Characteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.base.IDisplayFolderObject;

/**
 * Characteristic for Metadata
 * 
 */
public interface IMdCharacteristic extends IObject, IMdInfoObject, IMdAttributeContainer {
		
	/**
	 * Returns hierarchy with provided name
	 * @param hierarchyName
	 * 			hierarchy name to be returned
	 * @return hierarchy to given name
	 */
	public IMdHierarchy getMdHierarchy(String hierarchyName);
	
	/**
	 * Returns visible hierarchies for characteristic
	 * @return visible hierarchies
	 */
	public IUnmodifiableList<IMdHierarchy> getMdHierarchies();
	
	/**
	 * Returns all hierarchies for characteristic
	 * @return All available hierarchies
	 */
	public IUnmodifiableList<IMdHierarchy> getAllMdHierarchies();
	
	/**
	 * Returns the root display folders of all hierarchies
	 * @return root display folders of all hierarchies
	 */
	public IUnmodifiableList<IDisplayFolderObject<IMdHierarchy>> getMdHierarchyRootDisplayFolders();
	
	/**
	 * @return true if this characteristic is not dimension but a shared master data object
	 */
	public boolean isSharedCharacteristic();
	
	/**
	 * @return true if this characteristic is really a structure
	 */
	public boolean isStructure();
	
	/**
	 * @return the gisType of this characteristic or NONE
	 */
	public Characteristic.GisType getGisType();
	
	/**
	 * Returns GIS attribute
	 * 
	 * @return attribute of this characteristic
	 */
	public IMdAttribute getGisAttribute();
	
	/**
	 * @return the parent dimension containing this characteristic
	 */
	public IMdDimension getMdDimension();
}
