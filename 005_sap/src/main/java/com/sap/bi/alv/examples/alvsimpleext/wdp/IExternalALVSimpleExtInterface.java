/*
 * Types the interface controller that the parent of the owning component works with. The static
 * helper class WD tests or converts a generic external controller reference to this type through
 * GCIComponentHelper, not a plain Java cast.
 */
package com.sap.bi.alv.examples.alvsimpleext.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

/**
 * The interface definition for this controller when
 * used by the parent of the owning component.
 */
public interface IExternalALVSimpleExtInterface 
    extends IWDExternalControllerInterface {

   public abstract IWDExternalController wdGetAPI();
    
   public static final class WD {
        private WD() {
        }
        public static IExternalALVSimpleExtInterface cast(IWDExternalControllerInterface modelObject) {
            return (IExternalALVSimpleExtInterface) GCIComponentHelper.castTo(
                modelObject, IExternalALVSimpleExtInterface.class);
        }
        
        public static boolean isTypeOf(IWDExternalControllerInterface modelObject) {
            // A null reference counts as not of this type, and the helper is never consulted for
            // it.
            if (modelObject == null) {
                return false;
            }
            return GCIComponentHelper.isInstanceOf(modelObject, IExternalALVSimpleExtInterface.class);
        }
   }
    
}
