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

/**
 * Runtime environment that provides none of its services; every accessor returns null.
 */
public class RuntimeEnvironmentServiceGeneric implements IRuntimeEnvironmentService  {

    @Override
    public ICache getCachingService() {
        return null;
    }

    @Override
    public IConnectionPoolFactory getConnectionPoolFactory() {
        return null;
    }

    @Override
    public ILocalization getLocalizationService() {
        return null;
    }

    @Override
    public ILogging getLoggingService() {
        return null;
    }

    @Override
    public IApplication getApplication() {
        return null;
    }

    @Override
    public IMessageManager getMessageManager() {
        return null;
    }

    /**
     * No IPropertiesAccess is available here, so code that reads settings through this service
     * gets nothing to read from.
     */
    @Override
    public IPropertiesAccess getProperties() {
        return null;
    }

    @Override
    public IServiceDescription getServiceDescription() {
        return null;
    }

    /**
     * The raw ServiceType return follows the interface signature. This object does not report
     * IRuntimeEnvironmentService.SERVICE_TYPE through this method.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public ServiceType getServiceType() {
        return null;
    }

}
