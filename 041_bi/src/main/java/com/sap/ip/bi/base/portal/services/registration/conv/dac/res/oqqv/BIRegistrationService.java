/*
 * Portal service that, on init, starts the core platform service, installs the registration
 * activator from the object factory, registers a bundle activator with the core part, and
 * initializes the base registration service with the context's public and private service paths.
 * Destroy unregisters the bundle, tears down the base service, then drops the stored context.
 * Exceptions from these steps are rethrown as ServiceException.
 */
package com.sap.ip.bi.base.portal.services.registration.conv.dac.res.oqqv;

import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.core.services.BICorePlatformService;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.registration.impl.BIRegistrationServiceBase;
import com.sap.ip.bi.bundle.conv.dac.res.oqqv.Activator;
import com.torberel.portal.prt.service.IService;
import com.torberel.portal.prt.service.IServiceConfiguration;
import com.torberel.portal.prt.service.IServiceContext;
import com.torberel.portal.prt.service.ServiceException;

public class BIRegistrationService extends BIRegistrationServiceBase
        implements IService {
    /**
     * Returned by getKey and used as the prefix of the destroy error message.
     */
    private static final String KEY = "com.sap.ip.bi.web.registration.conv.dac.res.oqqv.biregistrationservice";

    private IServiceContext serviceContext;

    @Override
    public String getKey() {
        return KEY;
    }

    @Override
    public final void init(IServiceContext serviceContext) {
        try {
            // initialize core platform service first
            BICorePlatformService.init();

            // set activator
            setBaseActivator(ObjectFactoryService.getInstanceBase()
                    .getRegistrationActivator());

            // register current bundle with the core part
            ApplicationFactory.registerBundleWithCorePart(new Activator());

            // keep the service context
            this.serviceContext = serviceContext;

            // initialize registration service with the service paths
            String publicServicePath = this.serviceContext
                    .getPublicServicePath();
            String privateServicePath = this.serviceContext
                    .getPrivateServicePath();
            // Runs last, after the platform, activator and bundle setup it may depend on.
            doInitialize(publicServicePath, privateServicePath);
        } catch (Exception e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Configuration is ignored; setup relies only on the context passed to init.
     */
    @Override
    public final void configure(IServiceConfiguration serviceConfig) {
    }

    @Override
    public final IServiceContext getContext() {
        return this.serviceContext;
    }

    @Override
    public final void destroy() {
        // Destroy refuses to run when isInitialized reports false, so no unregistering or
        // doDestroy happens.
        if (!isInitialized()) {
            String msg = getKey() + " initialization failed";
            throw new ServiceException(msg);
        }
        try {
            // unregister bundle
            ApplicationFactory.unregisterBundleWithCorePart(new Activator());

            // destroy registration service
            doDestroy();
        } catch (Exception e) {
            throw new ServiceException(e);
        }
        // Cleared only after teardown succeeds; if it throws, getContext still returns the old
        // context.
        this.serviceContext = null;
    }

    @Override
    public final void release() {
    }
}
