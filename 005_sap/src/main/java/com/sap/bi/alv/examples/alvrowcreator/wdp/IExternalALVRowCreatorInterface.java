/*
 * Types the row-creator component's external controller interface and provides static helpers that
 * cast to it or test for it through GCIComponentHelper.
 */
package com.sap.bi.alv.examples.alvrowcreator.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

public interface IExternalALVRowCreatorInterface extends IWDExternalControllerInterface
{
	public com.sap.tc.webdynpro.progmodel.api.IWDExternalController wdGetAPI();

	public static final class WD {
		private WD()
		{
		}

		public static IExternalALVRowCreatorInterface cast(IWDExternalControllerInterface ctrlInterface)
		{
			return (IExternalALVRowCreatorInterface) GCIComponentHelper.castTo(ctrlInterface, IExternalALVRowCreatorInterface.class);
		}

		public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface)
		{
			// A null interface yields false before the helper is consulted, so callers can test a
			// possibly null value without a separate check.
			if (ctrlInterface == null) {
				return false;
			} else {
				return GCIComponentHelper.isInstanceOf(ctrlInterface, IExternalALVRowCreatorInterface.class);
			}
		}
	}
}
