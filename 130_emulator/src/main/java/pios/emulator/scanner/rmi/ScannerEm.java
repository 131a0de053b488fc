package pios.emulator.scanner.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Properties;

/**
 * Remote scanner contract. REMOTE_NAME is the same name that ScannerEmServer.REMOTE_NAME exposes.
 */
public interface ScannerEm extends Remote {
	static final String REMOTE_NAME = "RemoteEmScanner";
/**
 * Close this scanner.
 * 
 * @throws RemoteException
 */
	public void close() throws RemoteException;
/**
 * Set soft trigger or not.
 * 
 * @throws RemoteException
 */
	public void setSoftTrigger(boolean bTrigger) throws RemoteException;
/**
 * 
 * Start the read mode.
 * 
 * @throws RemoteException
 */
	public void startRead() throws RemoteException;
/**
 * End the read mode.
 * 
 * @throws RemoteException
 */
	public void endRead() throws RemoteException;
/**
 * Get a properties that describes features of the device.
 * 
 * @return The properties.
 * @throws RemoteException
 */
	public Properties getAttributes() throws RemoteException;

	/**
	 * The server allows this only while open, not in wedge mode and not reading. Undelivered
	 * events for the old listener are dropped.
	 */
	public void setEventListener(ScanEventListener listener)
			throws RemoteException;
	public void addSymbology(int symbologyType, long symbologyOptions)
			throws RemoteException;
	public void removeSymbology(int symbologyType) throws RemoteException;
	public int[] getSymbologyTypes() throws RemoteException;
	public long getSymbologyOptions(int symbologyType) throws RemoteException;
	public void setOptions(long options) throws RemoteException;
	public long getOpitons() throws RemoteException;
	public void setPreamble(byte[] preamble) throws RemoteException;
	public byte[] getPreamble() throws RemoteException;
	public void setPostamble(byte[] postamble) throws RemoteException;
	public byte[] getPostamble() throws RemoteException;

	public boolean getSoftTrigger() throws RemoteException;

	/**
	 * wedgeMode picks where scanned data goes: the wedge window or the event listener. The call
	 * fails if already open or if that mode's capability is off.
	 */
	public void open(boolean wedgeMode) throws RemoteException;
}
