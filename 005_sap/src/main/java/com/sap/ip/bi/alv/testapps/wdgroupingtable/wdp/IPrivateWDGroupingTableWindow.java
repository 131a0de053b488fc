/*
 * Private contract of the window controller. It registers onPlugDefault as the handler for the
 * default plug and lets the window create actions. Its WDActionEventHandler declares no constants,
 * so the window defines no actions of its own here.
 */
package com.sap.ip.bi.alv.testapps.wdgroupingtable.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

public interface IPrivateWDGroupingTableWindow extends IPublicWDGroupingTableWindow {
	/**
	 * The component name is joined from parts, but it results in the same string used in the
	 * view's handler id.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "WDGroupingTableWindow",
			"com.sap.ip.bi.alv.testapps.wdgroupingtable" + "." + "WDGroupingTable");

	/** eventHandler Action Enum */
	public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
		private static final long serialVersionUID = -1229661316537714825L;
		private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
			super(value, isValidating, declaredParameters);
		}
	}

	public void onPlugDefault(IWDCustomEvent wdEvent);

	public IWDAction wdCreateAction(WDActionEventHandler actionHandler, String actionId);

	public IWDAction wdCreateNamedAction(WDActionEventHandler actionHandler, String actionId, String alias);

}
