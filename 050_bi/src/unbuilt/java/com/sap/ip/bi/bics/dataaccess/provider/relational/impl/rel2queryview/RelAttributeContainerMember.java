/*
 * Represents one member of an info object that carries attributes, and keeps a parallel array of
 * attribute members filled from the same record. When record details are set, the base data is
 * stored first. Each attribute member is then created once from the record and refreshed on every
 * later record. getAttributeMember reads that array by the attribute's index.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRecords;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainerMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;

import java.util.Collections;
import java.util.List;

public class RelAttributeContainerMember extends RelInfoObjectMember implements IProviderAttributeContainerMember, IProviderAttributeMember
{
    private final RelAttributeContainer attributeContainer;

    /**
     * Built lazily by setRecordDetails, with one slot per attribute of the container, in the
     * container's attribute order; it stays null while the container has no attributes.
     */
    private RelAttributeMember[] attributeMembers;

    public RelAttributeContainerMember(final RelInfoObject infoObject, final String name, final Object providerObjectKey)
    {
        super(infoObject, name, providerObjectKey);
        attributeContainer = (RelAttributeContainer)infoObject;
    }

    @Override
    protected void setRecordDetails(final IRecords record)
    {
        super.setRecordDetails(record);

        final List attributes = attributeContainer.getAttributes();
        if (attributes.size() > 0)
        {
            if (attributeMembers == null)
            {
                attributeMembers = new RelAttributeMember[attributes.size()];
            }
            int i = 0;
            final int size = attributeMembers.length;
            // The length fixed on the first call bounds the loop, so each slot is created once and
            // then reused for later records.
            for (; i < size; ++i)
            {
                if (attributeMembers[i] == null)
                {
                    final RelAttributeContainer attribute = (RelAttributeContainer)attributes.get(i);
                    attributeMembers[i] = (RelAttributeMember)attribute.createMember(attribute.getNameFromRecord(record), attribute.getProviderObjectKeyFromRecord(record));
                }
                attributeMembers[i].setRecordDetails(record);
            }

        }
    }

    public IProviderAttributeMember getAttributeMember(final IProviderAttribute attribute)
    {
        final RelAttributeContainer attributeContainer = (RelAttributeContainer)attribute;

        if (attributeMembers == null)
        {
            return null;
        }

        // Returns null until a record has been set; the attribute's index must lie inside the
        // array built from the container's attribute list.
        return attributeMembers[attributeContainer.getAttributeIndex()];
    }

    public List getValues(final Presentation presentation)
    {
        return Collections.EMPTY_LIST;
    }

}
