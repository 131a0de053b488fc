package com.sap.ip.bi.bics.dataaccess.provider.metadata.optional;

import com.sap.ip.bi.base.application.base.IObject;

import java.util.List;

/**
 * The interface for classes where its meta data can be extended by attributes.
 * 
 * This interface is for MD objects that enclose a number of attributes. The attribute container is the container for the attributes
 * of a characteristic.
 * 
 *
 */
public interface IProviderMdAttributeContainer extends IObject {

	/**
	 * The raw List leaves the element type unfixed, so callers must cast each attribute.
	 */
	public List getMdAttributes();
}
