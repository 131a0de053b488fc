package com.sap.ip.bi.bics.dataaccess.consumer.dataarea;

import com.sap.ip.bi.base.application.service.base.BaseSystemServiceDescription;

/**
 * Default service description of a data area: the name of the data area on its system.
 */
public class DataAreaServiceDescription extends BaseSystemServiceDescription<IDataArea>
implements IDataAreaServiceDescription
{
	private String name;

	public DataAreaServiceDescription() {
		super(IDataArea.SERVICE_TYPE);
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
