package com.sap.ip.bi.alv.ui.settings.wdp;

/**
 * Constants interface of controller {@link com.sap.ip.bi.alv.ui.settings.SettingsComp}.
 */
public interface IConstantSettingsComp
{
}
