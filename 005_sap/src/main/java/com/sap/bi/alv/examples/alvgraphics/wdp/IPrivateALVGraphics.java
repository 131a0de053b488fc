/*
 * Extends IPublicALVGraphics with access to the component usage named ALV and with action
 * creation. The usage is reachable both as its usage object and as its IExternalALVTable interface
 * controller. InternalALVGraphics implements every method declared here.
 */
package com.sap.bi.alv.examples.alvgraphics.wdp;

import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

public interface IPrivateALVGraphics extends IPublicALVGraphics {

  IExternalALVTable wdGetALVInterface();

  /**
   * Returns the ComponentUsage object for usage ALV
   * @see com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage
   */
  IWDComponentUsage wdGetALVComponentUsage();

  /**
   * Creates an unnamed action; wdCreateNamedAction differs only in also passing a name.
   */
  IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);

  IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text);
  
 /**
  * Unnamed enumeration of event handlers
  */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {

    private static final long serialVersionUID = 3592693767388519308L;

    /**
     * The constructor is private and the class declares no constants, so no code outside this
     * class can make a handler value.
     */
    private WDActionEventHandler(String eventHandlerName, boolean isValidate, Object[] methodTypeParameter) {
      super(eventHandlerName, isValidate, methodTypeParameter);
    }

  }
}
