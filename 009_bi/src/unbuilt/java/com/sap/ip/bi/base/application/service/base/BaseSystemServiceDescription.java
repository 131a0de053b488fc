/*
 * Adds a system alias to the base service description, so a system service description can name
 * the system its service belongs to.
 */
package com.sap.ip.bi.base.application.service.base;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ISystemServiceDescription;
import com.sap.ip.bi.base.application.service.ServiceType;

/**
 * Base class for all system service descriptions.
 * 
 * @see ISystemService
 * @see ISystemServiceDescription
 */
public abstract class BaseSystemServiceDescription<S extends ISystemService> extends BaseServiceDescription<S> implements ISystemServiceDescription<S>
{
    public BaseSystemServiceDescription(ServiceType serviceType)
    {
        super(serviceType);
    }

    /**
     * The alias is stored as given, null included; the inherited equalsOfBaseService and
     * hashCodeOfBaseService ignore it.
     */
    public void setSystemAlias(String systemAlias)
    {
        this.m_systemAlias = systemAlias;
    }

    public String getSystemAlias()
    {
        return m_systemAlias;
    }

    private String m_systemAlias;
}
