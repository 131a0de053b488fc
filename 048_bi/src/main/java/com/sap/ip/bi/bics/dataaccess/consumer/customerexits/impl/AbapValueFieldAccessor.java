package com.sap.ip.bi.bics.dataaccess.consumer.customerexits.impl;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFieldAccessor;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;

/**
 * Application specific accessor class providing performant data access to the member value table structure.
 */

public class AbapValueFieldAccessor
{
    /**
     * Reads rows of E_T_MEMBER_VALUES. MEMBER_ID is the row ID sent in I_T_MEMBER_NAMES, and
     * PRESENTATION is the presentation id; both index arrays in AbapExitInfoObjectExtension.
     */
    private final IRfcFieldAccessor memberId;
    private final IRfcFieldAccessor presentation;
    private final IRfcFieldAccessor concatenate;
    private final IRfcFieldAccessor value;

    /**
     * Constructs a new field accessor on the supplied RFC structure.
     * 
     * @param structure the structure that provides the field accessors
     */
    public AbapValueFieldAccessor(final IRfcStructure structure)
    {
        // All four columns must exist in the table; unlike AbapPresentationFieldAccessor, none is
        // optional.
        memberId = structure.createFieldAccessor("MEMBER_ID");
        presentation = structure.createFieldAccessor("PRESENTATION");
        concatenate = structure.createFieldAccessor("CONCATENATE_VALUE");
        value = structure.createFieldAccessor("VALUE");
    }

    /**
     * Get the value from an ABAP structure.
     * 
     * @param structure Structure containing the field.
     * @return the value stored in the field
     */
    public String getValue(final IRfcStructure structure)
    {
        return structure.getString(value);
    }

    /**
     * Get the Id of the member from an ABAP structure.
     * 
     * @param structure Structure containing the field.
     * @return the value stored in the field
     */
    public int getMemberId(final IRfcStructure structure)
    {
        return structure.getInt(memberId);
    }

    /**
     * Get the Id of the presentation from an ABAP structure.
     * 
     * @param structure Structure containing the field.
     * @return the value stored in the field
     */
    public int getPresentationId(final IRfcStructure structure)
    {
        return structure.getInt(presentation);
    }

    /**
     * Check if the value is consumed together with the following row.
     * 
     * @param structure Structure containing the field.
     * @return true if the value is concatenated with the next row
     */
    public boolean concatenate(final IRfcStructure structure)
    {
        return structure.getBoolean(concatenate);
    }
}
