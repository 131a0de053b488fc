/*
 * Forwards each scanner operation to the emulator's remote scanner object, which is looked up by
 * name when the connection is constructed, and turns each RemoteException into an API exception.
 * Operations a scanner may lack send failures through mayNotSupport, which can raise
 * UnsupportedException. Required operations go through mustSupport, which reports them as
 * ScannerException. For events, a ScanEventListenerImpl built around this connection is registered
 * with the emulator. barcodeScanned and scanErrorHappened wrap incoming results and errors and
 * hand them to the client listener. close releases the registered callback object.
 */
package com.sap.ip.me.api.pios.impl.emulator.scanner;

import com.sap.ip.me.api.pios.PIOSException;
import com.sap.ip.me.api.pios.UnsupportedException;
import com.sap.ip.me.api.pios.connection.ConnectionParameters;
import com.sap.ip.me.api.pios.scanner.ScannerConnection;
import com.sap.ip.me.api.pios.scanner.ScannerException;
import com.sap.ip.me.api.pios.scanner.ScannerListener;
import com.sap.ip.me.api.pios.scanner.ScannerParameters;
import com.sap.ip.me.api.pios.symbology.Codabar;
import com.sap.ip.me.api.pios.symbology.Code128;
import com.sap.ip.me.api.pios.symbology.Code39;
import com.sap.ip.me.api.pios.symbology.EAN13;
import com.sap.ip.me.api.pios.symbology.EAN8;
import com.sap.ip.me.api.pios.symbology.Interleaved2Of5;
import com.sap.ip.me.api.pios.symbology.InvalidSymbologyException;
import com.sap.ip.me.api.pios.symbology.PDF417;
import com.sap.ip.me.api.pios.symbology.Symbology;
import com.sap.ip.me.api.pios.symbology.UCCEAN128;
import com.sap.ip.me.api.pios.symbology.UPC_A;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Enumeration;
import java.util.Vector;

import pios.emulator.rmi.RMIException;
import pios.emulator.rmi.RemoteProxy;
import pios.emulator.scanner.rmi.BarcodeDataRMI;
import pios.emulator.scanner.rmi.ScanEventListenerImpl;
import pios.emulator.scanner.rmi.ScannerEm;
import pios.emulator.scanner.rmi.ScannerRemoteException;

/**
 * Implements concrete Scanner connection for Emulator.
 * Please note that the communication with emulator is done
 * through RMI. Special RuntimeExceptions and RemoteExceptions
 * are propagated from emulator to implementation layer and
 * translated to appropriate exception. Hence, this class has many
 * useful utility methods. Check implementation for details.
 */
public class ScannerConnectionImpl extends ScannerConnection {

	private ScannerEm scannerEmulator = null;
	/**
	 * Receives the wrapped data and errors from barcodeScanned and scanErrorHappened.
	 */
	private ScannerListener clientListener = null;
	/**
	 * The callback object currently registered with the emulator, or null. It is unexported when
	 * it is replaced or when the connection closes.
	 */
	private ScanEventListenerImpl rmiListener = null;
	protected Vector dataSet = new Vector();
	/**
	 * @throws PIOSException
	 */
	public ScannerConnectionImpl() throws PIOSException {
		super();
		try {
			// Failure to obtain the proxy aborts construction with a PIOSException carrying the
			// RMI message.
			this.scannerEmulator = (ScannerEm)RemoteProxy.getProxy("RemoteEmScanner");
		} catch (RMIException re) {
			throw new PIOSException("Cannot get Remote Scanner Proxy " + re.getMessage());
		} 
	}
	
	public void open(ConnectionParameters params, String driverName) throws PIOSException {
		// The base class is opened first. opened is set only after the emulator accepts the mode,
		// and any mode other than 1 or 2 is rejected with error code 5.
		super.open(params,driverName);
		try {
			ScannerParameters sparams = (ScannerParameters) params;
			if (sparams.getMode() == 2){
				scannerEmulator.open(true);
			}else if (sparams.getMode() == 1){
				scannerEmulator.open(false);
			}else{
				throw new PIOSException(5, "Invalid Mode");
			}
			super.opened = true;
		} catch (RemoteException re) {
			this.mayNotSupport(re);
		}
	}
	
	public void close() throws PIOSException {
		try {
			// When the connection is not open this does nothing, so a second close call has no
			// effect.
			if (null != this.scannerEmulator && isOpen()) {
				scannerEmulator.close();
				super.close();

				// Unexporting with force true removes the callback object even if calls to it are
				// in progress, so later remote calls to it fail after close.
				if (this.rmiListener != null) {
				    UnicastRemoteObject.unexportObject(this.rmiListener, true);
				    this.rmiListener = null;
				}
                
				this.opened = false;
			}
		} catch (RemoteException e) {
			this.mustSupport(e);
		}
	}
	
