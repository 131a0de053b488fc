package com.sap.ip.me.api.pios.rfid;

import com.sap.ip.me.api.pios.PIOSException;
import com.sap.ip.me.api.pios.UnsupportedException;
import com.sap.ip.me.api.pios.configuration.ConfigurationException;
import com.sap.ip.me.api.pios.connection.Connection;

/**
 * Represents connection to a RFID device. Provides access to RFID tag flash memory via
 * methods for identification, data read, data write; and facilities for application environment
 * to provide RFID tag configuration.
 */
public abstract class RfidConnection extends Connection {

	/**
	 * <p>
	 * Attributes exposed by the <code>RfidConnection</code> functionality.
	 * </p>
	 * <p>
	 * Note that the list of attributes provided by this interface is not exhaustive,
	 * and driver providers could enhance the list with their specific needs.
	 * </p> 
	 */
	public interface Attributes {
		/** Specifies that the driver can identify all known tag types present in the RF field
		 * in one invocation of {@link RfidConnection#identify()} */
		String IDENTIFY_ALL = "IDENTIFY_ALL";
		/** Specifies that the driver can identify given tag types present in the RF field
		 * in one invocation of {@link RfidConnection#identify(com.sap.ip.me.api.pios.rfid.RfidTagType)}  */
		String IDENTIFY_BY_TAG_TYPE = "IDENTIFY_BY_TAG_TYPE";
		/** Specifies that the driver can read an RFID tag through {@link RfidConnection#read} */
		String READ_SINGLE = "READ_SINGLE";
		/** Specifies that the driver can write data to an RFID tag through {@link RfidConnection#write} */
		String WRITE_SINGLE = "WRITE_SINGLE";
		/** Specifies that the driver can program a tag ID to an RFID tag through {@link RfidConnection#programTagID} */
		String PROGRAM_TAG_ID = "PROGRAM_TAG_ID";
		/** Specifies that the driver can lock a tag ID through {@link RfidConnection#lockTagID} */
		String LOCK_TAG_ID_WITH_PSWD = "LOCK_TAG_ID_WITH_PSWD";
		/** Specifies that the driver can reset the lock on a tag ID through {@link RfidConnection#resetTagID} */
		String RESET_TAG_ID_WITH_PSWD = "RESET_TAG_ID_WITH_PSWD";
	}

	/**
	 * @throws PIOSException in case of error. 
	 */
	protected RfidConnection() throws PIOSException {
		super();
	}

	/**
	 * Attempts to identify the different RFID tags that are present in the RF field.
	 * If the driver implementation throws an {@link com.sap.ip.me.api.pios.UnsupportedException}
	 * that means the implementation can only identify tags of specific type(s) in one invocation,
	 * please see {@link Attributes#IDENTIFY_BY_TAG_TYPE} and {@link #identify(RfidTagType)}.
	 * @return an array of {@link RfidTag} containing zero or more found RFID Tags. Note that an 
	 * empty (non-null) array is returned when no tags are found in the RF field. 
	 * @throws RfidException
	 * @throws UnsupportedException
	 */
	public abstract RfidTag[] identify() throws RfidException, UnsupportedException;

	/**
	 * Attempts to identify all the tags in the RF field of the input {@link RfidTagType} and
	 * returns their tag id(s) in an array of {@link RfidTag} in random order. If the driver implementation
	 * throws an {@link com.sap.ip.me.api.pios.UnsupportedException}, that means
	 * implementation can only identify all known tag types, please see {@link Attributes#IDENTIFY_ALL} and {@link #identify()}.
	 * Note that if no tags of the input tag type are present in the RF field, an array of size
	 * zero is returned.
	 * @param tagType The tag type in the RF field which is intended to be identified. 
	 * @return an array of {@link RfidTag} containing zero or more found RFID Tags. Note that an 
	 * empty (non-null) array is returned when no tags of input type are found in the RF field. 
	 * @throws RfidException
	 * @throws UnsupportedException
	 */
	public abstract RfidTag[] identify(RfidTagType tagType) throws RfidException, UnsupportedException;

	/**
	 * Reads data from the tag(s), whose tag id(s) are supplied. The data is read from the range of the 
	 * tag specified by <code>startPos</code> and <code>endPos</code>. Note that tag(s) must be present
	 * in the RF field.
	 * @param tag represents the tag to read from.
	 * @param startPos start position of the range starting from which the data is read.
	 * @param endPos end position of the range until which the data is read.
	 * @return {@link RfidTagData}
	 * @throws RfidException
	 * @throws UnsupportedException
	 */
	public abstract RfidTagData read(RfidTag tag, int startPos, int endPos) throws RfidException, UnsupportedException;

	/**
	 * Writes the payload represented by byte and starting from <code>startPos</code>. 
	 * Note that tag(s) must be present in the RF field.
	 * @param tag represents the tag to write data to.
	 * @param startPos start position of the range starting from which the data is written.
	 * @param payLoad represents data to be written to the tag(s).
	 * @throws RfidException
	 * @throws UnsupportedException
	 */
	public abstract void write(RfidTag tag, int startPos, byte[] payLoad) throws RfidException, UnsupportedException;

	/**
	 * Programs (writes) the supplied tag id and sets the size of new tag id as supplied using {@link TagConfigurationManager}.
	 * This function should be supplied with correct tag id size length.
	 * WARNING: This is a one time operation per tag and will throw an exception if performed second time.
	 * @param tagId represents new tag id to be programmed. 
	 * @throws RfidException
	 * @throws UnsupportedException
	 */
	public abstract void programTagID(byte[] tagId) throws RfidException, UnsupportedException;

	/**
	 * Locks the already programmed tag id thus preventing further modification to tag id.
	 * Normally this is a non-reversible operation. To allow further modifications to tag id please see {@link #resetTagID}.
	 * WARNING: if this function is not supported by the driver implementation and the 
	 * device driver supports tag id modification then recommended to restrict programTagID
	 * functionality or throw appropriate exception.
	 * @param password required for locking the tag id.
	 * @throws RfidException
	 * @throws UnsupportedException
	 */
	public abstract void lockTagID(byte[] password) throws RfidException, UnsupportedException;

	/**
	 * Resets the lock on the programmed tag id thus allowing modification to its tag id.
	 * @param tag for which the lock is to be reset.
	 * @param password specified with tag type configuration required to reset the tag id.
	 * @throws RfidException
	 * @throws UnsupportedException
	 */
	public abstract void resetTagID(RfidTag tag, byte[] password) throws RfidException, UnsupportedException;

	/**
	 * Returns all the tag types supported by the driver implementation.
	 * @return all supported tag types or null if driver supports no tag type.
	 * @throws RfidException
	 */
	public abstract RfidTagType[] listTagTypes() throws RfidException;

	/**
	 * Gets a tag type by its name from the driver implementation. How this name corresponds to
	 * an actual tag type depends on the driver implementation. Refer driver documentation for further details.
	 * @param tagTypeName of tag type to retrieve.
	 * @return RfidTagTypeObject representing the retrieved tag type.
	 * @throws RfidException
	 */
	public abstract RfidTagType getTagType(String tagTypeName) throws RfidException;

	/**
	 * Returns the tag configuration manager for this connection. This instance of
	 * TagConfigurationManager provides access to current tag type configuration of this connection.
	 * Note that this instance should be discarded after it is used and needs to be
	 * re-obtained after a change in tag type configuration. 
	 * @throws ConfigurationException
	 */
	public abstract TagConfigurationManager getTagConfigurationManager() throws ConfigurationException;
	
}
