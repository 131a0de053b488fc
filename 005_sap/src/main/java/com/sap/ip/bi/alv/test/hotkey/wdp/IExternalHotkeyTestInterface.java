/*
 * Declares an external controller interface and a static helper class that casts or type-checks a
 * generic external controller against it through GCIComponentHelper.
 */
package com.sap.ip.bi.alv.test.hotkey.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;

/**
 * Public external Controller interface of the component <code>HotkeyTest</code>
 * having helper methods to get referenced components etc.
 */
public interface IExternalHotkeyTestInterface extends IWDExternalControllerInterface
{
	public IWDExternalController wdGetAPI();

	public static final class WD
	{
		/**
		 * The private constructor keeps WD a holder of static helpers only.
		 */
		private WD()
		{
		}

		public static IExternalHotkeyTestInterface cast( IWDExternalControllerInterface ctrl )
		{
			return (IExternalHotkeyTestInterface) GCIComponentHelper.castTo( ctrl, IExternalHotkeyTestInterface.class );
		}

		public static boolean isTypeOf( IWDExternalControllerInterface ctrl )
		{
			// Null is answered with false here, so isInstanceOf never receives a null controller.
			if( ctrl == null )
			{
				return false;
			}
			return GCIComponentHelper.isInstanceOf( ctrl, IExternalHotkeyTestInterface.class );
		}

	}
}
