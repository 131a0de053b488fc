/*
 * Widens the public ALVToolbar controller interface with members private to the component. These
 * are the id of the onToolbarEvent handler, access to the used ALV table component, and factories
 * for actions bound to a WDActionEventHandler.
 */
package com.sap.bi.alv.examples.alvtoolbar.wdp;

import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateALVToolbar extends  IPublicALVToolbar
{

  /**
   * The first string is the name of the onToolbarEvent method declared below, so renaming that
   * method means changing this id too.
   */
  public final static IWDEventHandlerId
    WD_EVENTHANDLER_ON_TOOLBAR_EVENT = new GCIEventHandlerId("onToolbarEvent", "ALVToolbar", "com.sap.bi.alv.examples.alvtoolbar.ALVToolbar");



  public IExternalALVTable wdGetALVInterface();
  public IWDComponentUsage wdGetALVComponentUsage();

  public IWDAction wdCreateAction(WDActionEventHandler actionEventHandler, String actionScope);
  public IWDAction wdCreateNamedAction(WDActionEventHandler actionEventHandler, String actionScope, String actionName);

  public void onToolbarEvent(IWDCustomEvent wdLifeEvent, final java.lang.String functionCode);

  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = 4562657249176816380L;

    /**
     * The constructor is private, so only this class can create handler values.
     */
    private WDActionEventHandler(String key, boolean hasDeprecatedReturnValue, Object[] paramNames) {
      super(key, hasDeprecatedReturnValue, paramNames);
    }
  } //WDActionEventHandler

} //end of interface
