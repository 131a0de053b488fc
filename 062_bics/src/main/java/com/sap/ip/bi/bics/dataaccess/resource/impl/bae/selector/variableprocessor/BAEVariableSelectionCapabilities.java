package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor;

import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.ProviderSelectionCapabilitiesCapability;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEInfoObject;

import java.util.Collections;
import java.util.List;

/**
 * Reports the selection operations allowed on a variable-backed characteristic. The capability
 * list comes from the variable's selection type, with MULTIPLE_COMPONENTS added for multiline
 * variables. Attribute selection is not offered, and literal presentations are taken from the info
 * object.
 */
public class BAEVariableSelectionCapabilities implements IProviderSelectionCapabilities 
{
	private final BAEAttributeValueVariable attributeValueVariable;
	private final List<ProviderSelectionCapabilitiesCapability> selectionCapabilities;
	private final BAEInfoObject infoObject;
	
	
	public BAEVariableSelectionCapabilities(BAEInfoObject infoObject, BAEAttributeValueVariable attributeValueVariable) {
		this.infoObject = infoObject;
		this.attributeValueVariable = attributeValueVariable;
		// The selection type returns a new list on each call, so adding to it here affects only
		// this instance. For example, a multiline Interval variable gives INTERVAL and
		// MULTIPLE_COMPONENTS.
		this.selectionCapabilities = attributeValueVariable.getSelectionType().getSelectionCapabilities(); 
		if (attributeValueVariable.isMultiline()) {
			selectionCapabilities.add(ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS);
		}
	}
	

	/**
	 * Matches by list membership, so only capabilities added in the constructor are supported.
	 */
	public boolean supports(CapabilityBase aCapability) {
		return selectionCapabilities.contains(aCapability);
	}

	
	@SuppressWarnings("rawtypes")
	public List getSupportedCapabilities() 
	{
		return selectionCapabilities;
	}


	public IProviderSelectionCapabilities getAttributeSelectionCapabilities(
			IProviderAttribute aAttribute) {
		return null;
	}


	public List<?> getAttributesForSelection() {
		return Collections.EMPTY_LIST;
	}


	/**
	 * The info object must implement IProviderPresentationSupport, otherwise the cast throws
	 * ClassCastException.
	 */
	public List<?> getSupportedLiteralPresentations() 
	{
		return ((IProviderPresentationSupport) infoObject).getPresentations();
	}
}
