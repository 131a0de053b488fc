// Stand-in for ICMIAbstractInfo of the common model interface of the web UI framework: the named metadata object with settings and options.
package com.sap.tc.cmi.metadata;

public interface ICMIAbstractInfo {
    String getName();
    CMISetting getSetting(CMISettingDefinition settingDef);
    java.util.Map getSettings();
    void setSetting(CMISettingDefinition settingDef, String value);
    boolean supports(String option);
    java.util.Collection supportedOptions();
}
