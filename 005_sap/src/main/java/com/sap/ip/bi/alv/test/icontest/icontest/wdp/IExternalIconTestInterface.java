/*
 * Declares the external controller interface of the IconTest component, with a static helper that
 * checks or casts a generic external controller against it through GCIComponentHelper.
 */
package com.sap.ip.bi.alv.test.icontest.icontest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

/**
 * Leveled external interface for controller 'IconTest'.
 */
public interface IExternalIconTestInterface extends IWDExternalControllerInterface {


  IWDExternalController wdGetAPI();

  /**
   * Interface cast helper class.
   */
  public final static class WD {

    /**
     * The private constructor leaves WD as a holder of static helpers only.
     */
    private WD(){};

    public static IExternalIconTestInterface cast(IWDExternalControllerInterface wdParentController) {
      // If the controller is not of this type, the outcome depends on GCIComponentHelper.castTo.
      return (IExternalIconTestInterface)GCIComponentHelper.castTo(wdParentController, IExternalIconTestInterface.class);
    }

    public static boolean isTypeOf(IWDExternalControllerInterface wdParentController) {
      // A null controller returns false before the helper is consulted.
      if (wdParentController == null)
        return false;
      return GCIComponentHelper.isInstanceOf(wdParentController, IExternalIconTestInterface.class);
    }
  }
}
