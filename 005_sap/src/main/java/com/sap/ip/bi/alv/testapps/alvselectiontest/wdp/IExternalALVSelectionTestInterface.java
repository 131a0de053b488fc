/*
 * Defines the external controller interface of this component on top of the framework's external
 * controller interface, and adds a nested helper. The helper casts a generic controller interface
 * to this type, or checks whether it is of this type, by passing the reference and this
 * interface's class to the framework's component helper.
 */
package com.sap.ip.bi.alv.testapps.alvselectiontest.wdp;

public interface IExternalALVSelectionTestInterface extends
                                                    com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface {

  public com.sap.tc.webdynpro.progmodel.api.IWDExternalController wdGetAPI();

  /** Type-safe cast and type check helpers for this controller interface. */
  static final class WD {
    private WD() {}

    public static IExternalALVSelectionTestInterface cast(com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface ctrlInterface) {
      return (IExternalALVSelectionTestInterface) com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper.castTo(
          ctrlInterface, IExternalALVSelectionTestInterface.class);
    }

    public static boolean isTypeOf(com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface ctrlInterface) {
      // A null reference is reported as not of this type instead of being passed on to the helper.
      if (ctrlInterface == null) return false;
      else return com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper.isInstanceOf(
          ctrlInterface, IExternalALVSelectionTestInterface.class);
    }
  }
}
