/*
 * Public interface of the log display control's component interface controller, with one event id
 * for Close and a static helper to cast and type-check generic controller interfaces. The WD class
 * has a private constructor, so it is never instantiated and only offers its two static methods.
 * Both methods delegate the real check to GCIComponentHelper.
 */
package com.sap.ip.bi.alv.techinfo.logdisplay.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDEventId;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventId;

public interface IExternalALVLogDisplayControlInterface extends IWDExternalControllerInterface {
  /**
   * The Close event id is built from the event name and two qualifying names; listeners are
   * registered against this object.
   */
  IWDEventId WD_EVENT_CLOSE = new GCIEventId("Close", "ALVLogDisplayControlInterface", "com.sap.ip.bi.alv.techinfo.logdisplay.ALVLogDisplayControlInterface");
  IWDExternalController wdGetAPI();
  public static final class WD {
    private WD() {
    }
    public static IExternalALVLogDisplayControlInterface cast(IWDExternalControllerInterface ctrlInterface) {
      return (IExternalALVLogDisplayControlInterface) GCIComponentHelper.castTo(ctrlInterface,IExternalALVLogDisplayControlInterface.class);
    }
    public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface) {
      // A null argument yields false without calling the helper, so callers can test unchecked
      // values directly.
      if (ctrlInterface == null) {
        return false;
      }
      return GCIComponentHelper.isInstanceOf(ctrlInterface,IExternalALVLogDisplayControlInterface.class);
    }
  }
}
