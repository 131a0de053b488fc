package com.sap.ip.bi.base.application;

import com.sap.ip.bi.base.application.service.IServiceDescription;

/**
 *
 *  Service description for the Boltz application
 *
 */
public interface IApplicationServiceDescription extends
        IServiceDescription<IApplication>, IApplicationSettingsBase {
}
