/*
 * Remote exception carrying a PIOSErrorCode value beside the error type and message given to
 * RMIRemoteException, so a remote caller can tell which check or operation failed.
 */
package pios.emulator.scanner.rmi;

import pios.emulator.rmi.RMIRemoteException;

/**
 * Describes the exception occurred while calling remote methods.
 *
 */
public class ScannerRemoteException extends RMIRemoteException {

	private int piosErrorCode = 0;

	public ScannerRemoteException(int errorType, String message, Throwable cause, int piosErrorCode){
		super(errorType, message, cause);
		this.piosErrorCode = piosErrorCode;
	}
	
	public ScannerRemoteException(int errorType, String message, int piosErrorCode){
		super(errorType, message);
		this.piosErrorCode = piosErrorCode;
	}
	
	public int getPIOSErrorCode(){
		return this.piosErrorCode;
	}
	
}
