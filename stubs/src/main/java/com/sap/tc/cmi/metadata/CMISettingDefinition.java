// Stand-in for CMISettingDefinition of the common model interface of the web UI framework: the key of a metadata setting.
package com.sap.tc.cmi.metadata;

public class CMISettingDefinition {
    private final String name;

    public CMISettingDefinition(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
