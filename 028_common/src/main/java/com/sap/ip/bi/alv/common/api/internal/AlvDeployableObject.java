package com.sap.ip.bi.alv.common.api.internal;

import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;

/**
 * Defines routines for creating webdynpro ALV components.
 */
public enum AlvDeployableObject {

    ALV("com.sap.ip.bi.alv.ALV",
    	"sap.com/bi~alv"),
    ALV1("com.sap.ip.bi.alv.esi.core.comp.ALV",
    	"sap.com/bi~alv~esi~core");

    private final String componentName;
    private final String deployableObjectName;

    private AlvDeployableObject(final String componentName, 
    						    final String deployableObjectName) {
        this.componentName = componentName;
        this.deployableObjectName = deployableObjectName;
    }

    /**
     * 
     * @param usage must not have an active component and must not reference to another component.
     * @return the interface controller of the new component
     */
    public IWDExternalControllerInterface createComponent(final IWDComponentUsage usage) {
        // Both checks run before createComponent, so a usage that already holds or references a
        // component fails with IllegalArgumentException before anything is created.
        if (usage.hasActiveComponent()) {
            throw new IllegalArgumentException("ComponentUsage must not have an active component");
        }
        if (usage.isReferencing()) {
            throw new IllegalArgumentException("ComponentUsage must not reference to another component");
        }

        // Uses this constant's component and deployable object names; ALV and ALV1 differ only in
        // these two strings.
        usage.createComponent(this.componentName, this.deployableObjectName);
        // Read after creation so the caller gets the controller of the component just created.
        return usage.getInterfaceController();
    }
}
