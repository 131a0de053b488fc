/*
 * Adapts the runtime variable selection capabilities, built from a variable's metadata structure,
 * to the design-time capabilities interface without adding behaviour.
 * ProviderDtVariableCharacteristic creates it lazily.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.variable;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.variableprocessor.ProviderVariableSelectionCapabilities;

class ProviderDtVariableSelectionCapabilities extends
		ProviderVariableSelectionCapabilities implements IProviderDtSelectionCapabilities {
	ProviderDtVariableSelectionCapabilities(IRfcStructure metaData) {
		super(metaData);
	}
}
