/*
 * Compares two descriptions by handing them to the inherited compareContent and returning its
 * result unchanged; getCode lets the base class reach each description's language code.
 */
package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.container.CctCode;
import com.sap.dictionary.runtime.container.CctDescription;

public class CctDescriptionComparator extends CctTextualComparatorBase<CctDescription> {

    private static final long serialVersionUID = -5723170594827996045L;

    @Override
    public int compare(CctDescription descr1, CctDescription descr2) {
        int result = 0;
        if (result == 0) {
            result = compareContent(descr1, descr2);
        }
        return result;
    }

    @Override
    protected CctCode getCode(CctDescription descr) {
        // A null description yields a null code rather than an exception.
        if (descr != null) {
            return descr.getLanguageCode();
        }
        return null;
    }

}
