/*
 * Presents a provider members exit as a member of an attribute. It reaches the attribute by
 * casting the info object held by the superclass, and reaches the selector through that attribute.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMembersExit;

import java.util.List;

public class AttributeMembersExit extends MembersExit implements IAttributeMember {

	public AttributeMembersExit(Attribute attr, IProviderMembersExit providerSELMembersExit) {
		super(attr, providerSELMembersExit);
	}

	public ISelector getSelector() {
		return getAttribute().getSelector();
	}

	public List getValues(Presentation presentation) {
		return null;
	}

	/**
	 * Throws ClassCastException if the info object is not an IAttribute.
	 */
	public IAttribute getAttribute() {
		return (IAttribute) getInfoObject();
	}
}
