package com.sap.ip.bi.alv.testapps.charhieralvtest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

/**
 * IExternalCharHierALVTestInterface is the type-safe external controller interface of component CharHierALVTest.
 */
public interface IExternalCharHierALVTestInterface extends IWDExternalControllerInterface {	
		
	public IWDExternalController wdGetAPI();
		
		
	/**
	 * Use WD#cast(IWDExternalControllerInterface) to cast API Interfaces to
	 * this type-safe helper interface.
	 */
	public static final class WD {
		
		// hide constructor
		private WD() {
			
		}

		/**
		 * Delegates the check and conversion to GCIComponentHelper with this interface's class, so
		 * the caller gets back the typed interface.
		 */
		public static IExternalCharHierALVTestInterface cast(IWDExternalControllerInterface ctrlInterface) {
			return (IExternalCharHierALVTestInterface) GCIComponentHelper.castTo(ctrlInterface, IExternalCharHierALVTestInterface.class);
		}
		
		public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface) {
			// A null interface answers false here and is never handed to the helper.
			if(ctrlInterface == null) { return false; }
			return GCIComponentHelper.isInstanceOf(ctrlInterface, IExternalCharHierALVTestInterface.class);
		}
	}
	

		
}
