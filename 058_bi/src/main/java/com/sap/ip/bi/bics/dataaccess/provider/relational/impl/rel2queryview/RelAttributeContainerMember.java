/*
 * Member of a characteristic or attribute that also holds one member for each attribute of its
 * container. When a record is applied, the member fills its own details. It then creates a member
 * for each attribute on first use, and refreshes each one from the same record, so attribute
 * values follow the parent's current row. getAttributeMember finds an attribute's member by the
 * attribute's index.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.memberaccess.IRelationalMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainerMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;

import java.util.Collections;
import java.util.List;

public class RelAttributeContainerMember extends RelInfoObjectMember implements IProviderAttributeContainerMember, IProviderAttributeMember {
	private final RelAttributeContainer attributeContainer;
	/**
	 * One slot per attribute, in the order of getAttributes; the array stays null until a record
	 * is applied to a container that has attributes.
	 */
	private RelAttributeMember[] attributeMembers;

	RelAttributeContainerMember(RelInfoObject infoObject, String uniqueName, Object providerObjectKey) {
		super(infoObject, uniqueName, providerObjectKey);
		this.attributeContainer = (RelAttributeContainer) infoObject;
	}

	RelAttributeContainerMember(RelInfoObject infoObject, IRelationalMember member) {
		super(infoObject, member);
		this.attributeContainer = (RelAttributeContainer) infoObject;
	}

	@Override
	protected void setRecordDetails(IRecords records) {
		super.setRecordDetails(records);
		List attributes = attributeContainer.getAttributes();
		if (attributes.size() > 0) {
			// The array is sized once; later records reuse the existing members and only update
			// their record details.
			if (attributeMembers == null) {
				attributeMembers = new RelAttributeMember[attributes.size()];
			}
			int attributeCount = attributeMembers.length;
			for (int i = 0; i < attributeCount; i++) {
				// A slot is filled from the attribute's name and object key in the record seen at
				// that time; later records update its details without replacing it.
				if (attributeMembers[i] == null) {
					RelAttributeContainer attribute = (RelAttributeContainer) attributes.get(i);
					attributeMembers[i] = (RelAttributeMember) attribute.createMember(attribute.getNameFromRecord(records), attribute
							.getProviderObjectKeyFromRecord(records));
				}
				attributeMembers[i].setRecordDetails(records);
			}
		}
	}

	@Override
	public IProviderAttributeMember getAttributeMember(IProviderAttribute attribute) {
		// Returns null before any record has been applied or when the container has no attributes;
		// the cast requires the argument to be a RelAttributeContainer.
		RelAttributeContainer relAttribute = ((RelAttributeContainer) attribute);
		if (attributeMembers == null) {
			return null;
		} else {
			return attributeMembers[relAttribute.getAttributeIndex()];
		}
	}

	/**
	 * Always an empty list, whatever presentation mode is asked for.
	 */
	public List getValues(Presentation mode) {
	   return Collections.EMPTY_LIST;
	}

}
