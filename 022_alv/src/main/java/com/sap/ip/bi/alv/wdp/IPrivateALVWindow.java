/*
 * Declares the private contract of the ALVWindow controller: one event handler id built from the
 * handler name onPlugDefault, the controller name and the component name, the matching handler
 * method, and two action factories that take a nested WDActionEventHandler key, the second also
 * taking an explicit action name.
 */
package com.sap.ip.bi.alv.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateALVWindow
  extends IPublicALVWindow
{
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT =
    new GCIEventHandlerId("onPlugDefault", "ALVWindow", "com.sap.ip.bi.alv.ALV");


  public abstract void onPlugDefault(IWDCustomEvent wdEvent);


  public abstract IWDAction wdCreateAction(WDActionEventHandler actionEventHandler, String longTextKey);

  /**
   * Same as wdCreateAction, but with an explicit action name.
   */
  public abstract IWDAction wdCreateNamedAction(WDActionEventHandler actionEventHandler, String actionName, String longTextKey);

  public final static class WDActionEventHandler
    extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = 3556428074706754188L;

    private WDActionEventHandler(final String strName, final boolean isConfigurable, final Object[] eventParams)
    {
      super(strName, isConfigurable, eventParams);
    }
  }

}
