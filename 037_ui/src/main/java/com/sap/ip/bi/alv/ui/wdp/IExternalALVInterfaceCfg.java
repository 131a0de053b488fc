/*
 * Declares the same controller API accessor as the sibling ALV interface under its own type, with
 * a nested static helper that casts or type-checks an external controller interface against this
 * type.
 */
package com.sap.ip.bi.alv.ui.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

public interface IExternalALVInterfaceCfg {
	
  public IWDController wdGetAPI();
  
  
  /*
   * Interface Cast Helper
   */
  public final static class WD {
  
    /**
     * The private constructor keeps the helper from being instantiated, so it is reached only
     * through its static methods.
     */
    private WD() {
    }

    public static IExternalALVInterfaceCfg cast(IWDExternalControllerInterface ctrlInterface) {
      return (IExternalALVInterfaceCfg)(GCIComponentHelper.castTo(ctrlInterface, IExternalALVInterfaceCfg.class));
    }
  
    public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface ) {
      // Null returns false before the helper is called.
      if (ctrlInterface == null) return false; 
      return GCIComponentHelper.isInstanceOf(ctrlInterface, IExternalALVInterfaceCfg.class);
    }
  
  }

}
