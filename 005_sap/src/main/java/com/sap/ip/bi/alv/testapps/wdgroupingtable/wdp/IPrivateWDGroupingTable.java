/*
 * Private side of the grouping table component controller, adding action creation on top of
 * IPublicWDGroupingTable. Its WDActionEventHandler has a private constructor and declares no
 * constants, so this interface itself offers no handler value to pass to wdCreateAction or
 * wdCreateNamedAction.
 */
package com.sap.ip.bi.alv.testapps.wdgroupingtable.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

public interface IPrivateWDGroupingTable extends IPublicWDGroupingTable {
	/** eventHandler Action Enum */
	public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
		private static final long serialVersionUID = -8716722180208992031L;
		private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
			super(value, isValidating, declaredParameters);
		}
	}

	public IWDAction wdCreateAction(WDActionEventHandler actionHandler, String actionId);

	public IWDAction wdCreateNamedAction(WDActionEventHandler actionHandler, String actionId, String alias);

}
