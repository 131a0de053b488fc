/*
 * Marker type tying a service description to the master data exit service, with no members of its
 * own.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata;

import com.sap.ip.bi.base.application.service.IServiceDescription;

public interface IMasterDataExitServiceDescription extends IServiceDescription<IMasterDataExit> {

	// Marker interface.
}
