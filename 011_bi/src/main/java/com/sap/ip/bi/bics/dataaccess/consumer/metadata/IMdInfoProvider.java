package com.sap.ip.bi.bics.dataaccess.consumer.metadata;

import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IMetaObject;

/**
 * InfoProvider for Metadata
 * 
 */
public interface IMdInfoProvider extends IMetaObject {
	
	/**
	 * Return the base InfoProvider from which this InfoProvider is derived
	 * 
	 * @return base InfoProvider
	 */
	public IMdInfoProvider getBaseInfoProvider();
}