	public boolean getSoftTrigger() throws ScannerException, UnsupportedException {
		try {
			return this.scannerEmulator.getSoftTrigger();
		} catch (RemoteException e) {
			mayNotSupport(e);
		}
		// mayNotSupport throws on every path, so this return only satisfies the compiler.
		return false;
	}

	public void setSoftTrigger(boolean isEnaled) throws ScannerException, UnsupportedException {
		try {
			this.scannerEmulator.setSoftTrigger(isEnaled);
		} catch (RemoteException e) {
			mayNotSupport(e);
		}
	}
	
	public void startRead() throws ScannerException {
		try {
			this.scannerEmulator.startRead();
		} catch (RemoteException e) {
			this.mustSupport(e);
		}
	}

	public void endRead() throws ScannerException {
		try {
			this.scannerEmulator.endRead();
		} catch (RemoteException e) {
			this.mustSupport(e);
		}
	}
	
	public void setEventListener(ScannerListener listener) throws ScannerException {
		this.clientListener = listener;
		// Calling hashCode makes a null listener fail with NullPointerException here, before any
		// callback object is created or replaced.
		this.clientListener.hashCode();

		try {
			ScanEventListenerImpl previous = this.rmiListener;
			// The new callback is offered first, and the old one is unexported only after the
			// emulator accepts it, so a refusal leaves rmiListener unchanged. The rethrown
			// exception reaches the outer catch and goes through mustSupport.
			ScanEventListenerImpl next = new ScanEventListenerImpl(this);
			try {
				this.scannerEmulator.setEventListener(next);
			} catch (RemoteException e) {
				// refused (e.g. busy in reading): the emulator keeps the previous listener
				UnicastRemoteObject.unexportObject(next, true);
				throw e;
			}
			this.rmiListener = next;
			if (previous != null) {
				UnicastRemoteObject.unexportObject(previous, true);
			}
		} catch (RemoteException e) {
			this.mustSupport(e);
		}
	}
	
	/**
	 * The symbology comes from createSymbology, so it is null when the type code is not mapped or
	 * its options are rejected. The wrapped data is passed to onDataReceived of the client
	 * listener.
	 */
	public void barcodeScanned(BarcodeDataRMI data) { 
		// code to wrap data in ScannerData
		ScannerDataImpl impl = null;
		byte[] scannedData = data.getData();
		int type= data.getSymbologyType();
		long options = data.getSymbologyOptions();
		
		impl = new ScannerDataImpl(
				createSymbology(type,options)
				,scannedData);
		

		clientListener.onDataReceived(impl);
	}

	/**
	 * The remote error becomes the cause of a ScannerException passed to onError; nothing is
	 * thrown back to the emulator.
	 */
	public void scanErrorHappened(ScannerRemoteException re) {
		// code to propagate a well defined exception
		ScannerException se = new ScannerException(re);
		clientListener.onError(se);
	}

	public void addSymbology(Symbology symbology) throws ScannerException, UnsupportedException {
		try {
			this.scannerEmulator.addSymbology(symbology.getType(), symbology.getOptions());
		} catch (RemoteException e) {
			mayNotSupport(e);
		}
	}

	public void removeSymbology(int symbologyType) throws ScannerException {
		try {
			this.scannerEmulator.removeSymbology(symbologyType);
		} catch (RemoteException e) {
			this.mustSupport(e);
		}
	}

	public Enumeration getSymbologies()  throws ScannerException {
		Vector sybVec = new Vector();
		try {
            // One remote call fetches the type list, then one more per type fetches its options.
            // If any call fails, mustSupport throws, so a partial list is never returned.
            int[] types = this.scannerEmulator.getSymbologyTypes();
            for (int i=0; i<types.length; i++) {
                long options = this.scannerEmulator.getSymbologyOptions(types[i]);
                sybVec.add(createSymbology(types[i], options));
            }
		} catch (RemoteException e) {
			this.mustSupport(e);
		}
		return sybVec.elements();
	}
	
	
	public byte[] getPreamble() throws ScannerException {
		try {
			return this.scannerEmulator.getPreamble();
		} catch (RemoteException e) {
			this.mustSupport(e);
			// mustSupport throws on every path, so this fallback value only satisfies the
			// compiler; the same holds for the fallbacks in getPostamble and getOptions.
			return new byte[0];
		}
	}
	
