/*
 * Declares the private API of the OVSHelp controller: access to the ALVTest component controller,
 * plus methods for creating actions. Its WDActionEventHandler has no constants, so the controller
 * defines no actions.
 */
package com.sap.ip.bi.alv.testapps.alvtest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

public interface IPrivateOVSHelp extends IPublicOVSHelp {

	IPublicALVTest wdGetALVTestController( );

	public final class WDActionEventHandler extends GCIActionEventHandlerEnum {

		private static final long serialVersionUID = 3732211880830096332L;

		private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
			super(value, isValidating, declaredParameters);
		}

	}

	IWDAction wdCreateAction(WDActionEventHandler wdEventHandler, String text);
	IWDAction wdCreateNamedAction(WDActionEventHandler wdEventHandler, String text, String name);

}
