package com.sap.ip.bi.alv.common.techinfo.supplier.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

/**
 * External configuration controller interface for the ALV technical information supplier.
 */
public interface IExternalALVTechInfoSupplierCfg extends IWDExternalControllerInterface {
	// access point to internals
	public IWDExternalController wdGetAPI();

	/**
	 * Class containing static methods for CASTing and IS_TYPE operations.
	 * <p>
	 * <b>NOTE:</b> Instances of this class can not be created.
	 */
	public static final class WD {
		/**
		 * The private constructor keeps WD a holder of static methods only.
		 */
		private WD() {
			// prevent creation
		}

		/**
		 * Returns the specified object as an instance of this interface.
		 * 
		 * @param clientObject
		 *            the object which to be casted
		 * @return a reference to the specified object, as an instance of this interface
		 */
		public static IExternalALVTechInfoSupplierCfg cast(IWDExternalControllerInterface clientObject) {
			// No null check, unlike isTypeOf. The Java cast throws ClassCastException when the
			// helper's result does not implement this interface.
			return ((IExternalALVTechInfoSupplierCfg) (GCIComponentHelper.castTo(clientObject,
					IExternalALVTechInfoSupplierCfg.class)));
		}

		/**
		 * Indicates whether the specified object is an instance of this interface.
		 * 
		 * @param clientObject
		 *            the object to be checked
		 * @return true if the object is of this type; otherwise false
		 */
		public static boolean isTypeOf(IWDExternalControllerInterface clientObject) {
			// Null yields false before reaching the helper, so callers may pass null here.
			if (clientObject == null) {
				return false;
			}
			return (GCIComponentHelper.isInstanceOf(clientObject, IExternalALVTechInfoSupplierCfg.class));
		}
	}
}
