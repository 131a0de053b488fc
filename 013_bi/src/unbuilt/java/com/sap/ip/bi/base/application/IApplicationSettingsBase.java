package com.sap.ip.bi.base.application;

import com.sap.ip.bi.base.application.message.ISystemMessageManager;
import com.sap.ip.bi.base.application.statistic.IStatisticManagerBase;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.session.ISessionSettingsBase;

/**
 *
 *  @internal
 *  Wrapper interface for a general settings for the application.
 *  Provides access to application related elements.
 *  This is not part of public API.
 */
public interface IApplicationSettingsBase extends IApplicationSettings,
        ISessionSettingsBase {
    /**
     * Setters matching the getUserContext, getStatisticManager, getSystemMessageManager,
     * getObjectFactory and getUseStaticCache getters of IApplicationSettings, kept in this
     * internal interface.
     */
    void setUserContext(IApplicationUser userContext);

    void setStatisticManager(IStatisticManagerBase statisticManager);

    void setSystemMessageManager(ISystemMessageManager messageManager);

    @Deprecated
    void setObjectFactory(IObjectFactory factory);
    
    void setUseStaticCache(boolean useStaticCache);
}
