/*
 * Connects the registration base class to the portal service lifecycle. init sets the portal
 * registration activator, stores the service context and passes the context's public and private
 * paths to doInitialize. destroy runs doDestroy and then clears the context. Any exception from
 * either hook is rethrown as a ServiceException. getContext returns null before init and after a
 * completed destroy; destroy refuses to run unless isInitialized reports true, and configure and
 * release do nothing.
 */
package com.sap.ip.bi.base.portal.services;

import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.registration.impl.BIRegistrationServiceBase;
import com.torberel.portal.prt.service.IService;
import com.torberel.portal.prt.service.IServiceConfiguration;
import com.torberel.portal.prt.service.IServiceContext;
import com.torberel.portal.prt.service.ServiceException;

public abstract class BIRegistrationServiceEpc extends BIRegistrationServiceBase implements IService {

    /**
     * Service context.
     */
    private IServiceContext serviceContext;

    /**
     * @see com.torberel.portal.prt.service.IService
     *      #init(com.torberel.portal.prt.service.IServiceContext)
     */
    public final void init(final IServiceContext context) {
        try {
            // Set base activator to the portal correspondent.
            this.setBaseActivator(ObjectFactoryService.getInstanceBase().getRegistrationActivator());

            // The context is stored before doInitialize runs, so a subclass calling getContext
            // from that hook already sees it.
            this.serviceContext = context;

            final String publicServicePath = this.serviceContext.getPublicServicePath();
            final String privateServicePath = this.serviceContext.getPrivateServicePath();

            this.doInitialize(publicServicePath, privateServicePath);

        } catch (Exception e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Returns services context.
     */
    public final IServiceContext getContext() {
        return this.serviceContext;
    }

    /**
     * @see com.torberel.portal.prt.service.IService
     *      #configure(com.torberel.portal.prt.service.IServiceConfiguration)
     */
    @Deprecated
    public final void configure(final IServiceConfiguration arg0) {
    }

    /**
     * @see com.torberel.portal.prt.service.IService
     *      #destroy()
     */
    public final void destroy() {
        if (!this.isInitialized()) {
            throw new ServiceException(this.getKey() + " initialization failed");
        }

        try {
            this.doDestroy();
        } catch (Exception e) {
            throw new ServiceException(e);
        }

        // Reached only when doDestroy succeeds; if it throws, the context stays set.
        this.serviceContext = null;
    }

    /**
     * @see com.torberel.portal.prt.service.IService
     *      #release()
     */
    @Deprecated
    public final void release() {
    }
}
