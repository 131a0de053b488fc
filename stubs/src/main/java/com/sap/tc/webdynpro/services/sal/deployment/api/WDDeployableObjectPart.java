// Stand-in for WDDeployableObjectPart of the web UI framework runtime: the part of a deployed unit (web module) a
// component belongs to. The stand-in host's part of a component knows the component's class, whose package folder on
// the class path holds the resources deployed with the component.
package com.sap.tc.webdynpro.services.sal.deployment.api;

public class WDDeployableObjectPart {
    private final IWDWebModule webModule = new IWDWebModule() {
    };
    private final String componentClassName;

    public WDDeployableObjectPart() {
        this(null);
    }

    public WDDeployableObjectPart(String componentClassName) {
        this.componentClassName = componentClassName;
    }

    public IWDWebModule getWebModule() {
        return webModule;
    }

    /** The class of the component this part belongs to (p.X), or null. */
    public String getComponentClassName() {
        return componentClassName;
    }
}
