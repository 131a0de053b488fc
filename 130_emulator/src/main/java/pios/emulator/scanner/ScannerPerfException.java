package pios.emulator.scanner;

import pios.emulator.PPeripheralException;

/**
 * Signals a failure starting the scanner peripheral. The two-argument form keeps the underlying
 * cause.
 */
public class ScannerPerfException extends PPeripheralException {
	/**
	 * Contructor the object with a message
	 * @param message message
	 */
	public ScannerPerfException(String message) {
		super(message);
	}

	/**
	 * Construct the object with the message
	 * @param message message
	 * @param source source exception
	 */
	public ScannerPerfException(String message, Throwable source) {
		super(message, source);
	}
}
