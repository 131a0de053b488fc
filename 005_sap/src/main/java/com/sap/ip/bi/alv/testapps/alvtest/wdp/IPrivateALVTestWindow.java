/*
 * Declares the private API of the ALVTest window controller, extending its public interface with
 * the default inbound plug handler and that handler's id. Its WDActionEventHandler declares no
 * constants and has a private constructor. As a result, the window defines no actions whose
 * handler could be passed to wdCreateAction or wdCreateNamedAction.
 */
package com.sap.ip.bi.alv.testapps.alvtest.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateALVTestWindow extends IPublicALVTestWindow {

	static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "ALVTestWindow", "com.sap.ip.bi.alv.testapps.alvtest.ALVTest");

	void onPlugDefault(IWDCustomEvent wdEvent );

	final public class WDActionEventHandler extends GCIActionEventHandlerEnum {

		private static final long serialVersionUID = 6190432495589857194L;

		private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
			super(value, isValidating, declaredParameters);
		}

	}

	IWDAction wdCreateAction(WDActionEventHandler wdEventHandler, String text);
	IWDAction wdCreateNamedAction(WDActionEventHandler wdEventHandler, String text, String name);
}
