/*
 * Delivers scan results to a remote ScanEventListener on its own thread. put appends to a Vector
 * and wakes the thread; run takes the oldest item and passes a BarcodeDataRMI to barcodeScanned or
 * a ScannerRemoteException to scanErrorHappened. This object's monitor guards the buffer and
 * serves for wait/notify. setListener and setToStop both drop anything still queued.
 */
package pios.emulator.scanner.rmi;

import java.rmi.RemoteException;
import java.util.Vector;

public class OutputQueue extends Thread {
	
	private ScanEventListener listener = null;
	private boolean toStop = false;
	private Vector buffer = null;
	
	public OutputQueue(){
		buffer = new Vector();
	}

	public synchronized void setListener(ScanEventListener listener){
		this.listener = listener;
		buffer.removeAllElements();
		toStop = false;
	}
	
	public synchronized ScanEventListener getListener(){
		return listener;
	}

	public synchronized void put(Object obj){
		buffer.addElement(obj);
		notifyAll();
	}
	
	public synchronized void setToStop(){
		listener = null;
		buffer.removeAllElements();
		notifyAll();
	}
	
	private synchronized boolean getToStop(){
		return toStop;
	}
	
	/**
	 * Waits at most once when empty, so a wake-up from setToStop with nothing queued, or an
	 * interruption, returns null, which run skips.
	 */
	private synchronized Object get(){
		try{
			if(buffer.size() == 0)
				wait();
			if(buffer.size() > 0)
				return buffer.remove(0);
			else
				return null;
		}catch(InterruptedException ex){
			ex.printStackTrace();
			return null;
		}
	}
	
	public void run(){
		Object objTemp = null;
		while(!getToStop()){
			objTemp = get();
			if(objTemp == null || listener == null)
				continue;
			
			try{
				if(objTemp instanceof BarcodeDataRMI)
					listener.barcodeScanned((BarcodeDataRMI)objTemp);
				else if(objTemp instanceof ScannerRemoteException)
					listener.scanErrorHappened((ScannerRemoteException)objTemp);
			}catch(RemoteException rex){
				// A failed delivery is reported to the same listener; if that call also fails, the
				// item is lost.
				try {
					listener.scanErrorHappened(new ScannerRemoteException(1, "failed sending",
						rex, PIOSErrorCode.GENERIC_ERROR));
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}//end while
	}
	
}
