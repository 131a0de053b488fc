package com.sap.ip.bi.alv.testapps.alvtest2.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Private interface of the window controller. Its only handler is onPlugDefault.
 */
public interface IPrivateALVTest2Window extends IPublicALVTest2Window
{
  /**
   * The handler name equals the onPlugDefault method below, and the controller name is
   * ALVTest2Window. Keep the two in step when renaming.
   */
  public final static IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault","ALVTest2Window","com.sap.ip.bi.alv.testapps.alvtest2.ALVTest2");
  

  /**
   * Event handler for the default inbound plug.
   */
  public void onPlugDefault( IWDCustomEvent wdEvent );


  /**
   * Handler class to refer to an event handler on window controller level.
   */
  public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
    /**
     * Keep this value fixed so serialized handler values still deserialize.
     */
    private static final long serialVersionUID = 6902328426573566970L;

    /**
     * Private, so no code outside this class can create handler values.
     */
    private WDActionEventHandler(String anEventMethodHandlerName, boolean aValidating, Object[] someParameterDefs) {
      super(anEventMethodHandlerName, aValidating, someParameterDefs);
    }
  }
  /**
   * IWDAction factory for the window controller.
   */
  public IWDAction wdCreateAction(WDActionEventHandler anAction, String aName);
  /**
   * IWDAction factory for the window controller, creating a named action.
   */
  public IWDAction wdCreateNamedAction(WDActionEventHandler anAction, String aName, String anId);

  //@@begin others
  //you are free to add any additional code you like below

  //@@end
  
}
