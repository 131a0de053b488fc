/*
 * Gives outside callers typed access to the ALVTechInfoSupporter controller through its framework
 * API handle. The nested helper checks and converts generic external controller interfaces to this
 * type by delegating to GCIComponentHelper.
 */
package com.sap.ip.bi.alv.techinfo.techinfo.supporter.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

/**
 * wrapper for external access to {@link com.sap.ip.bi.alv.techinfo.techinfo.supporter.ALVTechInfoSupporter ALVTechInfoSupporter}
 */
public interface IExternalALVTechInfoSupporterInterface extends IWDExternalControllerInterface
{
	public IWDExternalController wdGetAPI();

	public final static class WD
	{
		/**
		 * Private, so WD is never instantiated and offers only static helpers.
		 */
		private WD()
		{
		}

		public static IExternalALVTechInfoSupporterInterface cast(IWDExternalControllerInterface ctrlInterface)
		{
			return (IExternalALVTechInfoSupporterInterface)GCIComponentHelper.castTo(ctrlInterface,
				IExternalALVTechInfoSupporterInterface.class);
		}

		public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface)
		{
			// A null interface returns false at once, without asking the helper.
			if (ctrlInterface == null)
				return false;
			else
				return GCIComponentHelper.isInstanceOf(ctrlInterface, IExternalALVTechInfoSupporterInterface.class);
		}
	}
}
