/*
 * Gives other components a typed handle on this component's external controller interface:
 * wdGetAPI exposes the underlying controller, and the nested WD helper converts or tests a generic
 * controller interface through GCIComponentHelper.
 */
package com.sap.ip.bi.alv.testapps.wdtable.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

/**
 * Public External Interface
 */
public interface IExternalWDTableInterface extends IWDExternalControllerInterface {

	IWDExternalController wdGetAPI();

	/**
	 * Cast and type check helpers for this interface.
	 */
	public final static class WD {
	
		private WD() {
		}
	
		public static IExternalWDTableInterface cast(IWDExternalControllerInterface ctrlInterface) {
			return (IExternalWDTableInterface)GCIComponentHelper.castTo(ctrlInterface, IExternalWDTableInterface.class);
		}
	
		public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface) {
			// A null argument is reported as not of this type without calling the helper.
			if (ctrlInterface == null) return false;
			return GCIComponentHelper.isInstanceOf(ctrlInterface, IExternalWDTableInterface.class);
		}
	
	}
}
