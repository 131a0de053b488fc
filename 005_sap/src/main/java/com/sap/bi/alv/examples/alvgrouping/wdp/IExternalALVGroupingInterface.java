package com.sap.bi.alv.examples.alvgrouping.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

/*
 * Interface implemented by controllers that can function as external controllers.
 */
public interface IExternalALVGroupingInterface extends IWDExternalControllerInterface
{

    /**
     * Holds only static helpers; the private constructor prevents instances.
     */
    final static class WD
    {
        private WD()
        {
        }

        /**
         * Typesafe downcast.
         */
        public static IExternalALVGroupingInterface cast(IWDExternalControllerInterface controller)
        {
            // The type check is made by GCIComponentHelper rather than by the Java cast alone.
            return (IExternalALVGroupingInterface) GCIComponentHelper.castTo(controller, IExternalALVGroupingInterface.class);
        }

        /**
         * Tests if cast can be used.
         */
        public static boolean isTypeOf(IWDExternalControllerInterface controller)
        {
            // A null reference yields false before GCIComponentHelper is consulted, so any
            // reference can be tested before cast is called.
            if (controller == null)
            {
                return false;
            }
            return GCIComponentHelper.isInstanceOf(controller, IExternalALVGroupingInterface.class);
        }
    }

    /**
     * Returns the access to the external controller.
     */
    public IWDExternalController wdGetAPI();

}
