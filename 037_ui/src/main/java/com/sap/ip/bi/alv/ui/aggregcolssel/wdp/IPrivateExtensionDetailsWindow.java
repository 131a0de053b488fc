/*
 * Declares the private contract for the ExtensionDetailsWindow controller. It extends the public
 * window interface with three event handlers, onPlugDefault, ok and cancel, each paired with a
 * handler id constant. It also offers access to the component controller and two action factories.
 * Its WDActionEventHandler enum declares no constants, so those factories have no predefined
 * handler values to receive.
 */
package com.sap.ip.bi.alv.ui.aggregcolssel.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateExtensionDetailsWindow extends com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicExtensionDetailsWindow{

  public final static IWDEventHandlerId  WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault","ExtensionDetailsWindow","com.sap.ip.bi.alv.ui.aggregcolssel.AggregColumnsSelComp");
     /**
      * The ok and cancel ids carry the same window and component strings as the plug id and differ
      * only in handler name.
      */
     public final static IWDEventHandlerId  WD_EVENTHANDLER_OK = new GCIEventHandlerId("ok","ExtensionDetailsWindow","com.sap.ip.bi.alv.ui.aggregcolssel.AggregColumnsSelComp");
     public final static IWDEventHandlerId  WD_EVENTHANDLER_CANCEL = new GCIEventHandlerId("cancel","ExtensionDetailsWindow","com.sap.ip.bi.alv.ui.aggregcolssel.AggregColumnsSelComp");

  public void onPlugDefault(IWDCustomEvent wdEvent);
   public void ok(IWDCustomEvent wdEvent);
      public void cancel(IWDCustomEvent wdEvent);

  /**
   * Lets the window's handlers reach the component controller they belong to.
   */
  public IPublicAggregColumnsSelComp wdGetAggregColumnsSelCompController();

  public IWDAction wdCreateAction(WDActionEventHandler wdEventHandler, String id);
  public IWDAction wdCreateNamedAction(WDActionEventHandler wdEventHandler, String actionId, String id);

   public final static class WDActionEventHandler extends GCIActionEventHandlerEnum{
     private static final long serialVersionUID = -7125049306503087943L;

    private WDActionEventHandler(String eventPrefix, boolean isStateActionEvent, Object[] args)
    {
      super(eventPrefix, isStateActionEvent, args);
    }
   }

  

  
}
