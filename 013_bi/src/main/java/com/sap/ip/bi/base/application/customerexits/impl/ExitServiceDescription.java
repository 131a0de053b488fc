/*
 * Holds the settings of one customer exit service. The constructor binds the inherited base
 * description to the CUSTOMER_EXIT service type. The type field records how the exit is named,
 * using the JAVA_CLASS_NAME, ABAP_CLASS_NAME or ALIAS constants. The name is stored as the base
 * sub-type name.
 */
package com.sap.ip.bi.base.application.customerexits.impl;

import com.sap.ip.bi.base.application.customerexits.IExitService;
import com.sap.ip.bi.base.application.customerexits.IExitServiceDescription;
import com.sap.ip.bi.base.application.service.base.BaseServiceDescription;

/**
 * The Exitdescription
 *
 *
 */
public class ExitServiceDescription extends BaseServiceDescription<IExitService> implements IExitServiceDescription {

    /**
     * Stays null until setType is called, and ExitService.isApplicable then returns false.
     */
    private String type;

    public ExitServiceDescription () {
        super(IExitService.SERVICE_TYPE);
    }

    public String getType () {
        return type;
    }

    public void setType (String type) {
        this.type = type;
    }

    /**
     * @see com.sap.ip.bi.base.application.customerexits.IExitServiceDescription#getName()
     */
    public String getName () {
        // Reads the inherited sub-type name, so a value set through setSubTypeName is returned
        // here as well.
        return getSubTypeName();
    }

    /**
     * @see com.sap.ip.bi.base.application.customerexits.IExitServiceDescription#setName(String name)
     */
    public void setName (String name) {
        setSubTypeName(name);
    }
}
