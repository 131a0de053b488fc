/*
 * Declares the window controller's handler for its default inbound plug, together with an
 * event-handler id that names it. Action creation goes through a handler enumeration that declares
 * no constants.
 */
package com.sap.bi.alv.examples.alvgraphics.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateALVGraphicsWindow extends IPublicALVGraphicsWindow {
  /**
   * Identifies the handler by the string onPlugDefault, the window name and the component class
   * name. Renaming the onPlugDefault method below without changing this string leaves the two out
   * of step.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "ALVGraphicsWindow",
          "com.sap.bi.alv.examples.alvgraphics.ALVGraphics");

  IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);

  IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text);
  
 /**
  * Unnamed enumeration of event handlers
  */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {

    private static final long serialVersionUID = -7531450543662211351L;

    private WDActionEventHandler(String eventHandlerName, boolean isValidate, Object[] methodTypeParameter) {
      super(eventHandlerName, isValidate, methodTypeParameter);
    }

  }
  void onPlugDefault(IWDCustomEvent wdEvent);
}
