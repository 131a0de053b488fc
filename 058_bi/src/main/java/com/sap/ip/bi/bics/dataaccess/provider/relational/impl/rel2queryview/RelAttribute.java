/*
 * Attribute nested under a characteristic or under another attribute; it reuses the container
 * logic, so attributes can themselves carry attributes.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IAttribute;

import java.util.Collections;
import java.util.List;

class RelAttribute extends RelAttributeContainer implements IProviderQvAttribute {
	RelAttribute(Rel2QueryView queryView, IAttribute relAttribute, int index) {
		super(queryView, relAttribute, index);
	}

	/**
	 * An attribute reports no segment characteristics, neither for the query view nor for
	 * metadata.
	 */
	@Override
	public List getSegmentCharacteristics() {
		return Collections.EMPTY_LIST;
	}

	@Override
	public List getSegmentMdCharacteristics() {
		return Collections.EMPTY_LIST;
	}

   /**
    * Must return a RelAttributeMember, because RelAttributeContainerMember casts each created
    * attribute member to that type.
    */
   @Override
    protected RelInfoObjectMember createMember(String uniqueName, Object providerObjectKey) {
        return new RelAttributeMember(this, uniqueName, providerObjectKey);
    }
}
