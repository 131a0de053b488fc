/*
 * Declares a master data exit, registered as a service under the type defined here, that is told
 * which info objects will be accessed and then hands out one extension per info object.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata;

import com.sap.ip.bi.base.application.customerexits.IExitBase;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;

import java.util.Collection;

public interface IMasterDataExit extends IExitBase 
{
	ServiceType<IServiceDescription, IMasterDataExit> SERVICE_TYPE = 
		ServiceType.create("BICS_MASTER_DATA_EXTENSION", IMasterDataExit.class);
	
	void prepareForExtensionAccess(Collection infoObjects);
	
	IInfoObjectExtension getInfoObjectExtensions(IInfoObject infoObject);
}
