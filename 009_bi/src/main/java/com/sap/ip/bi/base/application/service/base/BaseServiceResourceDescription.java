/*
 * Describes the resources of one system by wrapping a connection container, from which the alias,
 * master flag and connection are read, and lazily creates a capability service for that alias,
 * reusing it on later calls.
 */
package com.sap.ip.bi.base.application.service.base;

import com.sap.ip.bi.base.application.environment.ICapabilityService;
import com.sap.ip.bi.base.application.environment.ICapabilityServiceDescription;
import com.sap.ip.bi.base.application.impl.ServiceManagement;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.service.connection.IConnectionContainer;

public class BaseServiceResourceDescription implements IServiceResourceDescription
{
    public BaseServiceResourceDescription(ServiceManagement serviceManagement, IConnectionContainer connectionContainer)
    {
        // A null container is refused here, so every getter below can dereference it without a
        // check; serviceManagement is not checked and is only used on the first
        // getCapabilityService call.
        if(connectionContainer==null)throw new RuntimeException("connectionContainer is null");
        this.serviceManagement = serviceManagement;
        this.connectionContainer = connectionContainer;
    }

    public boolean isMasterSystem()
    {
        return connectionContainer.getSystemDescription().isMasterSystem();
    }

    public String getSystemAlias()
    {
        return connectionContainer.getSystemDescription().getSystemAlias();
    }

    public Object getConnection()
    {
        return getConnectionContainer().getConnection();
    }

    public IConnectionContainer getConnectionContainer()
    {
        return connectionContainer;
    }

    public ICapabilityService getCapabilityService()
    {
        // The flag, not a null test on m_capabilityService, guards creation, so creation runs once
        // even if createService returns null, and that null is then returned on every later call.
        if (!m_capabilityServiceCreated)
        {
            ICapabilityServiceDescription descr = ICapabilityService.SERVICE_TYPE.createServiceDescription(serviceManagement);
            descr.setSystemAlias(getSystemAlias());
            // This resource description is passed as the owner of the created service.
            m_capabilityService = descr.createService(serviceManagement, this);
            m_capabilityServiceCreated = true;
        }
        return m_capabilityService;
    }

    private final IConnectionContainer connectionContainer;
    private final ServiceManagement serviceManagement;

    private ICapabilityService m_capabilityService;
    private boolean m_capabilityServiceCreated;
}
