package pios.emulator.rfid.rmi;

import pios.emulator.rmi.RMIRemoteException;

/**
 * This class provides an <code>Exception</code> class to convert information into a RemoteException.
 */
public class RfidRemoteException extends RMIRemoteException {

	/**
	 * Both constructors overwrite this, so callers never see -1.
	 */
	private int piosErrorCode = -1;
	
	/**
	 * Basic constructor.
	 */
	public RfidRemoteException(int code, String data, Throwable error, int pioscode) {
		super(code, data, error);
		piosErrorCode = pioscode;
	}
	
	/**
	 * Basic constructor.
	 */
	public RfidRemoteException(int code, String data, int pioscode) {
		super(code, data);
		piosErrorCode = pioscode;
	}
	
	/**
	 * Gets the PIOS error code.
	 * @return The PIOS error code.
	 */
	public int getPIOSErrorCode() {
		// RfidEmServer always passes a PIOSErrorCode constant.
		return piosErrorCode;
	}
}
