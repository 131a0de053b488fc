package com.sap.ip.bi.alv.testapps.cctsalvtest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

/**
 * External controller interface. WD converts predefined interfaces to this type through
 * GCIComponentHelper.
 */
public interface IExternalCctsALVTestInterface extends IWDExternalControllerInterface {
  public IWDExternalController wdGetAPI();

  /**
   * Helper class for casting WebDynpro external controller interfaces.
   * Contains a static WD.cast() method which casts a predefined WD/External WD
   * interface to the known interface type.
   */
  public final static class WD {

    /**
     * Private, so WD is never instantiated and only its static methods are used.
     */
    private WD() {}
    
    /**
     * Casts a predefined Web Dynpro API type to the known IExternal* interface.
     *
     * @param  iWDExtCtrl The controller interface of a predefined Web Dynpro API.
     * @return The controller interface casted to IExternal* .
     */
    public static IExternalCctsALVTestInterface cast(IWDExternalControllerInterface iWDExtCtrl) 
      //@@begin cast(IWDExternalControllerInterface iWDExtCtrl)
      {
        // If castTo returns an object that does not implement this interface, the Java cast throws
        // ClassCastException.
        return (IExternalCctsALVTestInterface)GCIComponentHelper
                          .castTo(iWDExtCtrl, IExternalCctsALVTestInterface.class);
      }
      //@@end

    /**
     * Tests whether a controller interface is of type IExternalCctsALVTestInterface.
     *
     * @param  iWDExtCtrl The controller interface of a predefined Web Dynpro API.
     * @return true      if it is of that type; false if it is null or of another type.
     */
    public static boolean isTypeOf(IWDExternalControllerInterface iWDExtCtrl) 
      //@@begin isTypeOf(IWDExternalControllerInterface iWDExtCtrl)
      {
        // Null is rejected here, so the helper only ever receives a non-null controller.
        if (iWDExtCtrl == null)
          return false;
        return GCIComponentHelper.isInstanceOf(iWDExtCtrl, IExternalCctsALVTestInterface.class);
      }
      //@@end
  }
}
