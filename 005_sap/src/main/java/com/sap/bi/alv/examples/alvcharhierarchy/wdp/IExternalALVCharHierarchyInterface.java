/*
 * Declares the external controller interface of the char hierarchy component, plus a nested helper
 * class, WD, that converts a generic external controller to this interface or tests it against
 * this interface through GCIComponentHelper.
 */
package com.sap.bi.alv.examples.alvcharhierarchy.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

// Interface for the External Interface interface
public interface IExternalALVCharHierarchyInterface extends IWDExternalControllerInterface {
   // Method returning the external controller instance
   public IWDExternalController wdGetAPI();
   
   final class WD {
      private WD() {
         // Empty constructor to prevent instantiation of this utility class.
      }
      
      /**
       * Lets the helper resolve the controller to this interface, then applies a plain Java cast
       * to what it returns; callers can use isTypeOf to check first.
       */
      public static IExternalALVCharHierarchyInterface cast( IWDExternalControllerInterface wdController ) {
         return (IExternalALVCharHierarchyInterface) GCIComponentHelper.castTo(wdController, IExternalALVCharHierarchyInterface.class);
      }
      
      /**
       * A null controller gives false without consulting the helper; any other value is left to
       * the helper to decide.
       */
      public static boolean isTypeOf( IWDExternalControllerInterface wdController ) {
         if ( wdController == null ) {
            return false;
         }
         return GCIComponentHelper.isInstanceOf(wdController, IExternalALVCharHierarchyInterface.class);
      }
   }
}
