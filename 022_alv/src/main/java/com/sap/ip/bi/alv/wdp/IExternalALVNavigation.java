/*
 * Declares paging for an ALV controller: moving to the next, previous, first or last page, and
 * checking whether a next or previous page exists; the nested helper converts a generic external
 * controller interface to this type through GCIComponentHelper.
 */
package com.sap.ip.bi.alv.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

public interface IExternalALVNavigation {

	public IWDController wdGetAPI();

	public void next();

	public void prev();

	public void last();

	public void first();

	public boolean hasNext();

	public boolean hasPrev();

	public final static class WD {
		private WD() {
			// no instance
		};

		public static IExternalALVNavigation cast(IWDExternalControllerInterface ctrlInterface) {
			return (IExternalALVNavigation) GCIComponentHelper.castTo(ctrlInterface,
					IExternalALVNavigation.class);
		}

		public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface) {
			// A null interface yields false without calling the helper.
			if (ctrlInterface == null) {
				return false;
			}
			return GCIComponentHelper.isInstanceOf(ctrlInterface, IExternalALVNavigation.class);
		}
	}
}
