/*
 * Declares the private side of the DoubleALV component controller. It has two lead selection
 * handlers, each with an id the framework uses to find it. It gives access to the ALV and ALV1
 * usages and their external interfaces, and it has action factories that accept only this
 * interface's own handler type.
 */
package com.sap.ip.bi.alv.testapps.doublealv.wdp;

import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Private interface of the component controller DoubleALV: its two list viewers in the usages ALV
 * and ALV1, and the handlers of their lead selection events.
 */
public interface IPrivateDoubleALV extends IPublicDoubleALV
{
  /**
   * Each id pairs a handler method name with the controller name DoubleALV and the component
   * class; its first string equals the name of the method declared below.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_LEAD1 =
    new GCIEventHandlerId("onLead1", "DoubleALV", "com.sap.ip.bi.alv.testapps.doublealv.DoubleALV");

  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_LEAD2 =
    new GCIEventHandlerId("onLead2", "DoubleALV", "com.sap.ip.bi.alv.testapps.doublealv.DoubleALV");

  public void onLead1(IWDCustomEvent wdEvent);

  public void onLead2(IWDCustomEvent wdEvent);

  public IExternalALVInterface wdGetALVInterface();

  public IWDComponentUsage wdGetALVComponentUsage();

  public IExternalALVInterface wdGetALV1Interface();

  public IWDComponentUsage wdGetALV1ComponentUsage();

  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);

  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text);

  /**
   * The constructor is private, so only this class can make handler values, and wdCreateAction
   * cannot be handed a handler from another controller's interface.
   */
  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = 2301794615827734018L;

    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
    {
      super(value, isValidating, declaredParameters);
    }
  }
}
