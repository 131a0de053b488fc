/*
 * Declares the component's external controller contract and, in the nested WD class, static
 * helpers that check or convert a generic external controller interface to this type through
 * GCIComponentHelper.
 */
package com.sap.bi.alv.examples.alvtoolbarext.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

/**
 * External controller interface of the ALVToolbarExt component, with type-safe cast helpers.
 */
public interface IExternalALVToolbarExtInterface extends IWDExternalControllerInterface
{
  public IWDExternalController wdGetAPI();

  public static final class WD
  {
    /**
     * Private constructor, so WD is only used through its static methods.
     */
    private WD() {}

    public static IExternalALVToolbarExtInterface cast(final IWDExternalControllerInterface ctrlInterface)
    {
      return (IExternalALVToolbarExtInterface)GCIComponentHelper.castTo(ctrlInterface, IExternalALVToolbarExtInterface.class);
    }

    public static boolean isTypeOf(final IWDExternalControllerInterface ctrlInterface)
    {
      // Null is rejected before the helper runs, so isTypeOf(null) yields false; cast has no such
      // check and passes its argument straight to castTo.
      if (ctrlInterface == null)
      {
        return false;
      }
      return (GCIComponentHelper.isInstanceOf(ctrlInterface, IExternalALVToolbarExtInterface.class));
    }
  }
}
