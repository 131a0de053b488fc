/*
 * Declares a typed external controller interface. Its nested helper class has static methods that
 * check generic external controller interfaces against this type and convert them to it through
 * GCIComponentHelper.
 */
package com.sap.bi.alv.examples.alvsimple.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

public abstract interface IExternalALVSimpleInterface
  extends IWDExternalControllerInterface
{
  public abstract IWDExternalController wdGetAPI();

  public static final class WD
  {
    private WD()
    {
    }

    /**
     * Conversion is left entirely to the helper, and no null check is made here, unlike in
     * isTypeOf.
     */
    public static IExternalALVSimpleInterface cast(IWDExternalControllerInterface ctrlInterface)
    {
      return (IExternalALVSimpleInterface)GCIComponentHelper.castTo(ctrlInterface, IExternalALVSimpleInterface.class);
    }

    public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface)
    {
      // A null argument is rejected here, before the helper is called.
      if (ctrlInterface == null) {
        return false;
      }
      return GCIComponentHelper.isInstanceOf(ctrlInterface, IExternalALVSimpleInterface.class);
    }
  }
}
