package com.sap.ip.bi.alv.ui.personalization.ccm.components.personalizationui.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * Private interface of the Web Dynpro Java window LayoutPropertiesWindow.
 */
public interface IPrivateLayoutPropertiesWindow
  extends IPublicLayoutPropertiesWindow
{

  public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);

  public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text);

  
   /**
    * This class contains all possible values for WDActionEventHandler enums, allowing
    * for type safe usage
    */
  static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
  
     private static final long serialVersionUID = 3622624869220639308L;
  
    
     /**
      * No constants are declared and the constructor is private, so no non-null handler value
      * exists for wdCreateAction or wdCreateNamedAction to receive.
      */
     private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
        super(value, isValidating, declaredParameters);
     }
  
  }  

}
