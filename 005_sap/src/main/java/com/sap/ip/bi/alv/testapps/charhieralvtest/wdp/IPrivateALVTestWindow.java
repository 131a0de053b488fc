/*
 * Declares the private side of the ALVTestWindow controller on top of its public interface: the ID
 * and handler for the default inbound plug, plus factories for actions created at run time.
 */
package com.sap.ip.bi.alv.testapps.charhieralvtest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateALVTestWindow extends IPublicALVTestWindow
{
  /**
   * Ties onPlugDefault to the ALVTestWindow controller in the CharHierALVTest component.
   */
  public static final IWDEventHandlerId  WD_EVENTHANDLER_ON_PLUG_DEFAULT         = new GCIEventHandlerId("onPlugDefault",        "ALVTestWindow", "com.sap.ip.bi.alv.testapps.charhieralvtest.CharHierALVTest");

  public void onPlugDefault( IWDCustomEvent wdEvent );


  //**********************************************************************
  // DYNAMIC ACTION DEFINITION SUPPORT
  //**********************************************************************

  public final static class WDActionEventHandler
        extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -6703711046000578747L;
    /**
     * The constructor is private and the class declares no constants, so no other code can create
     * a handler value for this window's wdCreateAction.
     */
    private WDActionEventHandler( String arg0, boolean arg1, Object[] arg2 )
    {
      super(arg0, arg1, arg2);
    }
  }

  public IWDAction  wdCreateAction( IPrivateALVTestWindow.WDActionEventHandler  eventHandler, String actionDefinitionRef );
  public IWDAction  wdCreateNamedAction( IPrivateALVTestWindow.WDActionEventHandler  eventHandler, String actionName, String actionDefinitionRef );

}
