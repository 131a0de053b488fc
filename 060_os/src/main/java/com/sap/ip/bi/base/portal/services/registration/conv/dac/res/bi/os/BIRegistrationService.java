/*
 * Sets up and tears down the BI registration for this bundle as a portal service. init starts the
 * core platform, takes the registration activator from the object factory, registers this bundle's
 * Activator with the core part, keeps the context and hands its public and private paths to
 * doInitialize. destroy unregisters a new Activator instance and calls doDestroy. Any exception in
 * either method is wrapped in ServiceException.
 */
package com.sap.ip.bi.base.portal.services.registration.conv.dac.res.bi.os;

import com.sap.ip.bi.base.application.ApplicationFactory;
import com.sap.ip.bi.base.core.services.BICorePlatformService;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.registration.impl.BIRegistrationServiceBase;
import com.sap.ip.bi.bundle.conv.dac.res.bi.os.Activator;
import com.torberel.portal.prt.service.IService;
import com.torberel.portal.prt.service.IServiceConfiguration;
import com.torberel.portal.prt.service.IServiceContext;
import com.torberel.portal.prt.service.ServiceException;

public class BIRegistrationService extends BIRegistrationServiceBase implements IService {

       /**
        * Returned by getKey and put in front of the destroy error text.
        */
       private static final String KEY = "com.sap.ip.bi.web.registration.conv.dac.res.bi.os.biregistrationservice"; //$NON-NLS-1$
       private IServiceContext serviceContext;

       public String getKey() {
              return KEY;
       }

       public final void init(IServiceContext serviceContext) {
              try {
                     BICorePlatformService.init();

                     setBaseActivator(ObjectFactoryService.getInstanceBase().getRegistrationActivator());
            		 
            		 ApplicationFactory.registerBundleWithCorePart(new Activator());
              
                     this.serviceContext = serviceContext;

                String publicServicePath = this.serviceContext.getPublicServicePath();
                String privateServicePath = this.serviceContext.getPrivateServicePath();

                // Runs last, after the activator is set and the bundle is registered.
                doInitialize(publicServicePath, privateServicePath);

              } catch (Exception e) {
                     throw new ServiceException(e);
              }
       }

       public final IServiceContext getContext() {
              return this.serviceContext;
       }

       public final void destroy() {
              // If the base class does not report itself initialized, destroy fails at once and
              // does no cleanup.
              if (!isInitialized()) {
                     String text = getKey() + " initialization failed"; //$NON-NLS-1$ 
                     throw new ServiceException(text);
              }
              try {
                     ApplicationFactory.unregisterBundleWithCorePart(new Activator());
                     doDestroy();
              } catch (Exception e) {
                     throw new ServiceException(e);
              }

              // Reached only when unregistering and doDestroy both succeed; on an exception the
              // context stays set.
              this.serviceContext = null;
       }

       /**
        * configure and release do nothing.
        */
       public final void configure(IServiceConfiguration serviceConfig) {

       }

       public final void release() {

       }
}
