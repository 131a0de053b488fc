/*
 * Describes a function module service of the IRfcServerFunctionListener service type, with the
 * function module's name stored as the ALIAS subtype.
 */
package com.sap.ip.bi.base.application.service.rfcproxy.base;

import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.base.BaseServiceDescription;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunctionServerServiceDescription;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcServerFunctionListener;

@SuppressWarnings("unchecked")
public class RfcFunctionModuleServiceDescription 
	extends BaseServiceDescription<IRfcServerFunctionListener>
	implements IRfcFunctionServerServiceDescription {
	
	public RfcFunctionModuleServiceDescription() {
		// Every instance gets this same service type, so only the subtype set through
		// setFunctionName differs between descriptions.
		super(IRfcServerFunctionListener.SERVICE_TYPE);
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunctionServerServiceDescription#setFunctionName(java.lang.String)
	 */
	public void setFunctionName(String functionModuleName) {
		// The name is kept as the ALIAS subtype, not in a field of this class.
		setSubType(IServiceDescription.SubType.ALIAS, functionModuleName);
	}
}
