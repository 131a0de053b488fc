/*
 * Wraps one row of RFC level metadata as a hierarchy level, reading the number from the LEVEL
 * column and the display text from the TEXT column on every call.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.hierarchy;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTableRow;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtLevel;

class ProviderDtLevel implements IProviderDtLevel {
	
	private final IRfcTableRow metaData;
	
	ProviderDtLevel(IRfcTableRow metaData){
		this.metaData = metaData;
	}
	
	@Override
	public int getLevelNumber() {
		return metaData.getInt("LEVEL");
	}

	@Override
	public String getLevelText() {
		return metaData.getString("TEXT");
	}

}
