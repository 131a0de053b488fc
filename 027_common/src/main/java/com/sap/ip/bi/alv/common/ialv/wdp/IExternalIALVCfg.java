package com.sap.ip.bi.alv.common.ialv.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

/**
 * InterfaceController: IALVCfg [public]
 * 
 * This interface controller (hence also every controller implementing it) can import this interface to use
 * external implementations of this Web Dynpro application interface defintion.
 */
public interface IExternalIALVCfg extends IWDExternalControllerInterface
{

    /**
     * Returns the controller's external API.
     */
	public IWDExternalController wdGetAPI();


    /**
     * Implementation employing the Marker-Interface Pattern to access internal (implementation specific) facets of the interface.
     */
    public final class WD
    {
        private WD() {
            // prevent instantiation
        }
        
        /**
         * Cast to IExternalIALVCfg type
         *
         */
        public static IExternalIALVCfg cast(IWDExternalControllerInterface ctrlInterface)
        {
            // The framework helper decides whether the controller exposes IExternalIALVCfg, rather
            // than a plain Java cast. The explicit cast narrows the helper's wider return type.
            return (IExternalIALVCfg) GCIComponentHelper.castTo(ctrlInterface, IExternalIALVCfg.class);
        }

        /**
         * Check for IExternalIALVCfg type
         *
         */
        public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface)
        {
            // A null controller yields false without calling the helper.
            if (ctrlInterface == null)
            {
                return false;
            }
            
            return GCIComponentHelper.isInstanceOf(ctrlInterface, IExternalIALVCfg.class);
        }
    }
}
