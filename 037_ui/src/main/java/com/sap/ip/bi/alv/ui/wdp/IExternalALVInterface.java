/*
 * Exposes a Web Dynpro controller API and nests a static helper that casts or type-checks a
 * generic external controller interface against this type through the component helper.
 */
package com.sap.ip.bi.alv.ui.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

public interface IExternalALVInterface {
  
  public IWDController wdGetAPI();
  
  
  /*
   * Interface Cast Helper
   */
  public final static class WD {
  
    private WD() {
    }

    public static IExternalALVInterface cast(IWDExternalControllerInterface ctrlInterface) {
      return (IExternalALVInterface)(GCIComponentHelper.castTo(ctrlInterface, IExternalALVInterface.class));
    }
  
    public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface ) {
      // A null argument yields false here instead of being passed on to the helper.
      if (ctrlInterface == null) return false; 
      return GCIComponentHelper.isInstanceOf(ctrlInterface, IExternalALVInterface.class);
    }
  
  }


  
}
