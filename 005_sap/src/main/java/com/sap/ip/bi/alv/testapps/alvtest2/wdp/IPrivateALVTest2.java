package com.sap.ip.bi.alv.testapps.alvtest2.wdp;

import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Private interface of the ALVTest2 component controller. It declares event handler ids, handler
 * methods, access to the used ALVTable component and the OVSHelp controller.
 */
public interface IPrivateALVTest2 extends IPublicALVTest2
{
  /**
   * Each id holds the handler name, the controller name and the component class name. The first
   * string equals the handler method declared below, so rename both together.
   */
  public final static IWDEventHandlerId WD_EVENTHANDLER_CELL_ACTION = new GCIEventHandlerId("cellAction","ALVTest2","com.sap.ip.bi.alv.testapps.alvtest2.ALVTest2");
  public final static IWDEventHandlerId WD_EVENTHANDLER_DIALOG_OK = new GCIEventHandlerId("dialogOk","ALVTest2","com.sap.ip.bi.alv.testapps.alvtest2.ALVTest2");
  public final static IWDEventHandlerId WD_EVENTHANDLER_MENU_SELECTED = new GCIEventHandlerId("menuSelected","ALVTest2","com.sap.ip.bi.alv.testapps.alvtest2.ALVTest2");
  public final static IWDEventHandlerId WD_EVENTHANDLER_APPL_FUNCTION = new GCIEventHandlerId("applFunction","ALVTest2","com.sap.ip.bi.alv.testapps.alvtest2.ALVTest2");
  public final static IWDEventHandlerId WD_EVENTHANDLER_CHILDREN_LOAD = new GCIEventHandlerId("childrenLoad","ALVTest2","com.sap.ip.bi.alv.testapps.alvtest2.ALVTest2");
  public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ROW_CREATE = new GCIEventHandlerId("onRowCreate","ALVTest2","com.sap.ip.bi.alv.testapps.alvtest2.ALVTest2");
  

  /**
   * Event handler cellAction.
   */
  public void cellAction( IWDCustomEvent wdEvent, Object anonymousDataNode, IWDNodeElement anonymousDataElement, String columnId, int row );

  /**
   * Event handler dialogOk.
   */
  public void dialogOk( IWDCustomEvent wdEvent );

  /**
   * Event handler menuSelected.
   */
  public void menuSelected( IWDCustomEvent wdEvent, String menuId, Object anonymousTableNode, IWDNodeElement anonymousTableElement, String columnId, int row );

  /**
   * Event handler applFunction.
   */
  public void applFunction( IWDCustomEvent wdEvent, String functionCode );

  /**
   * Event handler childrenLoad.
   */
  public void childrenLoad( IWDCustomEvent wdEvent, IWDNodeElement element );

  /**
   * Event handler onRowCreate.
   */
  public void onRowCreate( IWDCustomEvent wdEvent, String rowID );



  /**
   * This method provides access to the interface controller of the used component ALVTable
   */
  public IExternalALVTable wdGetALVTableInterface();
  /**
   * This method provides access to the component usage of the used component ALVTable
   */
  public IWDComponentUsage wdGetALVTableComponentUsage();

  /**
   * Gives access to the OVSHelp custom controller of this component.
   */
  public IPublicOVSHelp wdGetOVSHelpController();
  /**
   * Handler class to refer to an event handler on component controller level.
   */
  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    /**
     * Keep this value fixed so serialized handler values still deserialize.
     */
    private static final long serialVersionUID = -3276081265431768757L;

    /**
     * Private, so handler values exist only as created inside this class, enum style. All
     * arguments pass straight to GCIActionEventHandlerEnum.
     */
    private WDActionEventHandler(String anEventMethodHandlerName, boolean aValidating, Object[] someParameterDefs) {
      super(anEventMethodHandlerName, aValidating, someParameterDefs);
    }
  }
  /**
   * IWDAction factory for the controller.
   */
  public IWDAction wdCreateAction(WDActionEventHandler anAction, String aName);
  /**
   * IWDAction factory for the controller, creating a named action.
   */
  public IWDAction wdCreateNamedAction(WDActionEventHandler anAction, String aName, String anId);

  //@@begin others
  //you are free to add any additional code you like below

  //@@end
  
}
