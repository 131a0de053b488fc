/*
 * Declares the window controller contract for the dialog's main window, with one event handler id
 * and its handler method for the default inbound plug, plus action creation. Its nested handler
 * type has a private constructor and declares no constants, so the window has no action handlers
 * to pass to wdCreateAction. A new handler would have to be added as a constant inside
 * WDActionEventHandler.
 */
package com.sap.ip.bi.alv.ui.persist.dialog.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public abstract interface IPrivatePersistUICompWindow extends IPublicPersistUICompWindow
{
  /**
   * The name "onPlugDefault" must match the method declared below.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "PersistUICompWindow", "com.sap.ip.bi.alv.ui.persist.dialog.PersistUIComp");

  public abstract void onPlugDefault(IWDCustomEvent wdEvent);

  public abstract IWDAction wdCreateAction(IPrivatePersistUICompWindow.WDActionEventHandler handler, String actionName);

  public abstract IWDAction wdCreateNamedAction(IPrivatePersistUICompWindow.WDActionEventHandler handler, String localActionName, String applicationActionName);

  /**
   * Nothing outside this class can create instances, and no constants are declared.
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -1841759750824194457L;

    private WDActionEventHandler(String handlerName, boolean isValidating, Object[] parameterNames)
    {
      super(handlerName, isValidating, parameterNames);
    }
  }
}
