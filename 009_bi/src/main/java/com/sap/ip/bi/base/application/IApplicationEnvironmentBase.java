/*
 * Combines IApplicationEnvironment and IApplicationSettingsBase into one type without adding
 * members, and IApplicationBase.getSettings returns this type.
 */
package com.sap.ip.bi.base.application;

public interface IApplicationEnvironmentBase extends IApplicationEnvironment, IApplicationSettingsBase {
}
