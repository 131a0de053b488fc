/*
 * Design-time info for a query view; it accepts only a provider query view that also implements
 * IProviderQvDesignTimeInfoProvider.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.DesignTimeInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvDesignTimeInfo;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQueryView;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvDesignTimeInfoProvider;

public class QvDesignTimeInfo extends DesignTimeInfo implements IQvDesignTimeInfo {
	public QvDesignTimeInfo(IQueryView selector, IProviderQueryView providerSelector) {
		super(selector, providerSelector);
		// The check runs after the base constructor, and an unsupported provider makes
		// construction throw ApplicationProgramErrorException.
		if(!(providerSelector instanceof IProviderQvDesignTimeInfoProvider)){
			 throw new ApplicationProgramErrorException("No Design Time Info Support"); 
		}
	}
}
