package com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * This is the public interface class of private controller ALVAnalyzerWindow.
 * The private controller is part of the component implementation. 
 * Hook operations enable you to react to lifecycle events of the component.
 * Use the <i>private controller</i> to store component data,
 * such as the state of the component.<br>
 * <br>
 */
public interface IPrivateALVAnalyzerWindow extends IPublicALVAnalyzerWindow {

 
  // Action event handler
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {

    /**
     * The constructor is private, so handler constants can only be declared inside this class.
     */
    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
      super(value, isValidating, declaredParameters);
    }
    private static final long serialVersionUID = 5337042800254847058L;

  }

  /**
   * Creates an action that dispatches to the given handler. The descriptor is passed through
   * unchanged.
   */
  public IWDAction wdCreateAction(WDActionEventHandler handler, String descriptor);

  /**
   * Same as wdCreateAction, but the action also gets an explicit name.
   */
  public IWDAction wdCreateNamedAction(WDActionEventHandler handler, String name, String descriptor);


  /*
   * Constants for incoming events
   */

  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = 
                                new GCIEventHandlerId("onPlugDefault",
                                                      "ALVAnalyzerWindow",
                                                       "com.sap.ip.bi.alv.techinfo.alvanalyzer.ALVAnalyzer");

  // Events (EventHandler and EventConstants)

  public void onPlugDefault(IWDCustomEvent wdEvent);


}