	public byte[] getPostamble() throws ScannerException {
		try {
			return this.scannerEmulator.getPostamble();
		} catch (RemoteException e) {
			this.mustSupport(e);
			return new byte[0];
		}
	}
	
	public void setPreamble(byte[] data) throws ScannerException {
		try {
			this.scannerEmulator.setPreamble(data);
		} catch (RemoteException e) {
			this.mustSupport(e);
		}
	}
	
	public void setPostamble(byte[] data) throws ScannerException {
		try {
			this.scannerEmulator.setPostamble(data);
		} catch (RemoteException e) {
			this.mustSupport(e);
		}
	}
	
	public long getOptions() throws ScannerException {
		try {
			return this.scannerEmulator.getOpitons();
		} catch (RemoteException e) {
			this.mustSupport(e);
			return 0L;
		}
	}
	
	public void setOptions(long options) throws ScannerException, UnsupportedException {
		try {
			this.scannerEmulator.setOptions(options);
		} catch (RemoteException e) {
			mayNotSupport(e);
		}
	}
	
	/**
	 * Translation used for optional features. When the remote detail is a ScannerRemoteException,
	 * any NullPointerException it wraps is rethrown as it is. Otherwise its type picks the result:
	 * 1 gives a ScannerException with the PIOS error code and a printed trace, 2 gives an
	 * UnsupportedException with its message, 3 gives the same ScannerException without printing,
	 * and any other type gives a ScannerException wrapping it. Any other detail is printed and
	 * wrapped in a ScannerException. Every path throws.
	 */
	void mayNotSupport(RemoteException re) throws UnsupportedException, ScannerException, RuntimeException {
		if (ScannerRemoteException.class.isInstance(re.detail)) {
			ScannerRemoteException sre = (ScannerRemoteException)re.detail;
			if (NullPointerException.class.isInstance(sre.detail))  throw (NullPointerException)sre.detail; 
			
			switch (sre.getType()) {
				case 1 :
					sre.printStackTrace();
					throw new ScannerException(sre.getPIOSErrorCode(),sre);
				case 2 :
					throw new UnsupportedException(sre.getMessage());
				case 3 :
					throw new ScannerException(sre.getPIOSErrorCode(),sre);
				default :
					sre.printStackTrace();
					throw new ScannerException(sre);
			}
		} else {
			re.detail.printStackTrace();
			throw new ScannerException(re.detail);
		}
	}
	
	/**
	 * Works like mayNotSupport, except that type 2 becomes a ScannerException with the error code
	 * and message instead of an UnsupportedException, and unknown types keep the error code. Every
	 * path throws.
	 */
	void mustSupport(RemoteException re) throws ScannerException , RuntimeException{
		if (ScannerRemoteException.class.isInstance(re.detail)) {
			ScannerRemoteException sre = (ScannerRemoteException)re.detail;
			if (NullPointerException.class.isInstance(sre.detail))  throw (NullPointerException)sre.detail;
			switch (sre.getType()) {
				case 1 :
					sre.printStackTrace();
					throw new ScannerException(sre.getPIOSErrorCode(), sre);
				case 2 :
					sre.printStackTrace();
					throw new ScannerException(sre.getPIOSErrorCode(), sre.getMessage());
				case 3 :
					throw new ScannerException(sre.getPIOSErrorCode(), sre);
				default :
					sre.printStackTrace();
					throw new ScannerException(sre.getPIOSErrorCode(), sre);
			}
		} else {
				re.detail.printStackTrace();
				throw new ScannerException(re.detail);
		}
	}
	
	
	/* create symbology based on input params.
	 * 
	 */
	private static Symbology createSymbology(int type,long options) {
		// Type codes are single-bit values. Any code not in the switch gives null. A constructor
		// that rejects the options also leaves null, with the exception only printed.
		Symbology sybl = null;
		try {
		switch (type) {
			case 1:
				sybl = new Codabar(options); break;
			case 2:
				sybl = new Code128(options); break;
			case 4:
				sybl = new Code39(options); break;
			case 32:
				sybl = new EAN13(options); break;
			case 64:
				sybl = new EAN8(options); break;
			case 128:
				sybl = new Interleaved2Of5(options); break;
			case 1024:
				sybl = new PDF417(options); break;
			case 4096:
				sybl = new UCCEAN128(options); break;
			case 8192:
				sybl = new UPC_A(options); break;
		}
		}catch (InvalidSymbologyException ise) {
			ise.printStackTrace();
		}
		return sybl;
	}
}
