package pios.emulator.scanner.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * This interface is the barcode scanner event listener. Its methods will be
 * called when a barcode scanned successfully, or some error happened.
 * 
 */
public interface ScanEventListener extends Remote {
	/**
	 * This method will be called whenever a barcode has been scanned
	 * successfully.
	 * 
	 * 
	 * @param barcodeData
	 *            the scanned barcode data.
	 * 
	 * @throws RemoteException
	 *             any java.rmi exception occurred while calling remote method.
	 */
	public void barcodeScanned(BarcodeDataRMI barcodeData)
			throws RemoteException;

	/**
	 * This method will be called whenever some error happened during scanner
	 * device operation attempt, such as an attempt to calling low level API.
	 * 
	 * 
	 * @param error
	 *            describes the error details.
	 * @throws RemoteException
	 *             any java.rmi exception occurred while calling remote method.
	 */
	public void scanErrorHappened(ScannerRemoteException error)
			throws RemoteException;
}
