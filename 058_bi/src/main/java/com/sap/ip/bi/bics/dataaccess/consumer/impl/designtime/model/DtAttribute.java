/*
 * Wraps a provider attribute and records the container it belongs to. Member wrappers are kept in
 * the inherited members map, keyed by provider member, so that each provider member maps to one
 * consumer object.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.cube.DtCube;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtAttributeMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtLiteralMember;

public class DtAttribute extends DtInfoObject<IProviderDtAttribute, IProviderDtAttributeMember> implements IDtAttribute
{

	/**
	 * This is the container that created the attribute; see DtAttributeContainer.getAttributes.
	 */
	private final IDtAttributeContainer container;

	DtAttribute(DtCube cube, IDtAttributeContainer container, IProviderDtAttribute providerAttribute)
	{
		super(cube, providerAttribute);
		this.container = container;
	}

	@Override
	public IDtAttributeContainer getAttributeContainer()
	{
		return container;
	}

	public DtAttributeMember getMember(IProviderDtAttributeMember providerMember)
	{
		// The wrapper is created on the first request and cached, so repeated calls with the same
		// provider member return the same DtAttributeMember.
		DtAttributeMember member = (DtAttributeMember) members.get(providerMember);
		if (member == null)
		{
			member = new DtAttributeMember(this, providerMember);

			members.put(providerMember, member);
		}
		return member;
	}

	@Override
	protected DtInfoObjectMember<? extends IProviderDtInfoObjectMember> createMember(IProviderDtInfoObjectMember providerMember)
	{
		// The wrapper class follows the member type the provider reports: literal members become
		// DtLiteralMember and all others DtAttributeMember. The cast relies on that type matching
		// the provider interface.
		if (providerMember.getType() == MemberType.LITERAL_MEMBER)
		{
			return new DtLiteralMember(this, (IProviderDtLiteralMember) providerMember);
		}
		else
		{
			return new DtAttributeMember(this, (IProviderDtAttributeMember) providerMember);
		}
	}

}
