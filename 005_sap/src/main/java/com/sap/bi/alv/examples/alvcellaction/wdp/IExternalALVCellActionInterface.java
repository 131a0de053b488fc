/*
 * Declares this component's external controller interface, with a static helper that converts or
 * tests a generic external controller interface against it through GCIComponentHelper.
 */
package com.sap.bi.alv.examples.alvcellaction.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

public interface IExternalALVCellActionInterface extends IWDExternalControllerInterface {

	/**
	 * Get the external API of this controller
	 */
	public IWDExternalController wdGetAPI();
	
	public final static class WD {
		private WD() { }
		
		public static IExternalALVCellActionInterface cast(IWDExternalControllerInterface ctrlInterface) {
			// The helper performs the conversion, and its result is then narrowed with a plain
			// cast.
			return (IExternalALVCellActionInterface) GCIComponentHelper.castTo(ctrlInterface, IExternalALVCellActionInterface.class);
		}
        
		public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface) {
			// Null reports false without consulting the helper.
			if ( ctrlInterface == null ) return false;
			return GCIComponentHelper.isInstanceOf(ctrlInterface, IExternalALVCellActionInterface.class);
		}
	}
}
