/*
 * Represents a single member selection as a range fixed to the EQUAL operator. The member and its
 * shift are stored as the range's low value and low shift, which get/set and getShift/setShift
 * read and write. A descendants level is also kept, which this class only stores and returns.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection;

import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;

public class BAESingleMember extends BAERange implements IProviderSingleMember {
    /**
     * Stays 0 until setDescendantLevel is called.
     */
    protected int level;
    
    public BAESingleMember(IProviderInfoObject infoObject) {
        super(infoObject, Selection.ComponentType.SINGLE_MEMBER);
        this.operator = Selection.RangeOperator.EQUAL;
    }

    @Override
    public IProviderInfoObjectMember get() {
        return getLow();
    }

    @Override
    public int getDescendantsLevel() {
        return level;
    }

    @Override
    public int getShift() {
        return lowShift;
    }

    @Override
    public void set(IProviderInfoObjectMember member) {
        setLow(member);
    }

    @Override
    public void setDescendantLevel(int level) {
        this.level = level;
    }

    @Override
    public void setShift(int shift) {
        setLowShift(shift);
    }
    
    @Override
    public String toString() {
        // Uses the name of the low member, so a member must have been set before this is called.
        return get().getName();
    }
}
