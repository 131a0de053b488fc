/*
 * Private view of the log display window controller. It declares the handler id and method for the
 * default inbound plug, plus action factories. Its WDActionEventHandler has a private constructor
 * and no constants, so no handler values exist to pass to wdCreateAction or wdCreateNamedAction.
 */
package com.sap.ip.bi.alv.techinfo.logdisplay.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateALVLogDisplayWindow extends IPublicALVLogDisplayWindow {
  /**
   * The first argument matches the onPlugDefault method declared below.
   */
  IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "ALVLogDisplayWindow", "com.sap.ip.bi.alv.techinfo.logdisplay.ALVLogDisplayControl");
  void onPlugDefault(IWDCustomEvent event);
  IWDAction wdCreateAction(WDActionEventHandler eventHandler, String actionId);
  IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String actionId, String actionName);
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
    private static final long serialVersionUID = 9050089578249460158L;
    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
      super(value,isValidating,declaredParameters);
    }
  }
}
