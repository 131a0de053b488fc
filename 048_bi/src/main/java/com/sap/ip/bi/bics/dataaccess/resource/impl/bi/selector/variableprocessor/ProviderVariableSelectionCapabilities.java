/*
 * Derives a variable's selection capabilities once, in the constructor, from the VARTYP and
 * VPARSEL fields of its metadata structure. supports and getSupportedCapabilities then only read
 * the resulting list. The key literal presentation is added only for the "I" and "S" cases, and
 * attribute selection is never offered.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.variableprocessor;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.ProviderSelectionCapabilitiesCapability;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class ProviderVariableSelectionCapabilities implements
		IProviderSelectionCapabilities {

	private final List<ProviderSelectionCapabilitiesCapability> capabilities = new ArrayList<ProviderSelectionCapabilitiesCapability>();
	private final List<Presentation> literalPresentations = new ArrayList<Presentation>();
	
	public ProviderVariableSelectionCapabilities(IRfcStructure variable) {
		String vartyp = variable.getString("VARTYP");
		String vparsel = variable.getString("VPARSEL");

		// Under vartyp "1", "I" allows intervals only, "M" allows several single members, and "S"
		// allows the widest set. For example, "S" gives six capabilities for a non-state variable
		// and five for a state variable, which loses PATTERN.
		if ("1".equals(vartyp)) {
			if ("I".equals(vparsel)) {
				capabilities.add(ProviderSelectionCapabilitiesCapability.INTERVAL);
				literalPresentations.add(Presentation.DISPLAY_KEY);
			} else if ("M".equals(vparsel)) {
				capabilities.add(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER);
				capabilities.add(ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS);
			} else if ("S".equals(vparsel)) {
				capabilities.add(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER);
				capabilities.add(ProviderSelectionCapabilitiesCapability.INTERVAL);
				capabilities.add(ProviderSelectionCapabilitiesCapability.RANGE);
				capabilities.add(ProviderSelectionCapabilitiesCapability.EXCLUDING);
				capabilities.add(ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS);
				literalPresentations.add(Presentation.DISPLAY_KEY);
				if (!variable.getBoolean("STATE_VARIABLE")) {
				  capabilities.add(ProviderSelectionCapabilitiesCapability.PATTERN);
				}
			} else {
				// Any other VPARSEL, including null, leaves single members only.
				capabilities.add(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER); 				
			}
		} else if ("2".equals(vartyp)) {
			// Under vartyp "2", only node selection is allowed, extended to several components
			// with "M".
			capabilities.add(ProviderSelectionCapabilitiesCapability.NODE);
			if ("M".equals(vparsel)) {
				capabilities.add(ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS);
			}
		} else {
			// Any other vartyp, including null, fails at construction time.
			throw new BicsBaseRuntimeException("Invalid vartyp: " + vartyp);
		}
	}
	

	public List<Presentation> getSupportedLiteralPresentations() {
		// Returns the internal list itself, so changes made by callers affect this object.
		return literalPresentations;
	}

	public List getAttributesForSelection() {
		return null;
	}

	public IProviderSelectionCapabilities getAttributeSelectionCapabilities(
			IProviderAttribute attribute) {
		return null;
	}

	public boolean supports(CapabilityBase capability) {
		return capabilities.contains(capability);
	}

	public List<ProviderSelectionCapabilitiesCapability> getSupportedCapabilities() {
		return capabilities;
	}

}
