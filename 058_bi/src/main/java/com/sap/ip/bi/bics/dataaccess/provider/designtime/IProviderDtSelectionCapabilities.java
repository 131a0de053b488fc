/*
 * Capability set for selections that adds the presentations in which literal values are supported.
 */
package com.sap.ip.bi.bics.dataaccess.provider.designtime;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapability;

import java.util.List;

public interface IProviderDtSelectionCapabilities extends IProviderCapability {
	
	List<Presentation> getSupportedLiteralPresentations();
}
