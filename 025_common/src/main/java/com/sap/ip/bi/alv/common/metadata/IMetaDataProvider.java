/*
 * Groups the three metadata views a table uses: column header data, service access policy and
 * column metadata.
 */
package com.sap.ip.bi.alv.common.metadata;

import com.sap.ip.bi.alv.common.metadata.policy.IServiceAccessPolicy;

public interface IMetaDataProvider {

	IColumnHeaderMetaDataProvider getColumnHeaderMetaData();
	
	IServiceAccessPolicy getServiceAccessPolicy();
	
	IColumnMetaData getColumnMetaData();
	
}
