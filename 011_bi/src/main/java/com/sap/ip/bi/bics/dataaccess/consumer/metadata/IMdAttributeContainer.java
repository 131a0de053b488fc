package com.sap.ip.bi.bics.dataaccess.consumer.metadata;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;

/**
 * Element that can contain attributes
 * 
 */
public interface IMdAttributeContainer {

	/**
	 * Returns all attributes of this container element
	 * 
	 * @return mdAttributes
	 */
	public IUnmodifiableList<? extends IMdAttribute> getMdAttributes();
	
	/**
	 * Returns a specific Metadata attribute from this container element
	 * 
	 * @param name
	 * 			unique Id of attribute that should be returned
	 * @return specific attribute with provided name
	 */
	public IMdAttribute getMdAttribute(String name);
}
