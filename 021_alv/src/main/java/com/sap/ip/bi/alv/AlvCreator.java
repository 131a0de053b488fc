/*
 * Creates the ALV component inside the given component usage and then casts that usage's interface
 * controller to IExternalALVInterface, so creation must come first.
 */
package com.sap.ip.bi.alv;

import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;

public final class AlvCreator{

  public static final void create(final IWDComponentUsage componentUsage) {
  
    // The two strings name the component to instantiate and its deployable unit; a mismatch with
    // the deployed component makes creation fail.
    componentUsage.createComponent("com.sap.ip.bi.alv.ALV","sap.com/bi~alv");
    
    Class<?> clazz = IExternalALVInterface.class; 
    componentUsage.getInterfaceController().wdCastTo(clazz);
  }
}
