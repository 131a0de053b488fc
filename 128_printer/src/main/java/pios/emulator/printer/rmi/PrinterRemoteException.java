/*
 * Wraps a printer failure for RMI. The type and message go to RMIRemoteException, and this class
 * adds a printer error code that callers read through getPIOSErrorCode.
 */
package pios.emulator.printer.rmi;

import pios.emulator.rmi.RMIRemoteException;

/**
 * A failure of the emulated printer, sent to the client. The type tells the client how to report
 * it (1 failure, 2 unsupported, 3 invalid call or state); the PIOS error code is the printer error
 * the client's exception carries, the unknown printer error (65536) unless one is given.
 */
public class PrinterRemoteException extends RMIRemoteException {

	public static final int UNKNOWN_PRINTER_ERROR = 65536;

	/**
	 * Stays at UNKNOWN_PRINTER_ERROR when the two-argument constructor is used; there is no
	 * setter, so the code is fixed once the object is constructed.
	 */
	private int piosErrorCode = UNKNOWN_PRINTER_ERROR;

	public PrinterRemoteException(int type, String message) {
		super(type, message);
	}

	public PrinterRemoteException(int type, String message, int piosErrorCode) {
		super(type, message);
		this.piosErrorCode = piosErrorCode;
	}

	public int getPIOSErrorCode() {
		return piosErrorCode;
	}
}
