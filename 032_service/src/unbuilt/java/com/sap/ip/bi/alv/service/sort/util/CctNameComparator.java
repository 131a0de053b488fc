/*
 * Compares two names by passing them to the inherited compareContent and returning its result as
 * is; getCode gives the base class each name's language code.
 */
package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.container.CctCode;
import com.sap.dictionary.runtime.container.CctName;

public class CctNameComparator extends CctTextualComparatorBase<CctName> {

    private static final long serialVersionUID = -3561086210163895076L;

    @Override
    public int compare(CctName name1, CctName name2) {
        int result = 0;
        if (result == 0) {
            result = compareContent(name1, name2);
        }
        return result;
    }

    @Override
    protected CctCode getCode(CctName name) {
        // A null name yields a null code instead of failing.
        if (name != null) {
            return name.getLanguageCode();
        }
        return null;
    }

}
