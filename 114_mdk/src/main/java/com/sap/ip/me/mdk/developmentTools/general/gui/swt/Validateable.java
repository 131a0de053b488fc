package com.sap.ip.me.mdk.developmentTools.general.gui.swt;

/**
 * Contract for dialog data checks; only a null result signals valid input.
 */
public interface Validateable {
	
	/**
	 * Checks whether the dialogs current data is valid/complete/consistent.
	 * @return null if the data is ok, the error message to show to the user otherwise
	 */
	public String validate ();

}
