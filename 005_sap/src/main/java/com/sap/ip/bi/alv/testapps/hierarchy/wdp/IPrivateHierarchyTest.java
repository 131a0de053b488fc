package com.sap.ip.bi.alv.testapps.hierarchy.wdp;

import com.sap.ip.bi.alv.wdp.IExternalALVInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * Interface controller.
 */
public interface IPrivateHierarchyTest extends IPublicHierarchyTest {

	/**
	 * Static action event handler type, can only be used to create actions.
	 */
	final class WDActionEventHandler extends GCIActionEventHandlerEnum {
		private static final long serialVersionUID = 668802807822291600L;

		/**
		 * With a private constructor and no instances declared here, no handler value of this type
		 * can be created outside this class.
		 */
		private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
			super(value, isValidating, declaredParameters);
		}
	}

	/**
	 * Access to public controller for declared interfaces.
	 */
	public IExternalALVInterface wdGetALVInterface();

	/**
	 * Looks up the component usage named "ALV" on each call.
	 */
	public IWDComponentUsage wdGetALVComponentUsage();

	public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String text);
	public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String name, String text);

}
