package com.sap.ip.me.api.pios.scanner;

import com.sap.ip.me.api.pios.connection.ConnectionParameters;
import com.sap.ip.me.api.pios.connection.ConnectionType;
import com.sap.ip.me.api.pios.connection.DriverInfo;

/**
 * The <code>ScannerParameters</code> class defines the parameters for a Scanner Connection.
 */
public final class ScannerParameters extends ConnectionParameters {

	/**
	 * This mode will not disrupt the focus to other applications. So that even if PIOS is 'reading'
	 *  from scanner, the focus will still lie on the previous application
	 */
	public static final int SCAN_AWARE = 0x01;

	/**
	 * In this mode, the scanner emulates keyboard. It is assumed that the connection will not to be
	 * connected to any other device simultaneously. This mode will be available in case the connection
	 * does not support scan aware mode and return a succesfull connection. This is not supported on
	 * Linux and Windows CE. Not supported in remote scanner connections
	 */
	public static final int WEDGE = 0x02;

	/**
	 * Scan aware mode is used unless setMode is called before the parameters are used for a
	 * connection.
	 */
	private int mode = ScannerParameters.SCAN_AWARE;

	/**
	 * Creates a new scanner parameters object initialized with the given driverInfo parameter.
	 * @param driverInfo The driver OS dependent information, uniquely identifying a driver.
	 */
	public ScannerParameters(DriverInfo driverInfo) {
		// The connection type is fixed to SCANNER; the mode is held separately and starts as
		// SCAN_AWARE.
		super(ConnectionType.SCANNER, driverInfo);
	}

	/**
	 * Retrieves the mode that has been set for this scanner.
	 * 
	 * @return the mode of the scanning operation
	 */
	public int getMode() {
		return mode;
	}

	/**
	 * Sets the mode for this scanner.
	 * The default is {@link #SCAN_AWARE}
	 * 
	 * @param mode
	 *          mode for scanning operation
	 */
	public void setMode(int mode) {
		// Any int is stored as given; only SCAN_AWARE (1) and WEDGE (2) are defined values, and
		// nothing here checks against them.
		this.mode = mode;
	}

}
