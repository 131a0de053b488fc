/*
 * Service description for a data area, carrying the data area's name as a settable property.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.dataarea;

import com.sap.ip.bi.base.application.service.ISystemServiceDescription;

public interface IDataAreaServiceDescription extends ISystemServiceDescription<IDataArea> {

	public String getName();
	
	public void setName(String name);
	
}
