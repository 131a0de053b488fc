package com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * Private interface of the Web Dynpro Java component controller PersonalizationUI.
 */
public interface IPrivatePersonalizationUI
  extends IPublicPersonalizationUI
{

  /**
   * Unlike the layout events below, this event carries no layout id.
   */
  public void wdFireEventOnALVSettingsChanged(); 
  
  /**
   * Fires a new instance of the event OnBeforeLayoutSave.
   */
  public void wdFireEventOnBeforeLayoutSave(String layoutId);  
  /**
   * Fires a new instance of the event OnLayoutCreated.
   */
  public void wdFireEventOnLayoutCreated(String layoutId);  
  /**
   * Fires a new instance of the event OnLayoutDeleted.
   */
  public void wdFireEventOnLayoutDeleted(String layoutId);  
  /**
   * Fires a new instance of the event OnLayoutLoaded.
   */
  public void wdFireEventOnLayoutLoaded(String layoutId);  
  /**
   * Fires a new instance of the event OnLayoutSaved.
   */
  public void wdFireEventOnLayoutSaved(String layoutId);  

  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);

  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text);

  
   /**
    * This class contains all possible values for WDActionEventHandler enums, allowing
    * for type safe usage
    */
  static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
  
     private static final long serialVersionUID = 5945521344849199434L;
  
    
     /**
      * No constants are declared and the constructor is private, so this component has no action
      * handler values; wdCreateAction and wdCreateNamedAction can receive only null.
      */
     private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
        super(value, isValidating, declaredParameters);
     }
  
  }  

}
