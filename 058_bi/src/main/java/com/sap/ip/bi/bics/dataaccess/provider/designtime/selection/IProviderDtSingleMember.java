package com.sap.ip.bi.bics.dataaccess.provider.designtime.selection;

import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectMember;

/**
 * Interface providing access to an single member used in selections.
 * 
 * @see Selection
 * @see ComponentType
 */
public interface IProviderDtSingleMember extends IProviderDtComponent {

    /**
     * @return The member defined by the component.
     */
    IProviderDtInfoObjectMember get();

    /**
     * Set the member of the component.
     * 
     * @param member
     *            The member. Must not be <code>null</code>.
     */
    void set(IProviderDtInfoObjectMember member);

}
