/*
 * Lets subclasses build a base service description from a service type alone; session setup is
 * left to a later setup call.
 */
package com.sap.ip.bi.base.application.service.base;

import com.sap.ip.bi.base.application.service.ServiceType;

public abstract class DefaultServiceDescription extends BaseServiceDescription
{
    protected DefaultServiceDescription(ServiceType serviceType)
    {
        super(serviceType);
    }
}
