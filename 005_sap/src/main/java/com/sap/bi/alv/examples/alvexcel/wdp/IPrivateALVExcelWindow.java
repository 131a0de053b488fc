/*
 * Adds the window controller's private side to its public interface: the handler for the default
 * inbound plug, the id of that handler, and factories that build actions from handler values.
 */
package com.sap.bi.alv.examples.alvexcel.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public abstract interface IPrivateALVExcelWindow extends IPublicALVExcelWindow
{
  /**
   * Identifies the handler by its name, the window name and the component's fully qualified class
   * name.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "ALVExcelWindow", "com.sap.bi.alv.examples.alvexcel.ALVExcel");

  public abstract void onPlugDefault(IWDCustomEvent paramIWDCustomEvent);

  public abstract IWDAction wdCreateAction(WDActionEventHandler paramWDActionEventHandler, String paramString);

  public abstract IWDAction wdCreateNamedAction(WDActionEventHandler paramWDActionEventHandler, String paramString1, String paramString2);

  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -2709146588404193701L;

    /**
     * The constructor is private, so only this class can create handler values.
     */
    private WDActionEventHandler(String value, boolean validating, Object[] paramArray)
    {
      super(value, validating, paramArray);
    }
  }
}
