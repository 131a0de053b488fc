// Stand-in for IWDComponentUsage of the web UI framework runtime: a usage that creates and holds a used component.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDComponentUsage {
    void createComponent(String componentName, String deployableObjectName);
    IWDComponentUsageInfo getComponentUsageInfo();
    IWDExternalControllerInterface getInterfaceController();
    boolean hasActiveComponent();
    boolean isReferencing();
}
