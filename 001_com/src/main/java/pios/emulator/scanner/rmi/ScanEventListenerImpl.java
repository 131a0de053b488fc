/*
 * A remote listener, exported by the UnicastRemoteObject constructor, whose two methods the
 * emulated scanner calls over RMI. Each method forwards its argument unchanged to the
 * ScannerConnectionImpl given at construction.
 */
package pios.emulator.scanner.rmi;

import com.sap.ip.me.api.pios.impl.emulator.scanner.ScannerConnectionImpl;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * The client's listener that the emulated scanner calls back over RMI: hands
 * each scan and each error on to the scanner connection.
 */
public class ScanEventListenerImpl extends UnicastRemoteObject implements ScanEventListener {

	private static final long serialVersionUID = 1L;

	/**
	 * transient keeps the local connection out of any serialized form of this remote object.
	 */
	private final transient ScannerConnectionImpl connection;

	public ScanEventListenerImpl(ScannerConnectionImpl connection) throws RemoteException {
		super();
		this.connection = connection;
	}

	public void barcodeScanned(BarcodeDataRMI barcodeData) throws RemoteException {
		connection.barcodeScanned(barcodeData);
	}

	public void scanErrorHappened(ScannerRemoteException error) throws RemoteException {
		connection.scanErrorHappened(error);
	}
}
