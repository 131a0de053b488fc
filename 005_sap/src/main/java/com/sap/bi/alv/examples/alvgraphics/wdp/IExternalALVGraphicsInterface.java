package com.sap.bi.alv.examples.alvgraphics.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

/**
 * External controller interface of the component. Callers holding only an
 * IWDExternalControllerInterface should use the helpers in WD to reach this type.
 */
public interface IExternalALVGraphicsInterface extends IWDExternalControllerInterface {

  IWDExternalController wdGetAPI();

  /**
   * Helper for downcasts.
   */
  public final class WD {
    
    /**
     * Private constructor, because WD holds only static helpers.
     */
    private WD() {}
    
    /**
     * Casts a given IWDExternalControllerInterface instance to IExternalALVGraphicsInterface
     *  
     * @param ctrlInterface the interface to cast
     * @return              the cast controller
     */
    public static IExternalALVGraphicsInterface cast(IWDExternalControllerInterface ctrlInterface) {
      // The type conversion goes through GCIComponentHelper instead of a plain Java cast.
      return (IExternalALVGraphicsInterface) GCIComponentHelper.castTo(ctrlInterface, IExternalALVGraphicsInterface.class);
    }
    
    /**
     * Returns <code>true</code> if the given IWDExternalControllerInterface instance can be cast
     * to <code>IExternalALVGraphicsInterface</code>, <code>false</code> otherwise.
     * 
     * @param ctrlInterface   the interface to check
     * @return                <code>true</code> if the given IWDExternalControllerInterface instance can be cast
     *                        to <code>IExternalALVGraphicsInterface</code>, <code>false</code> otherwise.
     */
    public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface) {
      // A null interface is reported as not castable and is never passed to the helper.
      if (ctrlInterface == null) {
        return false;
      }
      return GCIComponentHelper.isInstanceOf(ctrlInterface, IExternalALVGraphicsInterface.class);
    }

  }
  
}
