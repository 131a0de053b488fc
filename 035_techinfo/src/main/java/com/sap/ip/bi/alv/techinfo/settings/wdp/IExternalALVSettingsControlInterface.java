/*
 * Types the external controller interface of this component and offers static helpers that cast to
 * it or test for it. Both helpers pass the type check to GCIComponentHelper with this interface's
 * class.
 */
package com.sap.ip.bi.alv.techinfo.settings.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

public interface IExternalALVSettingsControlInterface extends IWDExternalControllerInterface{

  public IWDExternalController wdGetAPI();
  
  public final static class WD {
    private WD() {}

    public static IExternalALVSettingsControlInterface cast(IWDExternalControllerInterface ifc) {
      return (IExternalALVSettingsControlInterface)GCIComponentHelper.castTo(ifc, IExternalALVSettingsControlInterface.class);
    }

    public static boolean isTypeOf(IWDExternalControllerInterface ifc) {
      // A null argument gives false here, so the helper is never asked about null.
      if (ifc == null) return false;
      return GCIComponentHelper.isInstanceOf(ifc, IExternalALVSettingsControlInterface.class);
    }
  }

};
