/*
 * Declares the window's private API: the onPlugDefault handler, its handler identifier, and action
 * factories keyed by a handler enumeration.
 */
package com.sap.bi.alv.examples.alvcellaction.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * <p>Generated interface representing the GCI for the Web Dynpro window.</p>
 */
public interface IPrivateALVCellActionWindow  extends com.sap.bi.alv.examples.alvcellaction.wdp.IPublicALVCellActionWindow
{
  /**
   * Identifies onPlugDefault by handler name, window name and component name.
   */
  public final static IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "ALVCellActionWindow", "com.sap.bi.alv.examples.alvcellaction.ALVCellAction");

  public void onPlugDefault(IWDCustomEvent wdEvent);

  public IWDAction wdCreateAction(WDActionEventHandler wdActionHandlerEnum, String defaultText);

  public IWDAction wdCreateNamedAction(WDActionEventHandler wdActionHandlerEnum, String name, String defaultText);

  /**
   * Final, with a private constructor and no constants, so no handler value for wdCreateAction or
   * wdCreateNamedAction is defined here.
   */
  public final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = 3507926599629894924L;

    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
    {
      super(value, isValidating, declaredParameters);
    }
  }
}
