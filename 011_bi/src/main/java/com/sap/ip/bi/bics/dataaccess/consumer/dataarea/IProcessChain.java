/*
 * Process chain service: a data area operation with its own service type, whose settings are
 * described by ProcessChainServiceDescription.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.dataarea;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;

public interface IProcessChain extends ISystemService, IDataAreaOperation {
	
	public static ServiceType<IProcessChainServiceDescription, IProcessChain> SERVICE_TYPE = 
		ServiceType.create(
			"BICS_PROCESS_CHAIN", 
			IProcessChain.class, 
			IProcessChainServiceDescription.class, 
			ProcessChainServiceDescription.class);
	
}
