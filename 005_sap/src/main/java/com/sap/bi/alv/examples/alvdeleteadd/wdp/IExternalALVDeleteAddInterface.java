/*
 * Defines the external controller interface of the ALVDeleteAdd component and a static helper
 * class that checks and converts a generic external controller interface to this type. WD.cast
 * hands the typecast to GCIComponentHelper.castTo. WD.isTypeOf answers false for null and
 * otherwise asks GCIComponentHelper.isInstanceOf.
 */
package com.sap.bi.alv.examples.alvdeleteadd.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

public interface IExternalALVDeleteAddInterface extends IWDExternalControllerInterface{

  /**
   * Gives access to the framework API object behind this interface.
   */
  IWDExternalController wdGetAPI();

  // --------------------------------------------------------------------------------
  //
  //  Static API class
  //
  // --------------------------------------------------------------------------------
  public static final class WD {

    // --------------------------------------------------------------------------------
    //
    //  Private constructor to avoid instantiation.
    //
    // --------------------------------------------------------------------------------
    private WD() {
    }
  
    // --------------------------------------------------------------------------------
    //
    //  WD.cast() method (typecast with interface check).
    //
    // --------------------------------------------------------------------------------
    public static IExternalALVDeleteAddInterface cast(IWDExternalControllerInterface iFace) {
      // The helper performs the interface check; its result is then cast to this interface type.
      return (IExternalALVDeleteAddInterface) GCIComponentHelper.castTo(iFace, IExternalALVDeleteAddInterface.class);
    }
  
    // --------------------------------------------------------------------------------
    //
    //  WD.isTypeOf() method (interface check).
    //
    // --------------------------------------------------------------------------------
    public static boolean isTypeOf(IWDExternalControllerInterface iFace) {
      // Null is answered here, so the helper is never asked about a missing controller.
      if (iFace == null) {
        return false;
      } else {
        return GCIComponentHelper.isInstanceOf(iFace, IExternalALVDeleteAddInterface.class);
      }
    }
  }
}
