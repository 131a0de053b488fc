package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapability;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMdInfoObject;

import java.util.List;

/**
 * The interface for MD - attribute object.
 * 
 * This interface is an abstraction for all MD-attribute objects. This is the base for all query specific super interfaces of
 * MD-attribute objects.
 *
 * 
 */
public interface IProviderMdAttribute extends IProviderCapability, IObject, IProviderMdInfoObject {

	/**
	 * Get the characteristics of the provider that are used in the segments of the attribute.
	 */
	public List getSegmentMdCharacteristics();
}
