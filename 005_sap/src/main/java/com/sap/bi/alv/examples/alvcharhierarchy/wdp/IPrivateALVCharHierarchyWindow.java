/*
 * Private window controller interface that adds to the public window interface the default plug
 * handler, its handler identifier, and factories for actions tied to handlers of this window. The
 * identifier names the same handler, onPlugDefault, that the interface declares.
 */
package com.sap.bi.alv.examples.alvcharhierarchy.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

// Private interface for window controller
public interface IPrivateALVCharHierarchyWindow extends IPublicALVCharHierarchyWindow {
   /**
    * Built once and shared by all users; it pairs the handler name with the window name and the
    * fully qualified component class name, all given as plain strings.
    */
   final static IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = 
      new GCIEventHandlerId("onPlugDefault", "ALVCharHierarchyWindow", "com.sap.bi.alv.examples.alvcharhierarchy.ALVCharHierarchy");

   void onPlugDefault(IWDCustomEvent wdEvent );

   final class WDActionEventHandler
      extends GCIActionEventHandlerEnum {
      private static final long serialVersionUID = -3851272950340538029L;

      /**
       * The constructor is private, so only this class can create handler values.
       */
      private
         WDActionEventHandler( final String gciName,
                               final boolean onActionEvent,
                               final Object[] gciReferencedAsMessages
                             ) {
         super( gciName,
                onActionEvent,
                gciReferencedAsMessages
              );
      }
   }

   /**
    * The caller gives only the action text; wdCreateNamedAction takes a name as well.
    */
   IWDAction wdCreateAction( final IPrivateALVCharHierarchyWindow.WDActionEventHandler eventHandler,
                             final String text
                           );

   IWDAction wdCreateNamedAction( final IPrivateALVCharHierarchyWindow.WDActionEventHandler eventHandler,
                                  final String name,
                                  final String text
                                );
}
