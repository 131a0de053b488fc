/*
 * Compares two texts by passing them to the inherited compareContent and returning its result as
 * is; getCode gives the base class each text's language code.
 */
package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.container.CctCode;
import com.sap.dictionary.runtime.container.CctText;

public class CctTextComparator extends CctTextualComparatorBase<CctText> {
    private static final long serialVersionUID = 6052102980281943236L;

    @Override
    public int compare(CctText text1, CctText text2) {
        int result = 0;
        if (result == 0) {
            result = compareContent(text1, text2);
        }
        return result;
    }

    @Override
    protected CctCode getCode(CctText text) {
        // A null text yields a null code instead of failing.
        if (text != null) {
            return text.getLanguageCode();
        }
        return null;
    }

}
