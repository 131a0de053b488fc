/*
 * Design-time characteristic member backed by a provider variable member. The provider object goes
 * to DtInfoObjectMember, while the owning characteristic is kept here. getVariable calls
 * DtVariable.createVariable again on every call instead of keeping the result, combining the
 * owner's cube with the provider's variable.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.variable;

import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.variable.IDtVariable;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.variable.IDtVariableMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.DtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.IDtInfoObjectInternal;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.variable.IProviderDtVariableMember;

/**
 * A member of a characteristic that stands for a variable (member type VARIABLE_MEMBER).
 */
public class DtVariableMember extends DtInfoObjectMember<IProviderDtVariableMember> implements IDtVariableMember
{
	private final IDtInfoObjectInternal infoObject;

	public DtVariableMember(IDtInfoObjectInternal infoObject, IProviderDtVariableMember providerMember)
	{
		super(providerMember);
		this.infoObject = infoObject;
	}

	@Override
	public IDtInfoObjectInternal getInfoObject()
	{
		return infoObject;
	}

	/**
	 * The variable of the provider member, on the cube of the member's characteristic.
	 */
	public IDtVariable getVariable()
	{
		return DtVariable.createVariable(infoObject.getCube(), providerObject.getVariable());
	}
}
