// Stand-in for CMISetting of the common model interface of the web UI framework: a value given to a metadata setting.
package com.sap.tc.cmi.metadata;

public class CMISetting {
    private final CMISettingDefinition settingDefinition;
    private final String value;

    protected CMISetting(CMISettingDefinition settingDefinition, String value) {
        this.settingDefinition = settingDefinition;
        this.value = value;
    }

    public CMISettingDefinition getSettingDefinition() {
        return settingDefinition;
    }

    public String getValue() {
        return value;
    }
}
