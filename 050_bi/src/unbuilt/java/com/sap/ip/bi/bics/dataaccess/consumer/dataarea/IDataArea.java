/*
 * Declares a data area system service with a name, a check for changed data and operations to
 * save, reset and refresh it, plus registration of listeners for data changes. Its service type
 * links it to its description interface and implementation.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.dataarea;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.dataarea.DataAreaServiceDescription;

public interface IDataArea extends ISystemService 
{
	ServiceType<IDataAreaServiceDescription, IDataArea> SERVICE_TYPE = ServiceType.create("BICS_DATA_AREA",
		IDataArea.class, IDataAreaServiceDescription.class, DataAreaServiceDescription.class,
		"com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IDataArea.SERVICE_TYPE");

	String getName();

	boolean hasChangedData();

	void saveData();

	void resetData();

	void refreshData();

	void registerDataChangedListener(IDataAreaAwareness dataAreaListener);

	void unregisterDataChangedListener(IDataAreaAwareness dataAreaListener);
	
}
