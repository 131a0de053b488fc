package com.sap.ip.bi.alv.configuration.impl;

import com.sap.ip.bi.alv.ALVController;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.configuration.api.IAlvExcel;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;

/**
 * This class implements the IAlvExcel API interface.
 */
public class AlvExcel implements IAlvExcel {

	private ALVSettings alvSettings = null;
	private IWDNode dataNode = null;
	private ALVController controller = null;

	/**
	 * Creates the new AlvExcel instance
	 * 
	 * @param settings
	 *            ALV setting object containing alv settings
	 * @param control
	 *            ALVController
	 * @param data
	 *            Data node of the program
	 */
	public AlvExcel(ALVSettings settings, ALVController control, IWDNode data) {
		alvSettings = settings;
		dataNode = data;
		controller = control;

	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvExcel#setEnabled(boolean)
	 */
	public void setEnabled(boolean enabled) {
		// "Enabled" for Excel is stored as the in-place permission, so getEnabled reads that same
		// flag.
		alvSettings.setInplaceAllowed(enabled);
		controller.refreshList();

	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvExcel#getEnabled()
	 */
	public boolean getEnabled() {
		return alvSettings.getInplaceAllowed();
	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvExcel#setOutplaceEnabled(boolean)
	 */
	public void setOutplaceEnabled(boolean outplace) {
		// Out-of-place export is a separate flag and can be set whatever the in-place setting is.
		alvSettings.setOutplace(outplace);
		controller.refreshList();

	}

	/**
	 * @see com.sap.ip.bi.alv.configuration.api.IAlvExcel#getOutplaceEnabled()
	 */
	public boolean getOutplaceEnabled() {
		return alvSettings.getOutplace();
	}

}
