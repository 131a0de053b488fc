/*
 * Supplies the Eclipse implementations for the OpentoolsFactory creation hooks: ME21 as the EP,
 * EclipseGUISystem for dialogs, Eclipse2IDE as the IDE and EclipsePropertySystem for properties.
 * Each hook returns a new object on every call.
 */
package com.sap.ip.me.mdk.developmentTools.ideSpecific.eclipse.impl;

import com.sap.ip.me.mdk.developmentTools.ePSpecific.ME21;
import com.sap.ip.me.mdk.developmentTools.general.api.EP;
import com.sap.ip.me.mdk.developmentTools.general.api.IDE;
import com.sap.ip.me.mdk.developmentTools.general.api.IGUI;
import com.sap.ip.me.mdk.developmentTools.general.api.IPropertySystem;
import com.sap.ip.me.mdk.developmentTools.general.api.OpentoolsFactory;

/**
 * Marvin variant of <code>OpentoolsFactroy</code>.
 */
public class EclipseOpentoolsFactory extends OpentoolsFactory {

    protected EP createEPInstance() {
        return new ME21();
    }

    protected IGUI createGuiSystem() {
        return new EclipseGUISystem();
    }

    protected IDE createIDEInstance() {
        return new Eclipse2IDE();
    }

    protected IPropertySystem createPropertySystemInstance() {
        return new EclipsePropertySystem(); 
    }

}
