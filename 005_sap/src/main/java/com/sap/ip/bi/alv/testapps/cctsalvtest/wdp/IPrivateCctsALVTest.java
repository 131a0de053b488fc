/*
 * Declares the private API of the component controller, which builds on its public interface
 * IPublicCctsALVTest. It lists handler ids and signatures for nine event handlers. It gives access
 * to the ALV component usage and its external interface, and lets callers create actions from a
 * nested WDActionEventHandler type.
 */
package com.sap.ip.bi.alv.testapps.cctsalvtest.wdp;

import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateCctsALVTest
  extends IPublicCctsALVTest
{

  /**
   * Each id pairs a handler name with controller "CctsALVTest" and the component. The first string
   * repeats the method declared below exactly, including the capitals of DialogOpen and
   * CloseDialog.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_APPL_FUNCTION = new GCIEventHandlerId( "applFunction", "CctsALVTest", "com.sap.ip.bi.alv.testapps.cctsalvtest.CctsALVTest" );
  public static final IWDEventHandlerId WD_EVENTHANDLER_DIALOG_OK = new GCIEventHandlerId( "dialogOk", "CctsALVTest", "com.sap.ip.bi.alv.testapps.cctsalvtest.CctsALVTest" );
  public static final IWDEventHandlerId WD_EVENTHANDLER_TABLE_BUTTON_CLICK = new GCIEventHandlerId( "tableButtonClick", "CctsALVTest", "com.sap.ip.bi.alv.testapps.cctsalvtest.CctsALVTest" );
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_AFTER_STD_FUNCTION = new GCIEventHandlerId( "onAfterStdFunction", "CctsALVTest", "com.sap.ip.bi.alv.testapps.cctsalvtest.CctsALVTest" );
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_BEFORE_STD_FUNCTION = new GCIEventHandlerId( "onBeforeStdFunction", "CctsALVTest", "com.sap.ip.bi.alv.testapps.cctsalvtest.CctsALVTest" );
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_LEAD_SELECTION = new GCIEventHandlerId( "onLeadSelection", "CctsALVTest", "com.sap.ip.bi.alv.testapps.cctsalvtest.CctsALVTest" );
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_DATA_CHECK = new GCIEventHandlerId( "onDataCheck", "CctsALVTest", "com.sap.ip.bi.alv.testapps.cctsalvtest.CctsALVTest" );
  public static final IWDEventHandlerId WD_EVENTHANDLER_DIALOG_OPEN = new GCIEventHandlerId( "DialogOpen", "CctsALVTest", "com.sap.ip.bi.alv.testapps.cctsalvtest.CctsALVTest" );
  public static final IWDEventHandlerId WD_EVENTHANDLER_CLOSE_DIALOG = new GCIEventHandlerId( "CloseDialog", "CctsALVTest", "com.sap.ip.bi.alv.testapps.cctsalvtest.CctsALVTest" );

  public void applFunction( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent, java.lang.String functionCode );
  
  public void dialogOk( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent );
  
  /**
   * Passes the button id as a plain Object, together with the row element the click came from and
   * the name of the table context as a String.
   */
  public void tableButtonClick( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent, java.lang.Object buttonId, com.sap.tc.webdynpro.progmodel.api.IWDNodeElement rowElement, java.lang.String tableNameContext );
  
  /**
   * Both standard-function handlers take one String after the event. Here it is named buttonId,
   * while onBeforeStdFunction names it functionCode.
   */
  public void onAfterStdFunction( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent, java.lang.String buttonId );
  
  public void onBeforeStdFunction( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent, java.lang.String functionCode );
  
  public void onLeadSelection( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent );
  
  public void onDataCheck( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent );
  
  public void DialogOpen( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent );
  
  public void CloseDialog( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent );
  
  public IExternalALVInterface wdGetALVInterface();
  
  public com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage wdGetALVComponentUsage();
  
  /**
   * The handler parameter resolves to this interface's nested WDActionEventHandler, not the view's
   * type of the same name.
   */
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction( WDActionEventHandler handler, java.lang.String localDeclaredName );
  
  public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction( WDActionEventHandler handler, java.lang.String localDeclaredName, java.lang.String displayName );
  
  /**
   * Holds action handler constants for this controller. It declares none, and its constructor is
   * private.
   */
  public static final class WDActionEventHandler 
    extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum
  {
    
    private static final long serialVersionUID = -5544239295568056115L;

    private WDActionEventHandler( java.lang.String value, boolean isValidating, java.lang.Object[] parameters )
    {
      super( value, isValidating, parameters );
    }
    
  }
  
}
