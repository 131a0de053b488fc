/*
 * Compares two notes by passing them to the inherited compareContent and returning its result as
 * is; getCode gives the base class each note's language code.
 */
package com.sap.ip.bi.alv.service.sort.util;

import com.sap.dictionary.runtime.container.CctCode;
import com.sap.dictionary.runtime.container.CctNote;

public class CctNoteComparator extends CctTextualComparatorBase<CctNote> {

    private static final long serialVersionUID = 3569416709793143821L;

    @Override
    public int compare(CctNote note1, CctNote note2) {
        int result = 0;
        if (result == 0) {
            result = compareContent(note1, note2);
        }
        return result;
    }

    @Override
    protected CctCode getCode(CctNote note) {
        // A null note yields a null code instead of failing.
        if (note != null) {
            return note.getLanguageCode();
        }
        return null;
    }

}
