/*
 * Writable side of IApplicationSettings, joined with ISessionSettingsBase: code that builds the
 * settings uses these setters, and readers see the same values through the inherited getters. It
 * also holds the RS admin parameter set and the RFC language.
 */
package com.sap.ip.bi.base.application;

import com.sap.ip.bi.base.application.message.ISystemMessageManager;
import com.sap.ip.bi.base.application.statistic.IStatisticManagerBase;
import com.sap.ip.bi.base.rsadmin.RSAdminParameter;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.session.ISessionSettingsBase;

import java.util.Set;

/**
 * Interface for settings for all application objects
 * 
 *
 */
public interface IApplicationSettingsBase extends IApplicationSettings, ISessionSettingsBase {

    public abstract void setUserContext(IApplicationUser userContext);

    public abstract void setStatisticManager(IStatisticManagerBase statisticManager);

    public abstract void setSystemMessageManager(ISystemMessageManager systemMessageManager);

    @Deprecated
    public abstract void setObjectFactory(IObjectFactory objectFactory);

    public abstract void setUseStaticCache(boolean use);

    /**
     * Counterpart of isResetStaticCachesOnce in IApplicationSettings; unlike the other setters it
     * takes no value.
     */
    public abstract void resetStaticCachesOnce();

    /**
     * Redeclares the getter from IApplicationSettings with the same signature, so an implementer
     * writes only one method.
     */
    public abstract String getClientName();

    public abstract void setClientName(String clientName);

    public abstract void setRSAdminParameters(Set<RSAdminParameter> configurationMetadata);

    public abstract Set<RSAdminParameter> getRSAdminParameters();

    public abstract void setRfcLanguage(String rfcLanguage);

}
