package com.sap.ip.bi.alv.ui.settings.wdp;

import com.sap.ip.bi.alv.service.persist.wdp.IExternalPersistServiceCompInterface;
import com.sap.ip.bi.alv.ui.aggregcolssel.wdp.IExternalAggregColumnsSelCompInterface;
import com.sap.ip.bi.alv.ui.globals.wdp.IExternalGlobalsCompInterface;
import com.sap.ip.bi.alv.ui.persist.dialog.wdp.IExternalPersistUICompInterface;
import com.sap.ip.bi.alv.ui.print.wdp.IExternalPrintCompInterface;
import com.sap.ip.bi.alv.ui.sorting.wdp.IExternalSortingCompInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Private interface of controller {@link com.sap.ip.bi.alv.ui.settings.SettingsComp}.
 * Provides type-safe access to the corresponding controller.
 */
public interface IPrivateSettingsComp extends IPublicSettingsComp
{
  
  /**
   * Fires event <code>apply</code> of component <code>SettingsComp</code>.
   */
  public void wdFireEventApply();


  /**
   * Fires event <code>cancel</code> of component <code>SettingsComp</code>.
   */
  public void wdFireEventCancel();


  /**
   * Fires event <code>ok</code> of component <code>SettingsComp</code>.
   */
  public void wdFireEventOk();


  /**
   * Event handler <code>onApplySettingsToCM</code>.
   * @param wdEvent The <code>IWDCustomEvent</code> object, which can also be used for
   *    application-specific data exchange.
   */
  public void onApplySettingsToCM(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);


  /**
   * Event handler <code>onApplyCMToSettings</code>.
   * @param wdEvent The <code>IWDCustomEvent</code> object, which can also be used for
   *    application-specific data exchange.
   */
  public void onApplyCMToSettings(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);


  /**
   * Event handler <code>onALVSettingsChanged</code>.
   * @param wdEvent The <code>IWDCustomEvent</code> object, which can also be used for
   *    application-specific data exchange.
   */
  public void onALVSettingsChanged(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);


  /**
   * Event handler <code>onBeforeLayoutSave</code>.
   * @param wdEvent The <code>IWDCustomEvent</code> object, which can also be used for
   *    application-specific data exchange.
   * @param strInputParamName Input value of <code>strInputParamName</code> from type <code>java.lang.String</code>.
   */
  public void onBeforeLayoutSave(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent, String strInputParamName);


  /** 
   * Get type-safe access to the interface of component usage Columns.
   *
   * @return the type-safe access to this used controller
   */
  public IExternalAggregColumnsSelCompInterface wdGetColumnsInterface();

  /** 
   * Get the {@link IWDComponentUsage} Columns.
   *
   * @return the {@link IWDComponentUsage} Columns
   */
  public IWDComponentUsage wdGetColumnsComponentUsage();

  /** 
   * Get type-safe access to the interface of component usage Globals.
   *
   * @return the type-safe access to this used controller
   */
  public IExternalGlobalsCompInterface wdGetGlobalsInterface();

  /** 
   * Get the {@link IWDComponentUsage} Globals.
   *
   * @return the {@link IWDComponentUsage} Globals
   */
  public IWDComponentUsage wdGetGlobalsComponentUsage();

  /** 
   * Get type-safe access to the interface of component usage Persist.
   *
   * @return the type-safe access to this used controller
   */
  public IExternalPersistServiceCompInterface wdGetPersistInterface();

  /** 
   * Get type-safe access to the interface of component usage PersistUI.
   *
   * @return the type-safe access to this used controller
   */
  public IExternalPersistUICompInterface wdGetPersistUIInterface();

  /** 
   * Get the {@link IWDComponentUsage} PersistUI.
   *
   * @return the {@link IWDComponentUsage} PersistUI
   */
  public IWDComponentUsage wdGetPersistUIComponentUsage();

  /** 
   * Get the {@link IWDComponentUsage} Persist.
   *
   * @return the {@link IWDComponentUsage} Persist
   */
  public IWDComponentUsage wdGetPersistComponentUsage();

  /** 
   * Get type-safe access to the interface of component usage Print.
   *
   * @return the type-safe access to this used controller
   */
  public IExternalPrintCompInterface wdGetPrintInterface();

  /** 
   * Get the {@link IWDComponentUsage} Print.
   *
   * @return the {@link IWDComponentUsage} Print
   */
  public IWDComponentUsage wdGetPrintComponentUsage();

  /** 
   * Get type-safe access to the interface of component usage Sort.
   *
   * @return the type-safe access to this used controller
   */
  public IExternalSortingCompInterface wdGetSortInterface();

  /** 
   * Get the {@link IWDComponentUsage} Sort.
   *
   * @return the {@link IWDComponentUsage} Sort
   */
  public IWDComponentUsage wdGetSortComponentUsage();

  /**
   * Controller event handler identifier for <code>onApplySettingsToCM</code>.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_APPLY_SETTINGS_TO_CM = new GCIEventHandlerId("onApplySettingsToCM", "SettingsComp", "com.sap.ip.bi.alv.ui.settings.SettingsComp");

  /**
   * Controller event handler identifier for <code>onApplyCMToSettings</code>.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_APPLY_CM_TO_SETTINGS = new GCIEventHandlerId("onApplyCMToSettings", "SettingsComp", "com.sap.ip.bi.alv.ui.settings.SettingsComp");

  /**
   * Controller event handler identifier for <code>onALVSettingsChanged</code>.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_ALV_SETTINGS_CHANGED = new GCIEventHandlerId("onALVSettingsChanged", "SettingsComp", "com.sap.ip.bi.alv.ui.settings.SettingsComp");

  /**
   * Controller event handler identifier for <code>onBeforeLayoutSave</code>.
   */
  public static final IWDEventHandlerId WD_EVENTHANDLER_ON_BEFORE_LAYOUT_SAVE = new GCIEventHandlerId("onBeforeLayoutSave", "SettingsComp", "com.sap.ip.bi.alv.ui.settings.SettingsComp");

  /**
   * <code>WDActionEventHandler</code> encapsulating all actions of <code>SettingsComp</code>.
   */
  public final class WDActionEventHandler extends GCIActionEventHandlerEnum
  {
     
    /**
     * serialVersionUID for Java Serializable.
     */
    private static final long serialVersionUID = 1130689052232682992L;

    /**
     * The constructor is private and the class declares no constants, so this component has no
     * actions of its own. Its handlers are event handlers, referenced through the WD_EVENTHANDLER_
     * identifiers above, each built from the handler name, the controller name "SettingsComp" and
     * the component class.
     */
    private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
    {
      // The value, the validating flag and the declared parameters are passed to the base enum
      // unchanged.
      super(value, isValidating, declaredParameters);
    }

  }

  

  /**
   * Typed to this component's own handler class, so handlers of a used component such as Sort or
   * Print cannot be passed here.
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
