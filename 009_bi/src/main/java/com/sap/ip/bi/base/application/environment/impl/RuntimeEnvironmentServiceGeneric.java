/*
 * Provides an IRuntimeEnvironmentService whose accessors all return null, covering caching,
 * connection pools, localization, logging, application, session anchor, message manager,
 * properties, service description and service type.
 */
package com.sap.ip.bi.base.application.environment.impl;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.application.environment.IPropertiesAccess;
import com.sap.ip.bi.base.application.environment.IRuntimeEnvironmentService;
import com.sap.ip.bi.base.application.message.IMessageManager;
import com.sap.ip.bi.base.application.service.IServiceDescription;
import com.sap.ip.bi.base.application.service.ServiceType;
import com.sap.ip.bi.base.service.cache.ICache;
import com.sap.ip.bi.base.service.connection.IConnectionPoolFactory;
import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.base.service.logging.ILogging;
import com.sap.ip.bi.base.service.session.ISessionAnchor;

/**
 * Callers must check each result for null, since this class never supplies a service, session or
 * properties object.
 */
public class RuntimeEnvironmentServiceGeneric implements IRuntimeEnvironmentService {

    public ICache getCachingService() {
        return null;
    }

    public IConnectionPoolFactory getConnectionPoolFactory() {
        return null;
    }

    public ILocalization getLocalizationService() {
        return null;
    }

    public ILogging getLoggingService() {
        return null;
    }

    public IApplication getApplication() {
        return null;
    }

    public ISessionAnchor getSessionAnchor() {
        return null;
    }

    public IMessageManager getMessageManager() {
        return null;
    }

    public IPropertiesAccess getProperties() {
        return null;
    }

    public IServiceDescription getServiceDescription() {
        return null;
    }

    /**
     * The type is null as well, so nothing here names the kind of service this object is.
     */
    public ServiceType getServiceType() {
        return null;
    }
}
