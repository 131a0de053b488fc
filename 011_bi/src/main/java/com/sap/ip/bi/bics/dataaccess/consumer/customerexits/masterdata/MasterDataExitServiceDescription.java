/*
 * Service description for the master data exit; the exit's SERVICE_TYPE names this class as its
 * description implementation.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata;

import com.sap.ip.bi.base.application.service.base.BaseServiceDescription;

public class MasterDataExitServiceDescription extends BaseServiceDescription<IMasterDataExit> implements IMasterDataExitServiceDescription {

	public MasterDataExitServiceDescription() {
		super(IMasterDataExit.SERVICE_TYPE);
	}

}
