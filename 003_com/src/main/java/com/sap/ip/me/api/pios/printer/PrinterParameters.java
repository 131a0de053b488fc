/*
 * Connection parameters for a printer. The connection type is always PRINTER, the driver comes
 * from the caller, and the printer mode is kept alongside them.
 */
package com.sap.ip.me.api.pios.printer;

import com.sap.ip.me.api.pios.connection.ConnectionParameters;
import com.sap.ip.me.api.pios.connection.ConnectionType;
import com.sap.ip.me.api.pios.connection.DriverInfo;

/**
 * The <code>PrinterParameters</code> class defines the parameters for a Printer Connection:
 * the driver and the printer mode.
 */
public final class PrinterParameters extends ConnectionParameters {

	/**
	 * The printer prints text line by line.
	 */
	public static final int LINE_MODE = 1;

	/**
	 * The printer draws text, lines, bar codes and images on a page.
	 */
	public static final int GRAPHIC_MODE = 2;

	/**
	 * Stored as given without a range check, so values other than LINE_MODE and GRAPHIC_MODE are
	 * kept too.
	 */
	private final int printerMode;

	/**
	 * Creates new printer parameters for the driver and the printer mode
	 * ({@link #LINE_MODE} or {@link #GRAPHIC_MODE}).
	 */
	public PrinterParameters(DriverInfo driverInfo, int printerMode) {
		super(ConnectionType.PRINTER, driverInfo);
		this.printerMode = printerMode;
	}

	public int getPrinterMode() {
		return printerMode;
	}
}
