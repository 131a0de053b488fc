/*
 * Declares an external controller interface whose only member returns the owning controller; a
 * nested helper that cannot be instantiated casts to this type or tests for it through
 * GCIComponentHelper.
 */
package com.sap.ip.bi.alv.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

/**
 * External interface of the ALV navigation configuration controller.
 */
public interface IExternalALVNavigationCfg {

	public IWDController wdGetAPI();

	public final static class WD {
		private WD() {
			// no instance
		};

		public static IExternalALVNavigationCfg cast(IWDExternalControllerInterface ctrlInterface) {
			return (IExternalALVNavigationCfg) GCIComponentHelper
					.castTo(ctrlInterface, IExternalALVNavigationCfg.class);
		}

		public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface) {
			// A null interface is reported as not matching, without calling the helper.
			if (ctrlInterface == null) {
				return false;
			}
			return GCIComponentHelper.isInstanceOf(ctrlInterface,
					IExternalALVNavigationCfg.class);
		}
	}
}
