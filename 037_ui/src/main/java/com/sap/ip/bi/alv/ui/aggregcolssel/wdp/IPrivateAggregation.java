/*
 * Declares the private controller contract for the Aggregation window of the component named in
 * its handler id. It adds the default-plug event handler to the public interface it extends, and
 * two factory methods that turn a WDActionEventHandler into an action. Here that enum declares no
 * constants, so there are no predefined handler values to pass in.
 */
package com.sap.ip.bi.alv.ui.aggregcolssel.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateAggregation extends com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IPublicAggregation{

  /**
   * The three strings pair the handler name onPlugDefault with the Aggregation controller and the
   * component class name.
   */
  public final static IWDEventHandlerId  WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault","Aggregation","com.sap.ip.bi.alv.ui.aggregcolssel.AggregColumnsSelComp");

  public void onPlugDefault(IWDCustomEvent wdEvent);

  public IWDAction wdCreateAction(WDActionEventHandler wdEventHandler, String id);
  public IWDAction wdCreateNamedAction(WDActionEventHandler wdEventHandler, String actionId, String id);

   public final static class WDActionEventHandler extends GCIActionEventHandlerEnum{
     private static final long serialVersionUID = 8856976083265935198L;

    private WDActionEventHandler(String eventPrefix, boolean isStateActionEvent, Object[] args)
    {
      super(eventPrefix, isStateActionEvent, args);
    }
   }

}
