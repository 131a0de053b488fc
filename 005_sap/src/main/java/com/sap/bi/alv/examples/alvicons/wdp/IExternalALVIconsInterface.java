package com.sap.bi.alv.examples.alvicons.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

/**  
  *  The interface of the APIs of this component.
  */
 
public interface IExternalALVIconsInterface extends IWDExternalControllerInterface {
 
	/**
	 * @return a generic entry point to handle the controller in a generic manner
	 */
	public IWDExternalController wdGetAPI();
	
	/** 
	 *  Wrapper class for cast/type checking of interfaces.
	 */
	 public final static class WD {
	 	/**
	 	 * The private constructor keeps this holder of static helpers from being instantiated.
	 	 */
	 	private WD() {}
		
		/**
	 	 * Casts to controller out of current controller interface in a safe manner.
		 *
		 * @param ctrlInterface The controller interface to cast
		 * @return the cast controller interface if possible
		 */
		public static IExternalALVIconsInterface cast(IWDExternalControllerInterface ctrlInterface) {
			// The type check is done by GCIComponentHelper, not by a plain Java cast on the
			// argument.
			return (IExternalALVIconsInterface) GCIComponentHelper.castTo (ctrlInterface, IExternalALVIconsInterface.class);
	 	}
		
		/**
		 * @param ctrlInterface The controller interface to check type on
		 * @return <code>true</code>, iff the {@link #cast} method succeeds for the given controller interface
		 */
		public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface) {
			// A null interface is never of this type, so it is rejected before the helper is
			// asked.
			if( ctrlInterface == null ) {
				return false;
			}
				return GCIComponentHelper.isInstanceOf(ctrlInterface, IExternalALVIconsInterface.class);
	 	}
		
	 }
}
