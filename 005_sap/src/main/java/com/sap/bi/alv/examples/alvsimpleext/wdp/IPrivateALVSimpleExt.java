package com.sap.bi.alv.examples.alvsimpleext.wdp;

import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * Interface for the private access to Component Controller methods of <code>ALVSimpleExt</code>.
 * These methods can be invoked by any controller of the component, i.e. any Windows, Views,
 * and their Controllers.
 */
public interface IPrivateALVSimpleExt 
    extends IPublicALVSimpleExt   {

   // interface needed to access the action enums in the GCI.
   public static final class                WDActionEventHandler extends GCIActionEventHandlerEnum {
      /**
       * Changing this value makes action handler values serialized under the old value unreadable
       * on deserialization.
       */
      private static final long serialVersionUID = 5695449307322405106L;
      /**
       * The constructor is private, so handler constants can only be declared inside this class.
       */
      private WDActionEventHandler(String actionName, boolean isExitEventHandler, Object[] interfaceParameterList) {
         super(actionName, isExitEventHandler, interfaceParameterList);
      }
   }

   /**
    * The implementation looks up the component usage named "ALV" on every call and casts its
    * interface controller to IExternalALVTable.
    */
   public abstract IExternalALVTable                      wdGetALVInterface();
    
   public abstract IWDComponentUsage                      wdGetALVComponentUsage();
      
   /**
    * Factory method to create an action. When the action is fired, the given handler is 
    * invoked by the Web Dynpro framework.
    *
    * @param  	eventHandler identifies the handler that is called when the action is fired.
    * @param	  text the text of the action. Use <code>null</code> to determine the text declaratively.
    * @return		the newly created action.
    */
   public abstract IWDAction                     wdCreateAction(WDActionEventHandler eventHandler,	String text);

   /**
    * Factory method to create a named action. When the action is fired, the given handler is 
    * invoked by the Web Dynpro framework.
    *
    * @param	  id sets the name of the action.
    * @param  eventHandler identifies the handler that is called when the action is fired.
    * @param	  text the text of the action. Use <code>null</code> to determine the text declaratively.
    * @return		the newly created action.
    */
   public abstract IWDAction                     wdCreateNamedAction(WDActionEventHandler eventHandler, String id, String text);

}
