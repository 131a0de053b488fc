package com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.impl;

import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQueryViewInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvCharacteristicInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IQvStructureInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvCharacteristicContext;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception.QvException;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.exception.IQvStructureContext;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleElementMx;
import com.sap.ip.bi.bics.dataaccess.model.resultset.cursor.consumer.IRsAxisTupleMx;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks, for each query view exception, which of three context checks currently allow it. An
 * exception counts as valid only while all three bits are set.
 */
class RsExceptionList extends ArrayList<RsExceptionList.ExceptionEntry> {

    private static final long serialVersionUID = 1L;

    private static final int EXCEPTION_VALID_ACCORDING_TO_STRUCTURE_CONTEXT = 2;
    private static final int EXCEPTION_VALID_ACCORDING_TO_CHARACTERISTIC_CONTEXT_ROWS = 4;
    private static final int EXCEPTION_VALID_ACCORDING_TO_CHARACTERISTIC_CONTEXT_COLUMNS = 8;
    /**
     * Equals 14 (2 | 4 | 8). New entries start with this value, and getValidExceptions tests for
     * equality with it rather than for any single bit.
     */
    private static final int EXCEPTION_VALID = EXCEPTION_VALID_ACCORDING_TO_STRUCTURE_CONTEXT | 
                                               EXCEPTION_VALID_ACCORDING_TO_CHARACTERISTIC_CONTEXT_ROWS |
                                               EXCEPTION_VALID_ACCORDING_TO_CHARACTERISTIC_CONTEXT_COLUMNS;
    
    private final IQueryViewInternal queryView;

    /**
     * Class to store additional information with the exceptions of the query view
     */
    static class ExceptionEntry {
        private final QvException exception;
        private int validity;
        
        ExceptionEntry(QvException exception) {
            this.exception = exception;
            this.validity = EXCEPTION_VALID;
        }
        
        QvException getException() {
            return exception;
        }

        int getValidity() {
            return validity;
        }
        
        void addValidity(int validity) {
            this.validity |= validity;
        }

        /**
         * XOR toggles the bits, so callers check hasValidity first. Applied to a cleared bit, it
         * would set that bit instead of clearing it.
         */
        void removeValidity(int validity) {
            this.validity ^= validity;
        }

        /**
         * True if any bit of the mask is set, not only when all of them are.
         */
        boolean hasValidity(int validity) {
            return (this.validity & validity) > 0;
        }        
    }
    
    /**
     * Only sizes the capacity from the query view's exception count; the list itself starts empty.
     */
    RsExceptionList(IQueryViewInternal queryView) {
        super(queryView.getExceptions().size());
        this.queryView = queryView;
    }
    
    /**
     * @return a list of valid exceptions
     */
    List<QvException> getValidExceptions() {
        List<QvException> resultList = new ArrayList<QvException>(size()
                );
        for (ExceptionEntry entry : this) {
            if (entry.getValidity() == EXCEPTION_VALID) {
                resultList.add(entry.getException());
            }
        }
        
        return resultList;
    }

    /**
     * @param tuple checks exception list against this result set coordinates
     */
    void checkExceptions(IRsAxisTupleMx tuple) {
        // iterate over all exception entries and update the valid flags
        if (size() > 0) {
            for(ExceptionEntry entry : this)
            {
                final QvException exception = entry.getException();
                
                // check exception structure context
                if (checkStructureContextForTupleElement(exception, tuple, entry.hasValidity(EXCEPTION_VALID_ACCORDING_TO_STRUCTURE_CONTEXT))) {
                    entry.addValidity(EXCEPTION_VALID_ACCORDING_TO_STRUCTURE_CONTEXT);
                } else if (entry.hasValidity(EXCEPTION_VALID_ACCORDING_TO_STRUCTURE_CONTEXT)) {
                    entry.removeValidity(EXCEPTION_VALID_ACCORDING_TO_STRUCTURE_CONTEXT);
                }
                
                // check characteristic context
                if (exception.getCharacteristicContext().isEmpty()) continue;
                // Row tuples update only the row bit and every other axis updates only the column
                // bit, so a row check never clears a column verdict.
                if (tuple.getAxis().getAxis().getAxisName() == Axis.ROWS) {
                    checkCharacteristicContextForTupleElement(entry, tuple, EXCEPTION_VALID_ACCORDING_TO_CHARACTERISTIC_CONTEXT_ROWS);
                } else {
                    checkCharacteristicContextForTupleElement(entry, tuple, EXCEPTION_VALID_ACCORDING_TO_CHARACTERISTIC_CONTEXT_COLUMNS);
                }
            }
        }
    }
    
