package com.sap.ip.bi.bics.dataaccess.provider.designtime.variable;

import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectMember;

/**
 * Represents a variable usable as an info object member.
 */
public interface IProviderDtVariableMember extends IProviderDtInfoObjectMember {

    /**
     * Get the variable the member refers to.
     * 
     * @return The variable; must not be <code>null</code>.
     */
    IProviderDtVariable getVariable();

}
