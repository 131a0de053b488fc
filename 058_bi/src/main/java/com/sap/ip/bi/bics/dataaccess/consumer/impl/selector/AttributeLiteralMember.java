/*
 * Literal member whose info object is an attribute. The attribute and its selector are read back
 * from the info object stored by LiteralMember, and the member carries no attribute values.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;

import java.util.List;

public class AttributeLiteralMember extends LiteralMember implements IAttributeMember
{

	/**
	 * Creates a new AttributeLiteralMember
	 * 
	 * @param attribute
	 * @param providerMember
	 */
	public AttributeLiteralMember(IAttributeBase attribute, IProviderLiteralMember providerMember)
	{
		super(attribute, providerMember);
	}

	/**
	 * Creates a new AttributeLiteralMember
	 * 
	 * @param attribute
	 */
	protected AttributeLiteralMember(IAttributeBase attribute)
	{
		super(attribute);
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember#getValues(com.sap.ip.bi.bics.dataaccess.base.constants.Presentation)
	 */
	public List<String> getValues(Presentation presentation)
	{
		// Always null for every presentation; a literal member has no attribute values.
		return null;
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember#getAttribute()
	 */
	public IAttribute getAttribute()
	{
		// The cast relies on the stored info object being an attribute, which both constructors
		// pass to the superclass.
		return (IAttribute) getInfoObject();
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember#getSelector()
	 */
	public ISelector getSelector()
	{
		return getAttribute().getSelector();
	}
}
