/*
 * Typed external interface of the component's interface controller, adding only wdGetAPI to the
 * base controller interface. The nested WD helper converts and tests generic controller interfaces
 * through GCIComponentHelper instead of plain Java casts or instanceof.
 */
package com.sap.bi.alv.examples.alvaggregation.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

public interface IExternalALVAggregationInterface extends IWDExternalControllerInterface {
    public IWDExternalController wdGetAPI();

    public static final class WD {
        private WD() {
        }

        public static IExternalALVAggregationInterface cast(IWDExternalControllerInterface interfaceController) {
            return (IExternalALVAggregationInterface) GCIComponentHelper.castTo(interfaceController,
                    IExternalALVAggregationInterface.class);
        }

        /**
         * A null argument returns false at once, without reaching the helper.
         */
        public static boolean isTypeOf(IWDExternalControllerInterface interfaceController) {
            if (interfaceController == null) {
                return false;
            }
            return GCIComponentHelper.isInstanceOf(interfaceController, IExternalALVAggregationInterface.class);
        }
    }

}
