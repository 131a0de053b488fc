package com.sap.ip.bi.alv.ui.print.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * This is the component-internal view of the print component. It extends the public interface with
 * window access and dynamic action creation.
 */
public interface IPrivatePrintComp extends IPublicPrintComp 
{
   
   public IPublicPrintCompWindow wdGetPrintCompWindowController ()
   ;
   
   public IWDAction wdCreateAction ( final WDActionEventHandler eventHandler, final String id )
   ;

   public IWDAction wdCreateNamedAction ( final WDActionEventHandler eventHandler, final String id, final String fallbackText )
   ;

   /**
    * This class represents all events defined on the WebDynpro component controller. In order to create 
    * dynamic actions of component-controller events, create a new action using IPrivatePrintComp.wdCreateAction(.) 
    * or IPrivatePrintComp.wdCreateNamedAction(.), passing an item of this enum as the event handler.
    */
   public final class WDActionEventHandler extends GCIActionEventHandlerEnum {

     /**
      * The constructor is private and no constants are declared, so this enum has no items to pass
      * to wdCreateAction.
      */
     private WDActionEventHandler(final String eventHandlerName, final boolean canValidate, Object[] parameters) {
       super(eventHandlerName, canValidate, parameters);
     }

     /**
      * Changing this value breaks deserialization of instances written with the current one.
      */
     private static final long serialVersionUID = -7780132458437615575L;
    
   }
   
}
