package com.sap.ip.bi.alv.techinfo.personalization.ccm.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDEventId;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventId;

/**
 * component interface - external interface
 */
public interface IExternalP13nInspectorInterface extends IWDExternalControllerInterface {
	/**
	 * Identifies the Close event by event name, interface name and fully qualified component
	 * interface name. All three must match the declared event.
	 */
	public final static IWDEventId WD_EVENT_CLOSE = new GCIEventId("Close", "P13nInspectorInterface", "com.sap.ip.bi.alv.techinfo.personalization.ccm.P13nInspectorInterface");
	
	/**
	 * accessor method: get reference to the API
	 */
	public IWDExternalController wdGetAPI();
	
	/**
	 * cast and type check helpers for this interface
	 */
	final class WD {
		/**
		 * Not instantiable; WD only offers static helpers.
		 */
		private WD(){}
		
		/**
		 * accessor to cast non-API objects implementing this interface to the API interface
		 */
		public static IExternalP13nInspectorInterface cast (IWDExternalControllerInterface obj) {
			// The type check is done by GCIComponentHelper.castTo before the Java cast.
			return (IExternalP13nInspectorInterface) GCIComponentHelper.castTo(obj, IExternalP13nInspectorInterface.class);
		}
		static public boolean isTypeOf(IWDExternalControllerInterface obj) {
			// Null is answered here without calling the helper.
			if (obj == null) return false;
			return GCIComponentHelper.isInstanceOf(obj, IExternalP13nInspectorInterface.class);
		}
	}
}
