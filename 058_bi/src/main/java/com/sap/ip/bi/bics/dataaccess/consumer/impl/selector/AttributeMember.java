/*
 * Wraps a provider attribute member for one attribute. The name and text come from the provider
 * member, the selector comes from the attribute, and writing state to a DOM is handed to a
 * serializer for the member's session. Both references are fixed at construction.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;

import java.util.List;

public class AttributeMember extends InfoObjectMember implements IAttributeMember
{
	private final IAttributeBase				attribute;
	private final IProviderAttributeMember	providerMember;

	/**
	 * Creates a new AttributeMember
	 * @param attribute
	 * @param providerMember
	 */
	public AttributeMember(IAttributeBase attribute, IProviderAttributeMember providerMember)
	{
		// The superclass is set up before the fields are assigned, so superclass setup cannot
		// reach this class's attribute or providerMember fields.
		setupInfoObjectMember(attribute, providerMember);
		this.attribute = attribute;
		this.providerMember = providerMember;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember#getAttribute()
	 */
	public IAttribute getAttribute()
	{
		return attribute;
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
		return attribute.getSelector();
	}

	@Override
	public String getName()
	{
		return providerMember.getName();
	}

	@Override
	public String getText()
	{
		return providerMember.getText();
	}

	public void writeStateIntoDom(IDomWriter domWriter, long mode)
	{
		// A serializer is obtained from the factory on each call, for this member's session
		// anchor.
		IStateDomSerializer domSerializer =
			IStateDomSerializer.FACTORY.instantiateObject(getSessionAnchor());
		domSerializer.serializeAttributeMember(this, domWriter, mode);
	}

	public MemberType getType()
	{
		// Always reports MEMBER, whatever the provider member is.
		return MemberType.MEMBER;
	}
}
