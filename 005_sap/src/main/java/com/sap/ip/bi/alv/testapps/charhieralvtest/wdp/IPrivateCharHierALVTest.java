/*
 * Declares the private contract of the CharHierALVTest component controller on top of its public
 * interface. It holds event-handler IDs for ten handlers, the handler methods themselves, access
 * to the used ALV component and factories for run-time actions. Each ID pairs a method name with
 * the controller and component names, and that first string repeats a method declared below; for
 * example, applFunction pairs with applFunction(wdEvent, functionCode). Some handlers receive only
 * the event. Others also receive values such as a function code, a row element with a column name,
 * or a node name with a flag.
 */
package com.sap.ip.bi.alv.testapps.charhieralvtest.wdp;

import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateCharHierALVTest
  extends IPublicCharHierALVTest
{
  /**
   * The first string of each ID repeats its method's name exactly, including the capitalised
   * DialogOpen and CloseDialog.
   */
  public static final IWDEventHandlerId  WD_EVENTHANDLER_APPL_FUNCTION        = new GCIEventHandlerId("applFunction",       "CharHierALVTest", "com.sap.ip.bi.alv.testapps.charhieralvtest.CharHierALVTest");
  public static final IWDEventHandlerId  WD_EVENTHANDLER_DIALOG_OK             = new GCIEventHandlerId("dialogOk",            "CharHierALVTest", "com.sap.ip.bi.alv.testapps.charhieralvtest.CharHierALVTest");
  public static final IWDEventHandlerId  WD_EVENTHANDLER_TABLE_BUTTON_CLICK    = new GCIEventHandlerId("tableButtonClick",   "CharHierALVTest", "com.sap.ip.bi.alv.testapps.charhieralvtest.CharHierALVTest");
  public static final IWDEventHandlerId  WD_EVENTHANDLER_ON_AFTER_STD_FUNCTION = new GCIEventHandlerId("onAfterStdFunction",   "CharHierALVTest", "com.sap.ip.bi.alv.testapps.charhieralvtest.CharHierALVTest");
  public static final IWDEventHandlerId  WD_EVENTHANDLER_ON_BEFORE_STD_FUNCTION= new GCIEventHandlerId("onBeforeStdFunction",  "CharHierALVTest", "com.sap.ip.bi.alv.testapps.charhieralvtest.CharHierALVTest");
  public static final IWDEventHandlerId  WD_EVENTHANDLER_ON_LEAD_SELECTION     = new GCIEventHandlerId("onLeadSelection",      "CharHierALVTest", "com.sap.ip.bi.alv.testapps.charhieralvtest.CharHierALVTest");
  public static final IWDEventHandlerId  WD_EVENTHANDLER_ON_DATA_CHECK         = new GCIEventHandlerId("onDataCheck",          "CharHierALVTest", "com.sap.ip.bi.alv.testapps.charhieralvtest.CharHierALVTest");
  // dialog handling
  public static final IWDEventHandlerId  WD_EVENTHANDLER_DIALOG_OPEN           = new GCIEventHandlerId("DialogOpen",          "CharHierALVTest", "com.sap.ip.bi.alv.testapps.charhieralvtest.CharHierALVTest");
  public static final IWDEventHandlerId  WD_EVENTHANDLER_CLOSE_DIALOG          = new GCIEventHandlerId("CloseDialog",         "CharHierALVTest", "com.sap.ip.bi.alv.testapps.charhieralvtest.CharHierALVTest");
  public static final IWDEventHandlerId  WD_EVENTHANDLER_ON_HEADER_CLICK       = new GCIEventHandlerId("onHeaderClick",        "CharHierALVTest", "com.sap.ip.bi.alv.testapps.charhieralvtest.CharHierALVTest");


  /**
   * Besides the event, receives the function code as a string.
   */
  public void applFunction( IWDCustomEvent wdEvent, String functionCode );

  public void dialogOk( IWDCustomEvent wdEvent );

  /**
   * Besides the event, receives an input object, the row's node element and a column name.
   */
  public void tableButtonClick( IWDCustomEvent wdEvent, Object inputElement, IWDNodeElement rowElement, String columnName );

  /**
   * The after and before variants take the same parameters, the event and a function code.
   */
  public void onAfterStdFunction( IWDCustomEvent wdEvent, String functionCode );

  public void onBeforeStdFunction( IWDCustomEvent wdEvent, String functionCode );

  public void onLeadSelection( IWDCustomEvent wdEvent );

  public void onDataCheck( IWDCustomEvent wdEvent );

  public void DialogOpen( IWDCustomEvent wdEvent );

  public void CloseDialog( IWDCustomEvent wdEvent );

  /**
   * Receives the node name and a flag named parentAttribute along with the event.
   */
  public void onHeaderClick( IWDCustomEvent wdEvent, String nodeName, boolean parentAttribute );


  //**********************************************************************
  // USED USAGES
  //**********************************************************************

  public IExternalALVInterface  wdGetALVInterface ();
  /**
   * Usage object of the same ALV component whose interface wdGetALVInterface returns.
   */
  public IWDComponentUsage wdGetALVComponentUsage ();



  //**********************************************************************
  // DYNAMIC ACTION DEFINITION SUPPORT
  //**********************************************************************

  public final static class WDActionEventHandler
        extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = 6515517504862017114L;

    /**
     * With a private constructor and no constants, no other code can obtain a value of this type
     * to pass to wdCreateAction or wdCreateNamedAction.
     */
    private WDActionEventHandler( String arg0, boolean arg1, Object[] arg2 )
    {
      super(arg0, arg1, arg2);
    }
  }

  public IWDAction  wdCreateAction( IPrivateCharHierALVTest.WDActionEventHandler  eventHandler, String actionDefinitionRef );
  public IWDAction  wdCreateNamedAction( IPrivateCharHierALVTest.WDActionEventHandler  eventHandler, String actionName, String actionDefinitionRef );

}
