/*
 * Declares the externally visible interface of the component controller, exposing only its
 * external controller API, with a nested helper for type-safe casts and type checks through the
 * component helper.
 */
package com.sap.ip.bi.alv.testapps.alvgroupingtabletest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

public interface IExternalALVGroupingTableTestInterface extends IWDExternalControllerInterface {
    // region Interface type-safe usage helper

    public static final class WD {

        private WD() {
        }

        /**
         * Hands the conversion to the component helper rather than using a plain Java cast.
         */
        public static IExternalALVGroupingTableTestInterface cast(IWDExternalControllerInterface anInterface) {
            return (IExternalALVGroupingTableTestInterface) GCIComponentHelper.castTo(anInterface,
                    IExternalALVGroupingTableTestInterface.class);
        }

        /**
         * A null interface is reported as not of this type without asking the helper; otherwise
         * the helper decides.
         */
        public static boolean isTypeOf(IWDExternalControllerInterface anInterface) {
            if (anInterface == null)
                return false;
            return GCIComponentHelper.isInstanceOf(anInterface, IExternalALVGroupingTableTestInterface.class);
        }
    }

    // endregion

    // region Programming API

    /**
     * Returns a reference to the external controller API.
     * 
     * @return the external controller reference
     */
    public IWDExternalController wdGetAPI();

    // endregion
}
