/*
 * Types the component's external controller interface and offers static helpers that convert a
 * generic external controller to it or test one against it. Both helpers hand the type check to
 * GCIComponentHelper.
 */
package com.sap.bi.alv.examples.alvexcel.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

public abstract interface IExternalALVExcelInterface extends IWDExternalControllerInterface
{
  public abstract IWDExternalController wdGetAPI();

  public static final class WD
  {
    public static IExternalALVExcelInterface cast(IWDExternalControllerInterface controller)
    {
      return (IExternalALVExcelInterface)GCIComponentHelper.castTo(controller, IExternalALVExcelInterface.class);
    }

    public static boolean isTypeOf(IWDExternalControllerInterface controller)
    {
      // A null controller is reported as not matching, without calling the helper.
      if (controller == null) return false;
      return GCIComponentHelper.isInstanceOf(controller, IExternalALVExcelInterface.class);
    }

    private WD()
    {
    }
  }
}
