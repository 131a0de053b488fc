/*
 * Declares the private interface of the IconTestWindow window: an event-handler identifier for its
 * default plug, the handler method that identifier names, action factories and an action-handler
 * enum.
 */
package com.sap.ip.bi.alv.test.icontest.icontest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Private interface for window 'IconTestWindow'.
 */
public interface IPrivateIconTestWindow extends IPublicIconTestWindow {

  // *********** custom event  declarations
  IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "IconTestWindow", "com.sap.ip.bi.alv.test.icontest.icontest.IconTest");

  /**
   * WD_EVENTHANDLER_ON_PLUG_DEFAULT names this handler by the string onPlugDefault, together with
   * the window name and IconTest's class name, so those strings and this method name must stay in
   * step.
   */
  void onPlugDefault(IWDCustomEvent wdEvent);

  IWDAction wdCreateAction(IPrivateIconTestWindow.WDActionEventHandler handlerEnum, String actionDefault);

  IWDAction wdCreateNamedAction(IPrivateIconTestWindow.WDActionEventHandler handlerEnum, String actionDefault, String actionId);

  final class WDActionEventHandler extends GCIActionEventHandlerEnum  {

    private static final long serialVersionUID = 4930693477016712738L;

    /**
     * Handler values can only be made inside this class, through this private constructor.
     */
    private WDActionEventHandler(final String typeName, final boolean isValidationSpecific, final Object[] wdActionEventHandlerParameters)
    {
      super(typeName, isValidationSpecific, wdActionEventHandlerParameters);
    }
  }

}
