package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview;

import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderAttributeMember;

/**
 * Attribute member implementation used in query views.
 * 
 * @see com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember
 *
 */
public class ProviderQvAttributeMember extends ProviderAttributeMember implements IProviderAttributeMember
{
    /**
     * Constructor.
     *
     * @param sid Surrogate id of the member.
     * @param attribute Attribute of this member.
     */
    public ProviderQvAttributeMember(int sid, ProviderAttribute attribute)
    {
        // Only forwards to the base member. The class gives query view attributes their own member
        // type that implements IProviderAttributeMember.
        super(sid, attribute);
    }
}
