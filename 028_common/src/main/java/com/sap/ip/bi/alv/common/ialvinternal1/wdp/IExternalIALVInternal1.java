package com.sap.ip.bi.alv.common.ialvinternal1.wdp;

import com.sap.tc.cmi.model.ICMIModelClass;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

/** 
 * Anchor interface for external interface view IAlvInternal1.
 * This is the central definition of an external interface view.
 */
public interface IExternalIALVInternal1 extends IWDExternalControllerInterface {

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
	
		public static IExternalIALVInternal1 cast(IWDExternalControllerInterface ctrlInterface) {
			// The cast goes through GCIComponentHelper rather than a plain Java cast. Call
			// isTypeOf first when the type is uncertain.
			return (IExternalIALVInternal1)GCIComponentHelper.castTo(ctrlInterface, IExternalIALVInternal1.class);
		}
		
		public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface) {
			// Null gives false before GCIComponentHelper is asked, so callers need no separate
			// null check.
			if (ctrlInterface==null) { return false; } else
			return GCIComponentHelper.isInstanceOf(ctrlInterface, IExternalIALVInternal1.class);
		}
	}

	/**
	 * Internal initialization based on the given model class.
	 * 
	 * @param modelClass
	 *            the model class to initialize with
	 */
	void initInternal2(final ICMIModelClass modelClass);
}
