package com.sap.ip.bi.bics.dataaccess.consumer.metadata;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;

/**
 * Attribute for Metadata
 * 
 */
public interface IMdAttribute extends IObject, IMdAttributeContainer,
		IMdInfoObject {
	
	/**
	 * @return true, if this attribute has multiple values
	 */
	public boolean isMultiValueAttribute();
	
	/**
	 * @return true, if is segmented
	 */
	public boolean isSegmentMdAttribute();
	
	/**
	 * Returns segmented characteristics
	 * 
	 * @return segmented Characteristics
	 */
	public IUnmodifiableList<IMdCharacteristic> getSegmentMdCharacteristics();
	
	/**
	 * @return the parent MdAttributeContainer, IMdCharacteristic or IMdAttribute
	 */
	public IMdAttributeContainer getMdAttributeContainer();
}
