/*
 * Declares the private contract of the ALVSettingsWindow controller: one event handler id naming
 * onPlugDefault with its controller and component, the handler itself, access to the ALV component
 * controller as IPublicALV, and action factories keyed by the nested WDActionEventHandler.
 */
package com.sap.ip.bi.alv.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateALVSettingsWindow
  extends IPublicALVSettingsWindow
{
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT =
    new GCIEventHandlerId("onPlugDefault", "ALVSettingsWindow", "com.sap.ip.bi.alv.ALV");


  public abstract void onPlugDefault(IWDCustomEvent wdEvent);

  /**
   * Gives the window the ALV component controller through its public IPublicALV interface.
   */
  public abstract IPublicALV wdGetALVController();

  public abstract IWDAction wdCreateAction(WDActionEventHandler actionEventHandler, String longTextKey);

  public abstract IWDAction wdCreateNamedAction(WDActionEventHandler actionEventHandler, String actionName, String longTextKey);

  public final static class WDActionEventHandler
    extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = 6443050565894821530L;

    private WDActionEventHandler(final String strName, final boolean isConfigurable, final Object[] eventParams)
    {
      super(strName, isConfigurable, eventParams);
    }
  }

}
