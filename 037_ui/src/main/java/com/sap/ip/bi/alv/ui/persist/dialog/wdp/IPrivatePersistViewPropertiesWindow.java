/*
 * Declares the window controller contract for the properties dialog's window, with a handler id
 * and method for its default inbound plug plus action creation. The nested handler type has a
 * private constructor and no constants, so no action handler exists for wdCreateAction or
 * wdCreateNamedAction. One would have to be declared inside WDActionEventHandler.
 */
package com.sap.ip.bi.alv.ui.persist.dialog.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public abstract interface IPrivatePersistViewPropertiesWindow extends IPublicPersistViewPropertiesWindow
{
  /**
   * The handler name "onPlugDefault" must match the method declared below, and the view name ties
   * it to this window.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "PersistViewPropertiesWindow", "com.sap.ip.bi.alv.ui.persist.dialog.PersistUIComp");

  public abstract void onPlugDefault(IWDCustomEvent wdEvent);

  public abstract IWDAction wdCreateAction(IPrivatePersistViewPropertiesWindow.WDActionEventHandler handler, String actionName);

  public abstract IWDAction wdCreateNamedAction(IPrivatePersistViewPropertiesWindow.WDActionEventHandler handler, String localActionName, String applicationActionName);

  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = 2937696119835271956L;

    private WDActionEventHandler(String handlerName, boolean isValidating, Object[] parameterNames)
    {
      super(handlerName, isValidating, parameterNames);
    }
  }
}
