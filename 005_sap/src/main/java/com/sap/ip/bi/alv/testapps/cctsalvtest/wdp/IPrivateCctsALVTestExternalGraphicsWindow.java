/*
 * Declares the controller contract for a window: onPlugDefault handles the default inbound plug,
 * and its handler id lets the framework locate it. Action factories accept this window's handler
 * constants, of which its WDActionEventHandler declares none.
 */
package com.sap.ip.bi.alv.testapps.cctsalvtest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateCctsALVTestExternalGraphicsWindow extends IPublicCctsALVTestExternalGraphicsWindow
{
  /**
   * Binds the name onPlugDefault to this window and component for plug dispatch.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = 
    new GCIEventHandlerId(
      "onPlugDefault", 
      "CctsALVTestExternalGraphicsWindow", 
      "com.sap.ip.bi.alv.testapps.cctsalvtest.CctsALVTest");

  public abstract void onPlugDefault(IWDCustomEvent event);

  public abstract IWDAction wdCreateAction(WDActionEventHandler handler,String text);

  public abstract IWDAction wdCreateNamedAction(WDActionEventHandler handler,String name,String text);

  /**
   * Because the constructor is private, only this class can add handler constants.
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -3494355059197509133L;

    private WDActionEventHandler(String value, 
      boolean isValidating, 
      Object[] declaredParameters)
    {
      super(value, isValidating, declaredParameters);
    }
  }
}
