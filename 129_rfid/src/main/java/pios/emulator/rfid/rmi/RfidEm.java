package pios.emulator.rfid.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * This interface exposes RMI interface needed to communicate with the RFID
 * emulator module
 */
public interface RfidEm extends Remote {

	/**
	 * Specifies a well-known name for the remote interface of this server.  The constant exists
	 * because both the client and the server use this name which must be unique between both.
	 */
	public static final String REMOTE_NAME = "RemoteEmRFID";

	/**
	 * Opens a connection to the emulator.  If already open, a connection error is thrown.
	 */
	public void open() throws RemoteException;

	/**
	 * Closes the connection to the emulator.  If already closed, a connection error is thrown.
	 */
	public void close() throws RemoteException;

	/**
	 * Returns a list of the currently defined tag types.
	 */
	public TagTypeRMI[] listTagTypes() throws RemoteException;

	/**
	 * Identifies all valid tags that are currently in range.
	 */
	public TagRMI[] identify() throws RemoteException;

	/**
	 * Identifies valid tags that are currently in range and match the input tag type.
	 * @param	tagType	The tag type to find.
	 */
	public TagRMI[] identify(String tagType) throws RemoteException;

	/**
	 * Reads the memory of the tag with the input ID.
	 * @param	id	The tag to read from.
	 * @param	offset	The number of bytes to skip from the beginning of memory.
	 * @param	length	The number of bytes to read.
	 * @return	Array of read bytes.
	 */
	public byte[] read(byte[] id, int offset, int length) throws RemoteException;

	/**
	 * Writes to the memory of the tag with the input ID.
	 * @param	id	The tag to write to.
	 * @param	offset	The number of bytes to skip from the beginning of memory.
	 * @param	bytes	The array of bytes to write.
	 */
	public void write(byte[] id, int offset, byte[] bytes) throws RemoteException;

	/**
	 * Programs the TID of all valid tags that are currently in range and are writable.
	 * @param	tid	The tag id with which to program the tag.
	 */
	public void programTid(byte[] tid) throws RemoteException;

	/**
	 * Locks the TID of all valid tags that are currently in range and are lockable.
	 * @param	password	The password with which to lock the tag.
	 */
	public void lockTid(byte[] password) throws RemoteException;

	/**
	 * Resets the TID of the tag with the input ID.
	 * @param	id	The tag to write to.
	 * @param	password	The lock key password. Must match password used when programming tag ID.
	 */
	public void resetTid(byte[] id, byte[] password) throws RemoteException;
}
