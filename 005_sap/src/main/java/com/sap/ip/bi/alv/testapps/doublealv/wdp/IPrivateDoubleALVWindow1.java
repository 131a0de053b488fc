/*
 * Declares the private interface of the DoubleALVWindow1 window controller: the id and method of
 * its default plug handler, and action factories typed to its own handler class.
 */
package com.sap.ip.bi.alv.testapps.doublealv.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateDoubleALVWindow1 extends IPublicDoubleALVWindow1
{
  /**
   * Names onPlugDefault of controller DoubleALVWindow1 in the component class DoubleALV; the first
   * string equals the name of the method declared below.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT =
    new GCIEventHandlerId("onPlugDefault", "DoubleALVWindow1", "com.sap.ip.bi.alv.testapps.doublealv.DoubleALV");

  public void onPlugDefault(IWDCustomEvent wdEvent);

  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);

  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text);

  /**
   * As in the other controller interfaces, the private constructor keeps the creation of handler
   * values inside this class.
   */
  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = 5562780117324096610L;

    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
    {
      super(value, isValidating, declaredParameters);
    }
  }
}
