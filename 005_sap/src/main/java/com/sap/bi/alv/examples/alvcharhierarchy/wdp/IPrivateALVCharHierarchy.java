/*
 * Extends the public component controller interface with members meant for the component itself:
 * access to the embedded ALV table component through its component usage and interface controller,
 * and factories for actions bound to this controller's handlers. InternalALVCharHierarchy
 * implements the methods declared here.
 */
package com.sap.bi.alv.examples.alvcharhierarchy.wdp;

import com.sap.ip.bi.alv.alvtable.wdp.IExternalALVTable;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

// Private interface for component controller
public interface IPrivateALVCharHierarchy extends IPublicALVCharHierarchy {
   IExternalALVTable wdGetALVInterface();

   IWDComponentUsage wdGetALVComponentUsage();

   /**
    * The constructor is private, so only this class itself can create handler values.
    */
   final class WDActionEventHandler
      extends GCIActionEventHandlerEnum {
      private static final long serialVersionUID = 6243935735021790570L;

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
    * The implementation passes a null action name, while wdCreateNamedAction passes the caller's
    * name on.
    */
   IWDAction wdCreateAction( final IPrivateALVCharHierarchy.WDActionEventHandler eventHandler,
                             final String text
                           );

   IWDAction wdCreateNamedAction( final IPrivateALVCharHierarchy.WDActionEventHandler eventHandler,
                                  final String name,
                                  final String text
                                );
}
