/*
 * Typed handle to the grouping table component's external controller interface. The nested WD
 * helper casts a generic external controller interface to this type and tests whether one has this
 * type. Both the cast and the test go through GCIComponentHelper, not a plain Java cast or
 * instanceof.
 */
package com.sap.ip.bi.alv.testapps.wdgroupingtable.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

public interface IExternalWDGroupingTableInterface extends IWDExternalControllerInterface {
	public IWDExternalController wdGetAPI();

	public final static class WD {
		private WD() {
		}

		public static IExternalWDGroupingTableInterface cast(IWDExternalControllerInterface ctrlInterface) {
			return (IExternalWDGroupingTableInterface) GCIComponentHelper.castTo(ctrlInterface, IExternalWDGroupingTableInterface.class);
		}

		public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface) {
			// A null argument gives false without asking the helper.
			if (ctrlInterface == null) {
				return false;
			}
			return GCIComponentHelper.isInstanceOf(ctrlInterface, IExternalWDGroupingTableInterface.class);
		}

	}

}
