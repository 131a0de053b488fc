/*
 * Internal attribute contract that is itself typed as an attribute container; setupQvAttribute
 * links it to its owning container and the provider attribute it wraps.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.IAttributeBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttribute;

public interface IQvAttributeInternal extends IQvAttribute, IQvContextInternal, IQvAttributeContainerInternal, IAttributeBase  {

	/**
	 * for internal use only
	 */
    public void setupQvAttribute(IQvAttributeContainerInternal  container, IProviderQvAttribute providerAttribute);
	
}
