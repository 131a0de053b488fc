/*
 * Portal service that starts the BI core platform and registers this bundle's activator when
 * initialized, then undoes that when destroyed. On init it starts the platform, sets the
 * registration activator from the object factory and registers a bundle activator with the core
 * part. It then keeps the context and passes the context's public and private service paths to the
 * base class initialization. On destroy it unregisters a new activator instance, runs the base
 * teardown and clears the stored context. Any exception in either phase is rethrown wrapped in a
 * ServiceException.
 */
package com.sap.ip.bi.base.portal.services.registration.conv.backendaccess;

import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.core.services.BICorePlatformService;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.registration.impl.BIRegistrationServiceBase;
import com.sap.ip.bi.bundle.conv.backendaccess.Activator;
import com.torberel.portal.prt.service.IService;
import com.torberel.portal.prt.service.IServiceConfiguration;
import com.torberel.portal.prt.service.IServiceContext;
import com.torberel.portal.prt.service.ServiceException;

/**
 * Implementation of a service for registering the BI Core Platform
 *
 */
public class BIRegistrationService extends BIRegistrationServiceBase implements IService {
    private static final String KEY = "com.sap.ip.bi.web.registration.conv.backendaccess.biregistrationservice";


    private IServiceContext serviceContext;

    public String getKey() {
        return KEY;
    }


    public final void init(IServiceContext context) {

        try {
            BICorePlatformService.init();
            setBaseActivator(ObjectFactoryService.getInstanceBase().getRegistrationActivator());

            ApplicationFactory.registerBundleWithCorePart(new Activator());
            
            // The context is stored before its paths are read, and getContext returns it until a
            // successful destroy.
            serviceContext = context;
            String publicServicePath = serviceContext.getPublicServicePath();
            String privateServicePath = serviceContext.getPrivateServicePath();
            
            doInitialize(publicServicePath, privateServicePath);
        }
        catch (Exception ex) {
            throw new ServiceException(ex);
        }
    }


    public final IServiceContext getContext() {
        return serviceContext;
    }


    public final void destroy() {

        // Destroy fails loudly rather than doing nothing when the base class never completed
        // initialization.
        if (!isInitialized()) {
            String message = getKey() + " initialization failed";
            throw new ServiceException(message);
        }

        try {
            ApplicationFactory.unregisterBundleWithCorePart(new Activator());
            doDestroy();
        }
        catch (Exception ex) {
            throw new ServiceException(ex);
        }

        // Reached only when teardown succeeded, so a failed doDestroy leaves the context still
        // set.
        serviceContext = null;

    }


    public final void configure(IServiceConfiguration configuration) {
        // nothing to configure
    }


    public final void release() {
        // nothing to release
    }
}
