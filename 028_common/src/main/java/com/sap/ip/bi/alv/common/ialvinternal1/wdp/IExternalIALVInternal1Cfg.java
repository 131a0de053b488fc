package com.sap.ip.bi.alv.common.ialvinternal1.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

/** 
 * Anchor interface for external interface view IAlvInternal1Cfg.
 * This is the central definition of an external interface view.
 */
public interface IExternalIALVInternal1Cfg extends IWDExternalControllerInterface {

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
	
		public static IExternalIALVInternal1Cfg cast(IWDExternalControllerInterface ctrlInterface)
		{			
			// The cast goes through GCIComponentHelper. Verify with isTypeOf first when the
			// interface might be of another type.
			return (IExternalIALVInternal1Cfg)GCIComponentHelper.castTo(ctrlInterface, IExternalIALVInternal1Cfg.class);
		}
		
		public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface)
		{
			// Null is answered with false, so isTypeOf alone guards the cast.
			if (ctrlInterface==null) { return false; } else
			return GCIComponentHelper.isInstanceOf(ctrlInterface, IExternalIALVInternal1Cfg.class);
		}		
	}
}
