package com.sap.ip.bi.alv.common.ialvinternal.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

/** 
 * Anchor interface for external interface view IAlvInternal.
 * This is the central definition of an external interface view.
 */
public interface IExternalIALVInternal extends IWDExternalControllerInterface {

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
	
		public static IExternalIALVInternal cast(IWDExternalControllerInterface ctrlInterface)
		{			
			// The cast goes through GCIComponentHelper instead of a plain Java cast. Call isTypeOf
			// first when the interface may be of another type.
			return (IExternalIALVInternal)GCIComponentHelper.castTo(ctrlInterface, IExternalIALVInternal.class);
		}
		
		public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface)
		{
			// Null yields false, so isTypeOf can guard cast without a separate null check.
			if (ctrlInterface==null) { return false; } else
			return GCIComponentHelper.isInstanceOf(ctrlInterface, IExternalIALVInternal.class);
		}		
	}

		
	/**
	* Fast-initialization of all node infos needed to work with a node and binding an ExternalContextElement instance to a context.
	* @param aNodeInfo a node info of the external context
	*/
	void initInternal(IWDNodeInfo aNodeInfo);

}