    /**
     * @param exception
     * @param tuple The tuple where the user has navigated currently
     * @param currentlyValid An indicator if an exception flagged as invalid should remain invalid (avoids unexpected changes 
     *        from one row/column to another)  
     * @return true if the position is allowed by the exception
     */
    private boolean checkStructureContextForTupleElement(QvException exception, 
            IRsAxisTupleMx tuple, boolean currentlyValid) {
        // Becomes true as soon as the exception restricts any structure, even if no tuple element
        // lies on that structure.
        boolean hasStructureContext = false;
        // Iterate over all characteristic members of the current tuple and check if one of these 
        // characteristics (also dimensions) includes a structure which is used in the structure context of the current exception 
        for (int i = 0; i < tuple.size(); i++) {
            IRsAxisTupleElementMx element= tuple.getElement(i);
            IQvCharacteristicMember characteristicMember = element.getCharacteristicMember();
            IQvCharacteristic characteristic = characteristicMember.getCharacteristic();
            for (int j = 0; j < queryView.countStructures(); j++) {
                final IQvStructureInternal structure = queryView.getStructure(j);
                final IQvStructureContext structureContext = exception.getStructureContext(structure);
                if (structureContext != null && !structureContext.isAllMembers()) {
                    hasStructureContext = true;
                    // If several elements match a structure, the last one decides the result.
                    if (characteristic.equals(structure)) {
                        currentlyValid = characteristicMember.equals(structureContext.getMember());
                    }
                }
            }
        }
        
        // Without a restricting structure context the position is always allowed. Suppose a
        // structure is restricted to member A: a tuple holding member B on it returns false, and a
        // tuple without that structure returns the passed-in value.
        return hasStructureContext ? currentlyValid : true;
    }
    
    /**
     * Set flag according to the specified characteristic context of the exception and the specified tuple 
     * @param entry
     * @param tuple
     * @param validConstant
     */
    private void checkCharacteristicContextForTupleElement(ExceptionEntry entry, IRsAxisTupleMx tuple, int validConstant) {
        boolean valid = true;
        // Stays false if no tuple element's characteristic appears in the context. In that case
        // the flag is not touched at all.
        boolean includedInCharacteristicContext = false;
        // Iterate over all tuple elements
        for (int i = 0; i < tuple.size(); i++) {
            IRsAxisTupleElementMx element = tuple.getElement(i);
            IQvCharacteristicInternal characteristic = element.getCharacteristic();
            for(Object object : entry.getException().getCharacteristicContext()) {
                // The context is iterated as raw objects, so every element must be a
                // QvCharacteristicContext or the cast throws.
                QvCharacteristicContext characteristicContext = (QvCharacteristicContext) object;
                if (characteristic.equals(characteristicContext.getCharacteristic())) {
                    // Combined with AND across all matches, so a single rejected member makes the
                    // whole tuple invalid.
                    valid &= characteristicContext.checkMember(element);
                    includedInCharacteristicContext = true;
                }
            }
        }
        if (includedInCharacteristicContext) {
            if (valid) {
                entry.addValidity(validConstant);
            } else if (entry.hasValidity(validConstant)) {
                entry.removeValidity(validConstant);
            }
        }
    }
}
