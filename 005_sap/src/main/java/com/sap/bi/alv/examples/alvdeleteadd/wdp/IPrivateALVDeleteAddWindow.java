/*
 * Extends the window's public interface with a handler for its default plug and the registered ID
 * naming that handler, window and component. It also declares factories for actions bound to
 * handler constants of the nested class.
 */
package com.sap.bi.alv.examples.alvdeleteadd.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateALVDeleteAddWindow extends IPublicALVDeleteAddWindow{
  //
  // Private event ID
  //

  static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault","ALVDeleteAddWindow","com.sap.bi.alv.examples.alvdeleteadd.ALVDeleteAdd");

  /**
   * Receives the event registered under WD_EVENTHANDLER_ON_PLUG_DEFAULT above.
   */
  void onPlugDefault(IWDCustomEvent wdEvent);

  //
  // Creation of generic actions
  //

  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
    private static final long serialVersionUID = -5825832418971589387L;
    /**
     * The constructor is private, so handler values can only come from constants declared inside
     * this class.
     */
    private WDActionEventHandler(String value, boolean genericHandler, Object[] declaredParameters) {
      super(value, genericHandler, declaredParameters);
    }
  }

  /**
   * Takes the handler and a resource key; the named variant below also sets the action's name.
   */
  IWDAction wdCreateAction(WDActionEventHandler eventHandler, String resourceKey);

  IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String actionName, String resourceKey);
}
