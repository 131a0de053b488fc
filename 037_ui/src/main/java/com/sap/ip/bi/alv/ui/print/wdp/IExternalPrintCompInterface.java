/*
 * Declares the operations other components may call on a print component controller: apply, reset,
 * and fetching its change validation object. The nested helper class converts or tests a generic
 * external controller interface against this type through the Web Dynpro component helper, and its
 * private constructor keeps it from being instantiated.
 */
package com.sap.ip.bi.alv.ui.print.wdp;

import com.sap.ip.bi.alv.ui.validation.IChangeValidation;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

public interface IExternalPrintCompInterface extends IWDExternalControllerInterface
{
   public IWDExternalController wdGetAPI();

   public void apply ()
   ;

   public void reset ()
   ;

   public IChangeValidation getChangeValidation ()
   ;

   public final class WD {

     private WD() { }

     public static IExternalPrintCompInterface cast ( final IWDExternalControllerInterface ifFrom )
     { return (  (IExternalPrintCompInterface) GCIComponentHelper.castTo(ifFrom, IExternalPrintCompInterface.class) ); }

     public static boolean isTypeOf ( final IWDExternalControllerInterface ifFrom )
     { 
       // A null argument returns false before the component helper is called.
       if (ifFrom == null) {
         return false;
       }
       return (  GCIComponentHelper.isInstanceOf(ifFrom, IExternalPrintCompInterface.class) ); }
   }

}
