package com.sap.bi.alv.examples.alvcellaction.wdp;

import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * This file contains the private interface of the generated controller
 * 
 * The private interface extends the public interface. This enables
 * all private usage scenarios. E.g. the implementation of the component
 * controller class.
 * 
 * This interface must not be used by model objects outside this component. 
 */
public interface IPrivateALVCellAction extends IPublicALVCellAction {

  /**
   * Ties the handler name "onCellAction" to this component and class; renaming the method requires
   * changing this string too.
   */
  final IWDEventHandlerId WD_EVENTHANDLER_ON_CELL_ACTION = new GCIEventHandlerId("onCellAction", "ALVCellAction", "com.sap.bi.alv.examples.alvcellaction.ALVCellAction");

  /**
   * Receives the clicked cell's value, its row element, the column name and the row index.
   */
  void onCellAction(IWDCustomEvent evt, Object cellValue, IWDNodeElement element, String columnName, int rowIndex);

  /**
   * Returns the external interface of the used ALV component
   */
  IExternalALVTable wdGetALVInterface();

  /**
   * Returns the usage of the ALV component
   */
  IWDComponentUsage wdGetALVComponentUsage();

  /**
   * Helper method to create an action with a given event handler.
   * 
   * @return an action instance
   */
  IWDAction wdCreateAction(WDActionEventHandler handler, String id);

  /**
   * Helper method to create an action with a given event handler and a given name text.
   * 
   * @return an action instance
   */
  IWDAction wdCreateNamedAction(WDActionEventHandler handler, String id, String name);

  /**
   * Fixed set of named event handlers to be used with {@link #wdCreateAction(WDActionEventHandler, String)}.
   */
  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum {
    private static final long serialVersionUID = -5731732708962128371L;

    /**
     * The private constructor means only constants declared inside this class can exist, and none
     * are declared.
     */
    private WDActionEventHandler(final String eventHandlerMethodName, final boolean useServerValidate, final Object[] parameters) {
      super(eventHandlerMethodName, useServerValidate, parameters);
    }
  }

}
