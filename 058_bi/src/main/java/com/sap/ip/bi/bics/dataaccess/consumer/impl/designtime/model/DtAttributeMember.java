/*
 * Represents a member of an attribute that is not a literal, and links back to the DtAttribute
 * that created it.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtAttributeMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtAttributeMember;

public class DtAttributeMember extends DtInfoObjectMember<IProviderDtAttributeMember> implements IDtAttributeMember
{

	private final DtAttribute attribute;

	DtAttributeMember(DtAttribute attribute, IProviderDtAttributeMember providerMember)
	{
		super(providerMember);
		this.attribute = attribute;
	}

	@Override
	public MemberType getType()
	{
		// Always reports MEMBER; DtAttribute.createMember builds DtLiteralMember for literal
		// members instead.
		return MemberType.MEMBER;
	}

	@Override
	public DtAttribute getInfoObject()
	{
		return this.attribute;
	}

}
