package com.sap.ip.bi.alv.techinfo.alvanalyzer.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * The public interface class of the private controller PrivateALVAnalyzer.
 * The private controller is part of the component implementation. 
 * This private controller interface is used to register hook operations at 
 * the private controller or to access the controller from other hook operations.
 * Use the <i>private controller</i> to store component data,
 * such as the state of the component.<br>
 * <br>
 */
public interface IPrivateALVAnalyzer extends IPublicALVAnalyzer {



   //Action event handler

  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {

    /**
     * The constructor is private, so handler constants can only be declared inside this class.
     */
    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
      super(value, isValidating, declaredParameters);
    }
    private static final long serialVersionUID = -3962299648749027181L;
    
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


  // Fire custom eventRouter methods

  public void wdFireEventClose();


}
