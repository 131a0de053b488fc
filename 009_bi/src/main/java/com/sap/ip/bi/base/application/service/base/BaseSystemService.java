package com.sap.ip.bi.base.application.service.base;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.service.IServiceResourceDescription;
import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.ISystemServiceDescription;

/**
 * Base class for all system services.
 *
 * @see com.sap.ip.bi.base.application.service.ISystemService
 */
public abstract class BaseSystemService<S extends ISystemService> extends BaseService<S> implements ISystemService
{

    /**
     * Use setupService afterwards, as with the other base services.
     */
    public BaseSystemService()
    {
    }

    /**
     * @deprecated use defaultServices instead or {@link #setupService(IServiceDescription, IServiceManagement, IApplicationBase, IServiceResourceDescription)}
     * @param systemDescription
     * @param serviceDescription
     * @param application
     */
    @Deprecated
    public BaseSystemService(IServiceResourceDescription systemDescription, ISystemServiceDescription<S> serviceDescription, IApplicationBase application)
    {
        // The application must not be null, because its service manager is read here.
        setupService(serviceDescription, application.getServiceManager(), application, systemDescription);
    }

}
