package com.sap.ip.bi.alv.ui.settings.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Private interface of controller ResetConfirmationWindow.
 * Provides type-safe access to the corresponding controller.
 */
public interface IPrivateResetConfirmationWindow extends IPublicResetConfirmationWindow
{
  
  /**
   * Event handler <code>onPlugDefault</code>.
   * @param wdEvent The <code>IWDCustomEvent</code> object, which can also be used for
   *    application-specific data exchange.
   */
  public void onPlugDefault(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);


  /**
   * Event handler <code>ok</code>.
   * @param wdEvent The <code>IWDCustomEvent</code> object, which can also be used for
   *    application-specific data exchange.
   */
  public void ok(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);


  /**
   * Event handler <code>cancel</code>.
   * @param wdEvent The <code>IWDCustomEvent</code> object, which can also be used for
   *    application-specific data exchange.
   */
  public void cancel(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);


  /** 
   * Get type-safe access to controller SettingsComp.
   *
   * @return the type-safe access to this used controller
   */
  public IPublicSettingsComp wdGetSettingsCompController();

  /**
   * Controller event handler identifier for <code>onPlugDefault</code>.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "ResetConfirmationWindow", "com.sap.ip.bi.alv.ui.settings.SettingsComp");

  /**
   * Controller event handler identifier for <code>ok</code>.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_OK = new GCIEventHandlerId("ok", "ResetConfirmationWindow", "com.sap.ip.bi.alv.ui.settings.SettingsComp");

  /**
   * Controller event handler identifier for <code>cancel</code>.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_CANCEL = new GCIEventHandlerId("cancel", "ResetConfirmationWindow", "com.sap.ip.bi.alv.ui.settings.SettingsComp");

  /**
   * <code>WDActionEventHandler</code> encapsulating all actions of <code>ResetConfirmationWindow</code>.
   */
  public final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
     
    /**
     * serialVersionUID for Java Serializable.
     */
    private static final long serialVersionUID = 8332959163906336206L;

    /**
     * The constructor is private and the class declares no constants, so this window defines no
     * actions. Its ok, cancel and onPlugDefault entries are event handlers, identified by the
     * WD_EVENTHANDLER_ constants above.
     */
    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
    {
      super(value, isValidating, declaredParameters);
    }

  }

  

  /**
   * Accepts only this window's own handler type, so a handler from another controller cannot be
   * passed here.
   */
  public IWDAction wdCreateAction(
    WDActionEventHandler actionEventHandler
   ,String id
  );
  /**
   * Same as wdCreateAction, but the action also gets the given name in addition to its id.
   */
  public IWDAction wdCreateNamedAction(
    WDActionEventHandler actionEventHandler
   ,String id
   ,String name
  );
}
