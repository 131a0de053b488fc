package com.sap.ip.me.api.pios.scanner;

/**
 * The listener interface for notifications of scanner data read, and related events.
 * 
 */
public interface ScannerListener {

	/**
	 * Called when a scanner data is read from the scanner device.
	 * @param scannerData thread safe object representing scanner data
	 * that was read from the scanner device.
	 */
	void onDataReceived(ScannerData scannerData);


	/**
	 * Called when any type of scanner error has occurred.
	 * @param scannerError object representing the scanner error that occured
	 */
	void onError(ScannerException scannerError);

}
