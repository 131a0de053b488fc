/*
 * Declares the private interface of the ALVToolbarWindow window controller: the id of its
 * onPlugDefault handler and the factories for actions bound to its WDActionEventHandler.
 */
package com.sap.bi.alv.examples.alvtoolbar.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateALVToolbarWindow extends  IPublicALVToolbarWindow
{

  /**
   * The first string matches the onPlugDefault method declared below; the second and third name
   * the window and its component.
   */
  public final static IWDEventHandlerId
    WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "ALVToolbarWindow", "com.sap.bi.alv.examples.alvtoolbar.ALVToolbar");



  public IWDAction wdCreateAction(WDActionEventHandler actionEventHandler, String actionScope);
  public IWDAction wdCreateNamedAction(WDActionEventHandler actionEventHandler, String actionScope, String actionName);

  public void onPlugDefault(IWDCustomEvent wdLifeEvent);

  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -9098584304360170111L;

    /**
     * Only this class can create handler values, since the constructor is private.
     */
    private WDActionEventHandler(String key, boolean hasDeprecatedReturnValue, Object[] paramNames) {
      super(key, hasDeprecatedReturnValue, paramNames);
    }
  } //WDActionEventHandler

} //end of interface
