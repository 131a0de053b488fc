/*
 * Extends the component's public interface with members meant for its own code. These are a
 * toolbar event handler with its registered handler ID, typed access to the embedded ALV usage and
 * its interface controller, and factories for actions bound to handler constants of the nested
 * class.
 */
package com.sap.bi.alv.examples.alvdeleteadd.wdp;

import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateALVDeleteAdd extends IPublicALVDeleteAdd{
  //
  // Private event ID
  //

  static final IWDEventHandlerId WD_EVENTHANDLER_ON_TOOLBAR_EVENT = new GCIEventHandlerId("onToolbarEvent","ALVDeleteAdd","com.sap.bi.alv.examples.alvdeleteadd.ALVDeleteAdd");

  /**
   * functionId carries the event's "functionId" string parameter, which InternalALVDeleteAdd reads
   * and passes in.
   */
  void onToolbarEvent(IWDCustomEvent wdEvent, String functionId);

  //
  // Providing access to used component interfaces
  //

  IExternalALVTable wdGetALVInterface();

  /**
   * Returns the usage object itself, while the method above returns its interface controller cast
   * to IExternalALVTable.
   */
  IWDComponentUsage wdGetALVComponentUsage();

  //
  // Creation of generic actions
  //

  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
    private static final long serialVersionUID = 845505853559397840L;
    /**
     * The constructor is private, so handler values can only come from constants declared inside
     * this class.
     */
    private WDActionEventHandler(String value, boolean genericHandler, Object[] declaredParameters) {
      super(value, genericHandler, declaredParameters);
    }
  }

  /**
   * Passes no action name; the named variant below also gives the action a name.
   */
  IWDAction wdCreateAction(WDActionEventHandler eventHandler, String resourceKey);

  IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String actionName, String resourceKey);
}
