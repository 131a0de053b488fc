package com.sap.ip.bi.alv.testapps.hierarchy.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

/**
 * Interface controller.
 */
public interface IExternalHierarchyTestInterface extends IWDExternalControllerInterface {

	/**
	 * Returns the API to access the controller from outside
	 */
	public IWDExternalController wdGetAPI();

	/**
	 * Wraps the static helper methods for easy access.
	 */
	public final static class WD {

		/**
		 * Private constructor: WD only holds static helpers and is never instantiated.
		 */
		private WD() {
		}
		
		/**
		 * Casts the given reference to IExternalHierarchyTestInterface
		 * via GCIComponentHelper.castTo.
		 */
		public static IExternalHierarchyTestInterface cast(IWDExternalControllerInterface ctrlInterface) {
			// The result may be used as IExternalHierarchyTestInterface directly, with no further
			// cast by the caller.
			return (IExternalHierarchyTestInterface) GCIComponentHelper.castTo(
				ctrlInterface, IExternalHierarchyTestInterface.class);
		}

		/**
		 * Returns false for null, otherwise
		 * GCIComponentHelper.isInstanceOf(ctrlInterface, IExternalHierarchyTestInterface.class).
		 */
		public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface) {
			// A null reference is reported as not of this type and is never passed to
			// GCIComponentHelper.
			if (ctrlInterface == null) {
				return false;
			}
			return GCIComponentHelper.isInstanceOf(ctrlInterface, IExternalHierarchyTestInterface.class);
		}
	}
}
