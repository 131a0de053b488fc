package com.sap.ip.bi.bics.dataaccess.consumer.customerexits.impl;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFieldAccessor;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;

/**
 * Application specific accessor class providing performant data access to the member name table structure.
 */

public class AbapMemberNameFieldAccessor
{

    /**
     * Member name.
     */
    IRfcFieldAccessor name;

    /**
     * Index to I_T_MEMBER_NAMES.
     */
    IRfcFieldAccessor id;

    /**
     * @param structure the structure that provides the field accessors
     */
    public AbapMemberNameFieldAccessor(final IRfcStructure structure)
    {
        // The accessors are created once from the table and reused for every row, so the table
        // must have NAME and ID fields. The fields are package visible because
        // prepareForMasterDataAccess writes through them directly.
        name = structure.createFieldAccessor("NAME");
        id = structure.createFieldAccessor("ID");
    }

    /**
     * Get the name from an ABAP structure.
     * 
     * @param structure Structure containing the field.
     * @return the value stored in the field
     */
    public String getName(final IRfcStructure structure)
    {
        return structure.getString(name);
    }

    /**
     * Get the id from an ABAP structure.
     * 
     * @param structure Structure containing the field.
     * @return the value stored in the field
     */
    public int getId(final IRfcStructure structure)
    {
        return structure.getInt(id);
    }
}
