/*
 * Private view of the control controller. It adds firing of the Close event and action factories
 * to the public interface. Its WDActionEventHandler has a private constructor and declares no
 * constants, so this controller offers no handler values to pass in.
 */
package com.sap.ip.bi.alv.techinfo.logdisplay.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

public interface IPrivateALVLogDisplayControl extends IPublicALVLogDisplayControl {
  void wdFireEventClose();
  IWDAction wdCreateAction(WDActionEventHandler eventHandler, String actionId);
  IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String actionId, String actionName);
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
    private static final long serialVersionUID = -5148774374974172899L;
    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
      super(value,isValidating,declaredParameters);
    }
  }
}
