package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMemberAccessor;

/**
 * Member lookup by member type plus keys or a global identifier, each given as a String array.
 */
public interface IInfoObjectMemberAccessorBase extends
        IInfoObjectMemberAccessor {

    /**
     * @param memberType
     *            Member type
     * @param keys
     *            Keys of member
     * 
     * @return
     */
    IInfoObjectMember getMemberByIdentifier(MemberType memberType,
            String[] keys);

    /**
     * Returns a member for the given globalMemberIdentifier.
     * 
     * @param memberType
     *            Member type
     * @param globalMemberIdentifier
     *            Global member identifier
     */
    IInfoObjectMember getMemberByGlobalIdentifier(MemberType memberType,
            String[] globalMemberIdentifier);
}
