/*
 * Range selection component over one info object: an operator, an including or excluding sign, low
 * and high member bounds, and an integer shift for each bound. The one-argument constructor makes
 * a RANGE with operator UNDEFINED; subclasses use the two-argument constructor and set their own
 * operator.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection;

import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderRange;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;

public class BAERange extends BAEComponent implements IProviderRange {

    /**
     * Ranges are including until setSign changes it.
     */
    protected Selection.RangeSign sign = Selection.RangeSign.INCLUDING;

    /**
     * Left unset by the two-argument constructor until a subclass or setOperator assigns it.
     */
    protected Selection.RangeOperator operator;

    protected IProviderInfoObjectMember low;

    protected IProviderInfoObjectMember high;

    /**
     * Both shifts default to 0 and are stored as given, without checks.
     */
    protected int highShift;

    protected int lowShift;

    public BAERange(IProviderInfoObject infoObject, Selection.ComponentType type) {
        super(infoObject, type);
    }

    public BAERange(IProviderInfoObject infoObject) {
        this(infoObject, Selection.ComponentType.RANGE);
        operator = Selection.RangeOperator.UNDEFINED;
    }

    @Override
    public Selection.RangeOperator getOperator() {
        return operator;
    }

    @Override
    public Selection.RangeSign getSign() {
        return sign;
    }

    public void setOperator(Selection.RangeOperator operator) {
        this.operator = operator;
    }

    public void setSign(Selection.RangeSign sign) {
        this.sign = sign;
    }

    public IProviderInfoObjectMember getHigh() {
        return high;
    }

    public int getHighShift() {
        return highShift;
    }

    public IProviderInfoObjectMember getLow() {
        return low;
    }

    public int getLowShift() {
        return lowShift;
    }

    public void setHigh(IProviderInfoObjectMember member) {
        high = member;
    }

    public void setHighShift(int shift) {
        highShift = shift;
    }

    public void setLow(IProviderInfoObjectMember member) {
        low = member;
    }

    public void setLowShift(int shift) {
        lowShift = shift;
    }

    @Override
    public String toString() {
        // Bounds that are not set appear as null in the text.
        return "Range: " + getOperator() + " / " + getSign() + " / " + getLow() + " - " + getHigh(); //NOI18N
    }

    /**
     * A range needs only its low bound; high may stay null. When either bound is a literal member,
     * the characteristic decides via isValidSelection, so the info object must then be a
     * BAECharacteristic; otherwise a set low bound is enough.
     */
    @Override
    public boolean isValid() {
        if (!isSelectionValid()) {
            return false;
        }
        // low has to be set for range selections
        if (getLow() == null) {
            return false;
        }
        // check literal ranges
        if (low instanceof IProviderLiteralMember || high instanceof IProviderLiteralMember) {
            BAECharacteristic characteristic = (BAECharacteristic) infoObject;
            return characteristic.isValidSelection(this);
        }
        else {
            return true;
        }
    }
}
