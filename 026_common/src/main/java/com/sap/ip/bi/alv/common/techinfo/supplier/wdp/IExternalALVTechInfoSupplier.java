package com.sap.ip.bi.alv.common.techinfo.supplier.wdp;

import com.sap.ip.bi.alv.common.api.internal.IAlvApiInternal;
import com.sap.ip.bi.alv.common.techinfo.ALVTechInfoData;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

/**
 * External controller interface for the ALV technical information supplier.
 */
public interface IExternalALVTechInfoSupplier extends IWDExternalControllerInterface {

	// access point to internals
	public IWDExternalController wdGetAPI();

	/**
	 * Returns the technical information data for the given ALV api.
	 * 
	 * @param viewCompProvider
	 *            internal ALV api
	 * @return technical information data of one tab
	 */
	public ALVTechInfoData getALVTechInfoData(IAlvApiInternal viewCompProvider);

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
		public static IExternalALVTechInfoSupplier cast(IWDExternalControllerInterface clientObject) {
			// Unlike isTypeOf, there is no null check here. The Java cast throws
			// ClassCastException if the helper returns an object not implementing this interface,
			// so check with isTypeOf first when unsure.
			return ((IExternalALVTechInfoSupplier) (GCIComponentHelper.castTo(clientObject,
					IExternalALVTechInfoSupplier.class)));
		}

		/**
		 * Indicates whether the specified object is an instance of this interface.
		 * 
		 * @param clientObject
		 *            the object to be checked
		 * @return true if the object is of this type; otherwise false
		 */
		public static boolean isTypeOf(IWDExternalControllerInterface clientObject) {
			// A null object is never passed to the helper; it is reported as not of this type.
			if (clientObject == null) {
				return false;
			}
			return (GCIComponentHelper.isInstanceOf(clientObject, IExternalALVTechInfoSupplier.class));
		}
	}

}
