/*
 * Describes a customer exit service for the CUSTOMER_EXIT service type, keeping the exit type in
 * its own field.
 */
package com.sap.ip.bi.base.application.customerexits;

import com.sap.ip.bi.base.application.service.base.BaseServiceDescription;

public class ExitServiceDescription extends BaseServiceDescription<IExitService> implements IExitServiceDescription {
    private String type;

    public ExitServiceDescription() {
        super(IExitService.SERVICE_TYPE);
    }

    public String getType() {
        return type;
    }

    public void setType(String exitType) {
        this.type = exitType;
    }

    /**
     * The exit name is not stored here; it is the base description's sub-type name, which
     * ExitService reads directly.
     */
    public String getName() {
        return this.getSubTypeName();
    }

    public void setName(String name) {
        this.setSubTypeName(name);
    }
}
