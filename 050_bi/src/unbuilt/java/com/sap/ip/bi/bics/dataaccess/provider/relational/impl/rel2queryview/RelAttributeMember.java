/*
 * Attribute member type that reuses all record and attribute handling of the container member,
 * adding only the attribute member role and a package-level constructor.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;

public class RelAttributeMember extends RelAttributeContainerMember implements IProviderAttributeMember
{
    RelAttributeMember(final RelInfoObject infoObject, final String name, final Object providerObjectKey)
    {
        super(infoObject, name, providerObjectKey);
    }
}
