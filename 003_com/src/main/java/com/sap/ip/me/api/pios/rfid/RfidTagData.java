package com.sap.ip.me.api.pios.rfid;

/**
 * Represents the data read from an RFID tag. It is of type {@link RfidTag}.
 * This object is the response returned by an {@link RfidConnection} for a read call.
 */
public abstract class RfidTagData {

	/**
	 * Gets tag the instance corresponding to the tag from which data is read.
	 * @return Returns the tag corresponding to the tag from which data is read.
	 */
	public abstract RfidTag getTag();

	/**
	 * Gets the the requested number of bytes of data read from the tag memory starting at a specified address.
	 * @return Returns the tag data.
	 * @see #getTag
	 */
	public abstract byte[] getTagData();
}
