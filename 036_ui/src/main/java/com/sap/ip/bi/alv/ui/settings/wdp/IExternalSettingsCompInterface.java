/*
 * Declares the external controller interface of a Web Dynpro settings component: three event ids
 * (Apply, Cancel, Ok), operations to load and apply settings, choose views and display types, and
 * reset the layout, plus access to the internal API. The nested WD helper converts or tests a
 * generic controller interface against this type.
 */
package com.sap.ip.bi.alv.ui.settings.wdp;

import com.sap.ip.bi.alv.common.SetPersonalizationKeyParameters;
import com.sap.ip.bi.alv.common.model.ALVSettingsList;
import com.sap.ip.bi.alv.ui.api.internal.ISettingsComponentApiInternal;
import com.sap.tc.webdynpro.progmodel.api.IWDEventId;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalController;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.helper.GCIComponentHelper;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventId;

import java.util.Collection;

public interface IExternalSettingsCompInterface extends IWDExternalControllerInterface {
	/**
	 * Each event id pairs an event name with the interface's short and fully qualified names; the
	 * three ids differ only in the event name.
	 */
	public static final IWDEventId WD_EVENT_APPLY = new GCIEventId("Apply", "SettingsCompInterface","com.sap.ip.bi.alv.ui.settings.SettingsCompInterface");
	public static final IWDEventId WD_EVENT_CANCEL = new GCIEventId("Cancel", "SettingsCompInterface","com.sap.ip.bi.alv.ui.settings.SettingsCompInterface");
	public static final IWDEventId WD_EVENT_OK = new GCIEventId("Ok", "SettingsCompInterface","com.sap.ip.bi.alv.ui.settings.SettingsCompInterface");
	public IWDExternalController wdGetAPI();

	void applySettings();
	void initialize();
	void setSettings(ALVSettingsList settings);

	void resetLayout();

	void setPersonalizationKey(SetPersonalizationKeyParameters parameters);
	void viewSelection(String viewName);
	void displayTypeSelection(String displayType);

	Collection getViewList();
	String getCurrentView();

	void setDataIsHierarchical(boolean isHierarchical);
	void setChanged();
	
	ISettingsComponentApiInternal getApiInternal();

	public static final class WD {
		/**
		 * The private constructor keeps WD a static-only holder.
		 */
		private WD() {}

		public static IExternalSettingsCompInterface cast(IWDExternalControllerInterface ctrlInterface) {
			// The result of GCIComponentHelper.castTo is cast to this interface.
			return (IExternalSettingsCompInterface)GCIComponentHelper.castTo(ctrlInterface, IExternalSettingsCompInterface.class);
		}

		public static boolean isTypeOf(IWDExternalControllerInterface ctrlInterface) {
			// A null argument yields false without calling the helper.
			if (ctrlInterface == null) {
				return false;
			} else {
				return GCIComponentHelper.isInstanceOf(ctrlInterface, IExternalSettingsCompInterface.class);
			}
		}
	}
}
