package com.sap.ip.bi.alv.test.p13ntest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

/**
 * Controller's external API interface.
 */
public interface IExternalP13NTestInterface extends
        IWDExternalControllerInterface
{
    /**
     * The component controller API.
     * 
     * @return the component controller API
     */
    IWDExternalController wdGetAPI();

    /**
     * Helper procedures for access.
     */
    static final class WD
    {
        /**
         * Constructor.
         */
        private WD()
        {
        }

        /**
         * Cast procedure.
         * 
         * @param ctrlInterface
         *            the controller interface
         * @return reference to external controller interface
         */
        public static IExternalP13NTestInterface cast(
                final IWDExternalControllerInterface ctrlInterface)
        {
            // Delegates the conversion to GCIComponentHelper, then narrows its result to this
            // interface.
            return (IExternalP13NTestInterface) GCIComponentHelper.castTo(
                ctrlInterface,
                IExternalP13NTestInterface.class );
        }

        /**
         * Type test procedure.
         * 
         * @param ctrlInterface
         *            the controller interface
         * @return if the controller interface contains an instance of the
         *         external controller interface
         */
        public static boolean isTypeOf(
                final IWDExternalControllerInterface ctrlInterface)
        {
            // A null interface yields false without calling the helper, so isTypeOf never passes
            // null on to it.
            if (ctrlInterface == null)
            {
                return false;
            }
            return GCIComponentHelper.isInstanceOf(
                ctrlInterface,
                IExternalP13NTestInterface.class );
        }
    }
}
