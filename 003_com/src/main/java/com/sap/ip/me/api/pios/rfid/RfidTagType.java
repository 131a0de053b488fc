package com.sap.ip.me.api.pios.rfid;

/**
 * The RfidTagType represents the different types of RFID tags.
 * It provides facilities for configuring tag type specific settings.
 */
public abstract class RfidTagType {
	/**
	 * Returns the name associated with this tag type
	 * 
	 * @return the name for this tag type
	 */
	public abstract String getName();
	
	/**
	 * Returns the tag's memory size in bytes.
	 *
	 * @return the tag's memory size in bytes
	 */
	public abstract int getMemorySize();
	
	/**
	 * Returns the number of bytes per memory block.
	 *
	 * @return the number of bytes per memory block
	 */
	public abstract int getNoOfBytesPerBlock();
	
	/**
	 * Gets an array of {@link RfidTagUserArea} which returns the user writable areas.
	 * 
	 * @return array of {@link RfidTagUserArea} which denotes the user writable areas.
	 */
	public abstract RfidTagUserArea[] getUserWritableAreas();
	
	/**
	 * Gets an array of {@link RfidTagUserArea} which returns the user readable areas.
	 * 
	 * @return array of {@link RfidTagUserArea} which denotes the user readable areas.
	 */
	public abstract RfidTagUserArea[] getUserReadableAreas();

	/**
	 * this function get length of tag id in bytes that is used
	 * by the application in communicating with the driver instance.
	 * Should be used in conjunction with {@link RfidConnection#programTagID} function.
	 * @return size of the tag ID blocks in bytes.
	 */
	public abstract int getTagIDLen();

	/**
	 * this function returns the password length in bytes(if applicable)
	 * for the tag ID's associated with this tag type. If tag on its own or tag type does not
	 * have password capability value for this function should be zero.
	 * @return password length in bytes.
	 */
	public abstract int getTagIDPasswordLen();

}
