/*
 * Design-time information that setupQvDesignTimeInfo binds to both the consumer query view and its
 * provider query view.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDesignTimeInfo;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;

public interface IQvDesignTimeInfoInternal extends IQvDesignTimeInfo
{
	public void setupQvDesignTimeInfo(IQueryView queryView, IProviderQueryView providerQueryView);
}
