/*
 * Attribute-level member with no behavior of its own; RelAttributeContainerMember casts the
 * attribute members it creates to this type.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;

class RelAttributeMember extends RelAttributeContainerMember implements IProviderAttributeMember {
	RelAttributeMember(RelInfoObject infoObject, String uniqueName, Object providerObjectKey) {
		super(infoObject, uniqueName, providerObjectKey);
	}
}
