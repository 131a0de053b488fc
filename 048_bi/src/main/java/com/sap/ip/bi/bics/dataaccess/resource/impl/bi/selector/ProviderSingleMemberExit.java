/*
 * Specialises a member exit whose selection should resolve to one member, and reports
 * SINGLE_MEMBER_EXIT instead of MEMBER_EXITS as its type. getMember takes the cached or freshly
 * fetched selection from the parent class and unwraps its only component.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSingleMemberExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;

public class ProviderSingleMemberExit extends ProviderMembersExit implements IProviderSingleMemberExit
{
	ProviderSingleMemberExit(ProviderInfoObject infoObject, String name, String alternativeName, String text)
    {
		super(infoObject, name, alternativeName, text);
    }
	
	@Override
	public IProviderInfoObjectMember getMember()
	{
	    IProviderComponentList selection = getSelection();
	    // A member is returned only when the selection has exactly one component and that
	    // component is a single member. Two components, or one component of another type, give
	    // null.
	    if ( selection.getComponents().size()==1 ){
	    	IProviderComponent component = (IProviderComponent)selection.getComponents().get(0);
	    	if(component.getType()==Selection.ComponentType.SINGLE_MEMBER) {
	    		IProviderSingleMember singleMember = (IProviderSingleMember) component;
	    		return singleMember.get();
	    	}
	    }
		return null;
	}

    @Override
    public MemberType getType()
    {
    	return MemberType.SINGLE_MEMBER_EXIT;
    }

}
