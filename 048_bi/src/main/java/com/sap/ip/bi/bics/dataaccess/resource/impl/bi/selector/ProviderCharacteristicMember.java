/*
 * Models one member of a characteristic identified by an integer SID, from which its type,
 * identity, equality and hash are all derived. Its RRI queries go to the characteristic's service
 * when that service is a ProviderSelectionObject and otherwise get neutral answers: false, an
 * empty list or null.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector;

import com.sap.ip.bi.base.application.rri.IResult;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainerMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.rri.IProviderRRISender;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProviderCharacteristicMember extends ProviderInfoObjectMember implements IProviderCharacteristicMember,
    IProviderRRISender, IProviderAttributeContainerMember
{
    /**
     * Non-negative for ordinary and result members, negative for hierarchy nodes.
     */
    private final int sid;

    public ProviderCharacteristicMember(int sid, ProviderCharacteristic characteristic)
    {
        super(characteristic);
        this.sid = sid;
    }

    @Override
    public MemberType getType()
    {
        // negative ids are hierarchy nodes; engine ids from 2000000250 on mark result-type members
        if (sid < 0)
        {
            return MemberType.HIERARCHY_NODE;
        }
        if (sid < 2000000250)
        {
            return MemberType.MEMBER;
        }
        if (sid == 2000000502)
        {
            return MemberType.CONDITION_OTHERS_RESULT;
        }
        if (sid == 2000000599 || sid == 2000000504)
        {
            return MemberType.RESULT;
        }
        if (sid == 2000000501)
        {
            return MemberType.CONDITION_RESULT;
        }
        return MemberType.MEMBER;
    }

    @Override
    public int getId()
    {
        return sid;
    }

    @Override
    public String toString()
    {
        return getId() + ", " + getName() + ", " + getText();
    }

    @Override
    public boolean isRRISender()
    {
        IServiceBase service = infoObject.getServiceBase();
        if (service instanceof ProviderSelectionObject)
        {
            return ((ProviderSelectionObject)service).isRRISender();
        }
        return false;
    }

    @Override
    public List getRRIReceivers()
    {
        IServiceBase service = infoObject.getServiceBase();
        if (service instanceof ProviderSelectionObject)
        {
            return ((ProviderSelectionObject)service).getSpecificRRIReceivers(this);
        }
        // With any other kind of service, there are no receivers.
        return Collections.EMPTY_LIST;
    }

    @Override
    public boolean subComponentsHaveDifferentRRIReceivers()
    {
        return false;
    }

    @Override
    public List getMemberContext()
    {
        // The context holds only this member, in a new mutable list with capacity one.
        List result = new ArrayList(1);
        result.add(this);
        return result;
    }

    @Override
    public boolean isGenericRRISender()
    {
        IServiceBase service = infoObject.getServiceBase();
        if (service instanceof ProviderSelectionObject)
        {
            return ((ProviderSelectionObject)service).isGenericRRISender();
        }
        return false;
    }

    @Override
    public IResult processGenericRRI()
    {
        // Server state is synchronized before the member is handed to the generic receiver, so it
        // processes the current state; null comes back when the service is not a
        // ProviderSelectionObject.
        IServiceBase service = infoObject.getServiceBase();
        if (service instanceof ProviderSelectionObject)
        {
            ((ProviderSelectionObject)service).synchronizeServerState();
            return ((ProviderSelectionObject)service).getGenericRRIReceiver().processRRI(this);
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
            return true;
        // A retriever decides equality itself, so a lookup object can match members stored in maps
        // and sets.
        if (obj instanceof ProviderInfoObjectMemberMapRetriever)
        {
            return obj.equals(this);
        }
        if (obj instanceof ProviderCharacteristicMember)
        {
            // Only the sid is compared, so members with the same sid are equal even if they came
            // from different characteristic objects.
            return ((ProviderCharacteristicMember)obj).sid == sid;
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Using the sid as hash keeps it consistent with equals; both methods are final, so
        // subclasses cannot break that.
        return sid;
    }

    @Override
    public IProviderCharacteristic getFocusCharacteristic()
    {
        // The cast relies on the info object being a characteristic, as it is for one built by the
        // constructor from a ProviderCharacteristic.
        return (IProviderCharacteristic)getInfoObject();
    }
}
