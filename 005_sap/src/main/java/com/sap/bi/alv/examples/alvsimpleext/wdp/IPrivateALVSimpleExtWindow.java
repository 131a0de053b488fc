package com.sap.bi.alv.examples.alvsimpleext.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Interface for the private access to Web Dynpro Windows of <code>ALVSimpleExt</code>.
 */
public interface IPrivateALVSimpleExtWindow
    extends IPublicALVSimpleExtWindow {

   // interface needed to access the event handlers in the GCI.

   public static final  IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = 
      new GCIEventHandlerId("onPlugDefault", "ALVSimpleExtWindow", "com.sap.bi.alv.examples.alvsimpleext.ALVSimpleExt");

   public static final class                WDActionEventHandler extends GCIActionEventHandlerEnum {
      /**
       * Changing this value makes serialized handler values written under the old value
       * unreadable.
       */
      private static final long serialVersionUID = 4790996745847881282L;
      /**
       * The constructor is private, so handler constants can only be declared inside this class.
       */
      private WDActionEventHandler(String actionName, boolean isExitEventHandler, Object[] interfaceParameterList) {
         super(actionName, isExitEventHandler, interfaceParameterList);
      }
   }

    
   /**
    * Factory method to create an action. When the action is fired, the given handler is 
    * invoked by the Web Dynpro framework.
    *
    * @param  	eventHandler identifies the handler that is called when the action is fired.
    * @param	  text the text of the action. Use <code>null</code> to determine the text declaratively.
    * @return		the newly created action.
    */
   public IWDAction                     wdCreateAction(WDActionEventHandler eventHandler,	String text);

   /**
    * Factory method to create a named action. When the action is fired, the given handler is 
    * invoked by the Web Dynpro framework.
    *
    * @param	  id sets the name of the action.
    * @param  eventHandler identifies the handler that is called when the action is fired.
    * @param	  text the text of the action. Use <code>null</code> to determine the text declaratively.
    * @return		the newly created action.
    */
   public IWDAction                     wdCreateNamedAction(WDActionEventHandler eventHandler, String id, String text);
   /**
    * WD_EVENTHANDLER_ON_PLUG_DEFAULT names this handler by the string "onPlugDefault" within
    * window "ALVSimpleExtWindow". The method name and that string are meant to stay equal.
    */
   public void onPlugDefault(IWDCustomEvent wdEvent);

}
