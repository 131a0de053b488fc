package com.sap.ip.bi.alv.testapps.alvtest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

/**
 * This interface will be made available from IWDComponentInterface.
 * Using a component usage one can then access the external interface
 * of the used component by calling
 * <code>wdComponentAPI.getComponentUsage(String usageName).getInterfaceController()</code>.
 * To cast the result of this call to a desired interface type
 * a CAST helper class (see IExternalALVTestInterface.WD.cast(IWDExternalControllerInterface ctrlInterface) )
 * is provided with this interface.
 */
public interface IExternalALVTestInterface extends IWDExternalControllerInterface
{
    /**
     * Gives access to the external controller behind this interface.
     */
    public IWDExternalController wdGetAPI();

    public final static class WD
    {
      private WD()
      {}

      /**
       * Converts a usage's interface controller to this type through the component helper instead
       * of a plain Java cast.
       */
      public static IExternalALVTestInterface cast( IWDExternalControllerInterface ctrlInterface )
      {
        return (IExternalALVTestInterface)GCIComponentHelper.castTo( ctrlInterface, IExternalALVTestInterface.class );
      }
            
      public static boolean isTypeOf( IWDExternalControllerInterface ctrlInterface )
      {
        // Null is answered with false here and is never passed to the helper.
        if (ctrlInterface == null)
        {
          return false;
        }
        return GCIComponentHelper.isInstanceOf( ctrlInterface, IExternalALVTestInterface.class );
      }
    }
}
