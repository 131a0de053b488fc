package com.sap.ip.bi.alv.common.ialvinternal.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

/** 
 * Anchor interface for external interface view IAlvInternalCfg.
 * This is the central definition of an external interface view.
 */
public interface IExternalIALVInternalCfg extends IWDExternalControllerInterface {

	/**
	* Call this method to get the API of the external controller (context, error support, actions, etc.).
	* @return the external controller API (context, error support, actions, etc.)
	*/
	IWDExternalController wdGetAPI();

	/**
	 * Static helper only; the private constructor prevents instances.
	 */
	final class WD
	{
		private WD() { }
	
		public static IExternalIALVInternalCfg cast(IWDExternalControllerInterface ctrlInterface) {			
			// The cast goes through GCIComponentHelper. Check with isTypeOf first if the interface
			// might be of another type.
			return (IExternalIALVInternalCfg)GCIComponentHelper.castTo(ctrlInterface, IExternalIALVInternalCfg.class);
		}
		
		public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface) {
			// Null returns false, so a single isTypeOf call guards the cast.
			if (ctrlInterface==null) { return false; } else
			return GCIComponentHelper.isInstanceOf(ctrlInterface, IExternalIALVInternalCfg.class);
		}		
	}
}
