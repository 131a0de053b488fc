package com.sap.ip.bi.bics.dataaccess.consumer.metadata;

import com.sap.ip.bi.bics.dataaccess.consumer.km.metadata.IMetaObject;

/**
 * Query for Metadata
 * 
 */
public interface IMdQuery extends IMetaObject {

	/**
	 * Returns current infoProvider
	 * 
	 * @return connected infoProvider
	 */
	public IMdInfoProvider getInfoProvider();
}
