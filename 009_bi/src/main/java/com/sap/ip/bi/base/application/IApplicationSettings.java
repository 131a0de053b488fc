package com.sap.ip.bi.base.application;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.message.ISystemMessageManager;
import com.sap.ip.bi.base.application.statistic.IStatisticManagerBase;
import com.sap.ip.bi.base.service.formatter.IFormatter;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.session.ISessionSettings;

/**
 * Getter-Interface for application settings
 * 
 *
 */
public interface IApplicationSettings extends ISessionSettings {

    /**
     * Deprecated, like the matching setObjectFactory in IApplicationSettingsBase.
     */
    @Deprecated
    public abstract IObjectFactory getObjectFactory();

    public abstract IApplicationUser getUserContext();

    public abstract IStatisticManagerBase getStatisticManager();

    public abstract ISystemMessageManager getSystemMessageManager();

    public abstract IFormatter getFormatter(ValueType valueType);

    public abstract boolean getUseStaticCache();

    /**
     * Reports the flag set by resetStaticCachesOnce in IApplicationSettingsBase. This read-only
     * interface cannot request the reset.
     */
    public abstract boolean isResetStaticCachesOnce();

    /**
     * Returns the client who calls this session. If the client is not specified an empty string will be returned.
     * 
     * @return The name of the client
     */
    public abstract String getClientName();
}
