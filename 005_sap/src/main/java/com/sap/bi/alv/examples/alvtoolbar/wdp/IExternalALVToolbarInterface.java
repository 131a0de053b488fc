/*
 * Marks the external controller interface of the ALVToolbar component and adds the WD helper,
 * which tests for and converts to this type. Both the test and the conversion go through
 * GCIComponentHelper rather than a plain instanceof or cast.
 */
package com.sap.bi.alv.examples.alvtoolbar.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

public interface IExternalALVToolbarInterface extends com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface
{
  public IWDExternalController wdGetAPI();


  public final class WD {
    private WD() { }

    public static IExternalALVToolbarInterface cast(IWDExternalControllerInterface ctrlInterface) {
      return (IExternalALVToolbarInterface)GCIComponentHelper.castTo(ctrlInterface, IExternalALVToolbarInterface.class);
    }

    public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface) {
      // A null interface gets false here, before the helper is ever called.
      if (ctrlInterface == null) return false;
      return GCIComponentHelper.isInstanceOf(ctrlInterface, IExternalALVToolbarInterface.class);
    }

  }; //WD

} //end of interface
