/*
 * Members exit that belongs to an attribute and wraps an IProviderMembersExit through MembersExit.
 * The attribute and its selector are read back from the stored info object, and the exit carries
 * no attribute values.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMembersExit;

import java.util.List;

public class AttributeMembersExit extends MembersExit implements IAttributeMember
{
	/**
	 * <code>AttributeMembersExit</code> constructor
	 * @param attribute
	 * @param providerMember
	 */
	public AttributeMembersExit(IAttributeBase attribute, IProviderMembersExit providerMember)
	{
		super(attribute, providerMember);
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember#getAttribute()
	 */
	public IAttribute getAttribute()
	{
		// The cast relies on the constructor having passed an attribute as the info object.
		return (IAttribute) getInfoObject();
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember#getValues(com.sap.ip.bi.bics.dataaccess.base.constants.Presentation)
	 */
	public List<String> getValues(Presentation presentation)
	{
		// Always null for every presentation.
		return null;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember#getSelector()
	 */
	public ISelector getSelector()
	{
		return getAttribute().getSelector();
	}
}
