/*
 * Declares the private contract of the window controller: on top of the public window interface,
 * it adds a handler for the default inbound plug, that handler's identifier, and factories that
 * build actions from a handler set which declares no values.
 */
package com.sap.ip.bi.alv.techinfo.techinfo.supporter.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateALVTechInfoSupporterWindow extends IPublicALVTechInfoSupporterWindow {

  /**
   * The three strings name the handler method, this window and the component, matching
   * onPlugDefault below.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT =
    new GCIEventHandlerId("onPlugDefault", "ALVTechInfoSupporterWindow", "com.sap.ip.bi.alv.techinfo.techinfo.supporter.ALVTechInfoSupporter");

  public void onPlugDefault(IWDCustomEvent WDEvent);

  /**
   * Actions come only from WDActionEventHandler values, and this window's set declares none.
   */
  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String bindingMember);

  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String actionName, String bindingMember);

  /**
   * A class representing the set of actions of the window ALVTechInfoSupporterWindow.
   */
  final static class WDActionEventHandler extends GCIActionEventHandlerEnum {
     
        
    /**
     * A private constructor limits the set to values declared inside this class.
     */
    private WDActionEventHandler(String name, boolean isValidating, Object[] parameters) {
      super(name, isValidating, parameters);
    }
    
    private static final long serialVersionUID = 218451004030980288L;
  }
  
}
