/*
 * Extends the window's public interface with the onPlugDefault handler and its event handler id.
 * It also adds factories that create actions, optionally named, from a handler enum value and
 * display text.
 */
package com.sap.bi.alv.examples.alvsimple.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public abstract interface IPrivateALVSimpleWindow
  extends IPublicALVSimpleWindow
{
  /**
   * Identifies the onPlugDefault handler by its method name, the window name and the fully
   * qualified component class name.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId(
    "onPlugDefault", "ALVSimpleWindow", "com.sap.bi.alv.examples.alvsimple.ALVSimple");

  public abstract void onPlugDefault(IWDCustomEvent wdEvent);

  public abstract IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);

  public abstract IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text);

  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -2396810467385590405L;

    /**
     * Because the constructor is private, only this class can create handler values.
     */
    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
    {
      super(value, isValidating, declaredParameters);
    }
  }
}
