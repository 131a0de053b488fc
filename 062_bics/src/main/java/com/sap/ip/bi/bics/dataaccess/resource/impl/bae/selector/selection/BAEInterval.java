/*
 * Selection component for a closed interval: a range fixed to the BETWEEN operator with the
 * INTERVAL component type.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection;

import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderInterval;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;

public class BAEInterval extends BAERange implements IProviderInterval {

    public BAEInterval(IProviderInfoObject infoObject) {
        super(infoObject, Selection.ComponentType.INTERVAL);
        operator = Selection.RangeOperator.BETWEEN;
    }

    /**
     * Invalid when the surrounding selection is marked invalid or either bound is missing; if
     * either bound is a literal member the check is delegated to the characteristic, which
     * requires the info object to be a BAECharacteristic, while member bounds alone pass.
     */
    @Override
    public boolean isValid() {
        if (!isSelectionValid()) {
            return false;
        }
        // both high and low have to be set for interval selections
        if (getLow() == null || getHigh() == null) {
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

    @Override
    public String toString() {
        // Formats as [low ... high] using the member names.
        return "[" + getLow().getName() + " ... " + getHigh().getName() + "]"; //NOI18N
    }
}
