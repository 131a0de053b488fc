/*
 * Declares a process chain as a system service that is also a data area operation, with a service
 * type linking it to its description class.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.dataarea;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.dataarea.ProcessChainServiceDescription;

public interface IProcessChain extends ISystemService, IDataAreaOperation 
{
	ServiceType<IProcessChainServiceDescription, IProcessChain> SERVICE_TYPE = 
		ServiceType.create("BICS_PROCESS_CHAIN",
			IProcessChain.class, ProcessChainServiceDescription.class);
}
