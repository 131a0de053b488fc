package com.sap.ip.bi.alv.testapps.alvtest2.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * Private interface of OVSHelp. It adds access to the component controller and declares no event
 * handlers.
 */
public interface IPrivateOVSHelp extends IPublicOVSHelp
{

  /**
   * This method provides access to the component controller
   */
  public IPublicALVTest2 wdGetALVTest2Controller();

  /**
   * Handler class to refer to an event handler on controller level.
   */
  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    private static final long serialVersionUID = -3527625851726540557L;

    /**
     * Private constructor, so handler values could only come from inside this class. None are
     * declared.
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
