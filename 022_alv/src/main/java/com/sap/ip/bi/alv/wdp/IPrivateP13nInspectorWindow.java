/*
 * Declares the private controller contract of the P13nInspectorWindow: a handler and its event
 * handler id for the default plug, plus factories that create actions from a WDActionEventHandler
 * enum.
 */
package com.sap.ip.bi.alv.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateP13nInspectorWindow extends IPublicP13nInspectorWindow
{

  /**
   * The id is built from the handler name, the window name and the component name.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = 
    new GCIEventHandlerId(
      "onPlugDefault",
      "P13nInspectorWindow",
      "com.sap.ip.bi.alv.ALV");

  // Event handler declaration: onPlugDefault.
  public void onPlugDefault(IWDCustomEvent event);

  // Create actions for this window.
  public IWDAction wdCreateAction(WDActionEventHandler eventHandlerId, String text);
  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandlerId, String actionName, String icon);


  // Enum of action ids
  final class WDActionEventHandler
    extends GCIActionEventHandlerEnum
  {

    /**
     * The constructor is private and the enum declares no constants, so no non-null value can be
     * passed to this window's action factories.
     */
    private WDActionEventHandler(
      String paramString, 
      boolean paramBoolean, 
      Object[] paramArrayOfObject)
    {
      super(paramString, paramBoolean, paramArrayOfObject);
    }
    private static final long serialVersionUID = -5454443342861979091L;
  }
}
