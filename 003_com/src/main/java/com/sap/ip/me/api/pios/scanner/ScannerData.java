package com.sap.ip.me.api.pios.scanner;

import com.sap.ip.me.api.pios.symbology.Symbology;

/**
 * Represents the data read from a scanner device.
 * This object is delivered to {@link ScannerListener#onDataReceived}.
 */

public abstract class ScannerData {

	/**
	 * Both arguments are ignored here, so a subclass must keep the symbology and data itself to
	 * answer getSymbology and toByteArray.
	 */
	protected ScannerData(Symbology symbology, byte data[]) {

	}

	/**
	 * Gets the symbology type of the scanner data.
	 * @return the symbology type.
	 */
	public abstract Symbology getSymbology();
	
	/**
	 * Gets byte representation of the scanner data.
	 * @return an array of bytes representing the scanner data.
	 */
	public abstract byte[] toByteArray();
	
}
